package unnamed;

import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;

/**
 * Chosen variable for the install set. It makes sure that we select a
 * valid install set and that we update the actual installer accordingly.
 */
public class ChosenInstallSetVariable extends ChosenVariable
{
    public ChosenInstallSetVariable(Installer installer)
    {
        super(installer);
    }

    public String getVariableName()
    {
        return "CHOSEN_INSTALL_SET";
    }

    public boolean isValidValue(Object obj)
    {
        // Validation has a side effect: a valid name immediately becomes the installer's set to
        // install.
        InstallSet installSet = installer.getInstallSet(obj.toString());
        boolean ok = (installSet != null);
        if (ok)
        {
            installer.setSetToInstall(installSet);
        }else{
	    // An unknown name is only logged, and the installer's selection is left unchanged.
	    logWarning("Unable to find the specified install set: " + obj.toString());
        }
        return ok;
    }
}
