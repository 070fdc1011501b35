package unnamed;

/**
 * Install log: one line a message, tagged with its level. Warnings go to standard error.
 */
public class InstallLog
{
    public static void info(String msg)
    {
        System.out.println("INFO: " + msg);
    }

    public static void warn(String msg)
    {
        System.err.println("WARNING: " + msg);
    }

    public static void debug(String msg)
    {
        System.out.println("DEBUG: " + msg);
    }
}
