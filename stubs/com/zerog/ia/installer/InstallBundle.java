/*
 * Stand-in for the installer host's InstallBundle, which these machines lack; it is not the real one.
 */
package com.zerog.ia.installer;

public class InstallBundle
{
    private String shortName;

    public InstallBundle(String shortName)
    {
        this.shortName = shortName;
    }

    public String getShortName()
    {
        return shortName;
    }
}
