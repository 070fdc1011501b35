package unnamed;

/**
 * State of the running installer. The host's uninstaller marks when it is uninstalling.
 */
public class InstallerState
{
    private static boolean uninstalling;

    public static boolean isUninstalling()
    {
        return uninstalling;
    }

    public static void setUninstalling(boolean value)
    {
        uninstalling = value;
    }
}
