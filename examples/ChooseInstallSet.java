import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import unnamed.ChosenInstallSetVariable;

/**
 * Plays the installer's part: sets CHOSEN_INSTALL_SET to each argument, as the installer does with
 * a user's choice, and prints the variables that the choice publishes.
 */
public class ChooseInstallSet
{
    public static void main(String[] args)
    {
        Installer installer = new Installer();
        InstallBundle core = new InstallBundle("Core");
        installer.addInstallSet(new InstallSet("Typical", core, new InstallBundle("Docs"), new InstallBundle("Samples")));
        installer.addInstallSet(new InstallSet("Minimal", core));
        new ChosenInstallSetVariable(installer);

        String[] names = { "CHOSEN_INSTALL_SET", "CHOSEN_INSTALL_FEATURE_NUM", "CHOSEN_INSTALL_FEATURE_LIST",
            "CHOSEN_INSTALL_FEATURE_1", "CHOSEN_INSTALL_FEATURE_2", "CHOSEN_INSTALL_FEATURE_3" };
        for (int i = 0; i < args.length; i++)
        {
            installer.setVariable("CHOSEN_INSTALL_SET", args[i]);
            for (int j = 0; j < names.length; j++)
            {
                System.out.println(names[j] + "=" + installer.getVariable(names[j]));
            }
        }
    }
}
