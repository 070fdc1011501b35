/*
 * Stand-in for the installer host's InstallSet, which these machines lack; it is not the real one.
 */
package com.zerog.ia.installer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

public class InstallSet
{
    private String shortName;
    private InstallBundle[] bundles;

    public InstallSet(String shortName, InstallBundle... bundles)
    {
        this.shortName = shortName;
        this.bundles = bundles;
    }

    public String getShortName()
    {
        return shortName;
    }

    public Enumeration getInstallBundles()
    {
        return Collections.enumeration(Arrays.asList(bundles));
    }
}
