/*
 * Keeps an installer variable whose value drives a family of CHOSEN_INSTALL_ variables. The
 * constructor registers the object under the subclass's name. update() checks the value through
 * the subclass's isValidValue and reads the installer's chosen install set. It then writes the
 * set's short name and the numbered, counted and comma-joined bundle names, and blanks leftover
 * numbered slots. Each write into a variable that is itself a ChosenVariable raises that object's
 * _setDirect flag for the duration, so an update() reaching it meanwhile just stores the value.
 */
package unnamed;

import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;

import java.util.Enumeration;

/**
 * Variable that keeps track of a chosen value and updates the installer
 * variables associated with the selected value.
 */
public abstract class ChosenVariable implements UpdatableVariable
{
    public ChosenVariable(Installer installer)
    {
      this.installer = installer;
      // getVariableName() runs here before any subclass constructor body, so it must not depend on
      // subclass fields; the shown subclass returns a constant.
      this.installer.setVariable(getVariableName(), this);
    }
    
    abstract public String getVariableName();
    abstract public boolean isValidValue(Object obj);
    
    public Installer installer;
    
    /**
     * Only the uninstall and direct paths in update() store into this, so toString() returns null
     * until one of them has run.
     */
    private String _value;
    /**
     * Raised and lowered only by another instance's setChosenVariable around its own write.
     */
    private boolean _setDirect;
    
    public String toString()
    {
        return _value;
    }
    
    public void logInfo(String msg)
    {
        InstallLog.info(formatMessage(msg));
    }
    
    public void logWarning(String msg)
    {
        InstallLog.warn(formatMessage(msg));
    }
        
    public void update(Object obj)
    {
        logInfo("Updating the variable with value: " + obj);
        // While uninstalling, the value is stored without validation and no feature variables are
        // written.
        if(InstallerState.isUninstalling())
        {
            _value = obj.toString();
            logWarning("This variable does NOT dynamically select the features to uninstall, but it can be used to read the list of features that were originally installed.");
        }
        else
        {
            if(_setDirect)
            {
                logInfo("Directly setting the value.");
                _value = obj.toString();
            }
            else
            {
                logInfo("Updating all feature variables.");       
                // isValidValue may change installer state: the shown install-set subclass calls
                // setSetToInstall on success, which is why the chosen set is read only afterward.
                if (isValidValue(obj))
                {
                    InstallSet installSet = installer.getChosenInstallSet();
                    if (installSet == null)
                    {
                        logInfo("No install set has been selected. Unable to update feature variables.");   
                    }
                    else
                    {
                        updateFeatureVariables(installSet.getShortName(), installSet.getInstallBundles());
                    }
                }
                else
                {
                    logInfo("Invalid value: '" + obj + "'. Unable to update feature variables.");
                }
            }
        }    
    }

    /**
     * Writes FEATURE_/BUNDLE_ numbered 1..count, then NUM=count and LIST as a comma-joined list.
     * For example, bundles a and b give 1=a, 2=b, NUM=2, LIST="a,b".
     */
    public void updateFeatureVariables(String setName, Enumeration bundles)
    {
        setChosenVariable("SET", setName);
        StringBuffer s = new StringBuffer("");
        int count = 0;
        while (bundles.hasMoreElements())
        {
            InstallBundle bundle = (InstallBundle) bundles.nextElement();
            s.append(bundle.getShortName());
            // The comma is added only while more bundles follow, so the list never ends in a
            // comma.
            if (bundles.hasMoreElements())
            {
                s.append(",");
            }
            ++count;
            setFeatureAndBundle(Integer.toString(count), bundle.getShortName());
        }
        setFeatureAndBundle("NUM", Integer.toString(count));
        setFeatureAndBundle("LIST", s.toString());
        clearFeatureVariables(count);
    }
    
    private Object getChosenFeature(int index)
    {
        return installer.getVariable("CHOSEN_INSTALL_FEATURE_" + index);
    }
    
    private void setFeatureAndBundle(String key, String val)
    {
        this.setChosenVariable("FEATURE_" + key, val);
        this.setChosenVariable("BUNDLE_" + key, val);
    }
    
    private void setChosenVariable(String var, String val)
    {
        String fullVar = "CHOSEN_INSTALL_" + var;
        Object varObj = installer.getVariable(fullVar);
        ChosenVariable target = (varObj instanceof ChosenVariable) ? (ChosenVariable) varObj : null;
        if (target != null)
        {
            target._setDirect = true;
        }
        // The finally block lowers the flag even if setVariable throws, so the target is not left
        // in direct mode for later updates.
        try
        {
            installer.setVariable(fullVar, val);
            logInfo("Updated " + fullVar + ": " + val);
        }
        finally
        {
            if (target != null)
            {
                target._setDirect = false;
            }
        }
    }
    
    private void clearFeatureVariables(int count)
    {
        // Starts at the first slot past the new list: with 2 bundles after an earlier 4, slots 3
        // and 4 are blanked and the loop stops at slot 5 if it is null or empty.
        ++count;
        // Blanks the slots from count+1 up to the first empty or missing FEATURE slot. BUNDLE
        // slots are cleared alongside and are never checked.
        while (getChosenFeature(count) != null && !getChosenFeature(count).equals(""))
        {
        	this.setFeatureAndBundle(Integer.toString(count++), "");
        }
    } 
    
    private String formatMessage(String msg)
    {
        return this.getVariableName() + ": " + msg;
    }   
}
