/*
 * Checks that writing a name to CHOSEN_INSTALL_SET makes the installer select that install set and
 * publish its bundles as numbered variables. Each test builds a fresh Installer with two sets that
 * share one Core bundle, writes the variable, and reads the published values back. The tests
 * expect the same values under both the FEATURE_ and BUNDLE_ names. They also expect the selection
 * to be skipped while the static uninstalling flag is on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import org.junit.Before;
import org.junit.Test;

public class ChosenInstallSetVariableTest
{
    private Installer installer;

    @Before
    public void setUp()
    {
        installer = new Installer();
        InstallBundle core = new InstallBundle("Core");
        installer.addInstallSet(new InstallSet("Typical", core, new InstallBundle("Docs"), new InstallBundle("Samples")));
        installer.addInstallSet(new InstallSet("Minimal", core));
        // The instance is not kept; the tests expect that constructing it is enough for later
        // setVariable calls on this installer to select sets.
        new ChosenInstallSetVariable(installer);
    }

    private String get(String name)
    {
        Object value = installer.getVariable("CHOSEN_INSTALL_" + name);
        // Unset variables stay null, so assertNull can tell them apart from the empty string used
        // for blanked slots.
        return value == null ? null : value.toString();
    }

    @Test
    public void choosingASetSelectsItAndPublishesItsFeatures()
    {
        installer.setVariable("CHOSEN_INSTALL_SET", "Typical");

        assertEquals("Typical", installer.getChosenInstallSet().getShortName());
        assertEquals("Typical", get("SET"));
        assertEquals("3", get("FEATURE_NUM"));
        assertEquals("Core,Docs,Samples", get("BUNDLE_LIST"));
        assertEquals("Docs", get("FEATURE_2"));
        assertEquals("Samples", get("BUNDLE_3"));
    }

    @Test
    public void unknownOrEmptyNameChangesNothing()
    {
        installer.setVariable("CHOSEN_INSTALL_SET", "Minimal");
        // Neither an unknown name nor an empty one may replace the earlier choice.
        installer.setVariable("CHOSEN_INSTALL_SET", "Server");
        installer.setVariable("CHOSEN_INSTALL_SET", "");

        assertEquals("Minimal", installer.getChosenInstallSet().getShortName());
        assertEquals("Minimal", get("SET"));
        assertEquals("Core", get("FEATURE_LIST"));
    }

    @Test
    public void shorterSetBlanksLeftoverSlots()
    {
        installer.setVariable("CHOSEN_INSTALL_SET", "Typical");
        installer.setVariable("CHOSEN_INSTALL_SET", "Minimal");

        assertEquals("1", get("BUNDLE_NUM"));
        assertEquals("Core", get("FEATURE_1"));
        assertEquals("", get("FEATURE_2"));
        assertEquals("", get("FEATURE_3"));
        assertEquals("", get("BUNDLE_3"));
    }

    @Test
    public void whileUninstallingTheValueIsOnlyStored()
    {
        InstallerState.setUninstalling(true);
        try
        {
            installer.setVariable("CHOSEN_INSTALL_SET", "Typical");
        }
        finally
        {
            // The flag is static, so it is cleared in finally to keep it from leaking into other
            // tests.
            InstallerState.setUninstalling(false);
        }

        assertEquals("Typical", get("SET"));
        assertNull(installer.getChosenInstallSet());
        assertNull(get("FEATURE_NUM"));
    }
}
