/*
 * Stand-in for the installer host's Installer, which these machines lack; it is not the real one.
 * It keeps the installer variables and install sets in memory.
 */
package com.zerog.ia.installer;

import unnamed.UpdatableVariable;

import java.util.Hashtable;
import java.util.Vector;

public class Installer
{
    private Hashtable variables = new Hashtable();
    private Vector installSets = new Vector();
    private InstallSet chosenInstallSet;

    public void addInstallSet(InstallSet installSet)
    {
        installSets.addElement(installSet);
    }

    public InstallSet getInstallSet(String name)
    {
        for (int i = 0; i < installSets.size(); i++)
        {
            InstallSet installSet = (InstallSet) installSets.elementAt(i);
            if (installSet.getShortName().equals(name))
            {
                return installSet;
            }
        }
        return null;
    }

    public void setSetToInstall(InstallSet installSet)
    {
        chosenInstallSet = installSet;
    }

    public InstallSet getChosenInstallSet()
    {
        return chosenInstallSet;
    }

    public Object getVariable(String name)
    {
        return variables.get(name);
    }

    /**
     * A variable stored as an UpdatableVariable is called back with the new value and stays
     * stored; any other value replaces what is stored.
     */
    public void setVariable(String name, Object value)
    {
        Object stored = variables.get(name);
        if (stored instanceof UpdatableVariable && stored != value)
        {
            ((UpdatableVariable) stored).update(value);
        }
        else
        {
            variables.put(name, value);
        }
    }
}
