package unnamed;

import java.io.File;

/**
 * Platform flags read from os.name, and the path, line and size forms that ExtendedFile uses.
 */
public class PlatformUtil {
	private static final String osName = System.getProperty("os.name", "");

	public static boolean isWindows = osName.startsWith("Windows");
	public static boolean isMacOSX = osName.startsWith("Mac OS X");
	public static boolean isMacOS = osName.startsWith("Mac OS") && !isMacOSX;
	public static boolean hasDriveLetters = isWindows || osName.startsWith("OS/2");
	public static String fileSeparator = File.separator;

	public static String normalizePath(String path) {
		if (path == null) {
			return null;
		}

		return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}

	public static String normalizeDirectoryPath(String path) {
		String result = normalizePath(path);
		while (result.endsWith(File.separator)) {
			result = result.substring(0, result.length() - 1);
		}

		return result;
	}

	public static String normalizeFileName(String name) {
		String result = normalizePath(name);
		while (result.startsWith(File.separator)) {
			result = result.substring(1);
		}

		return result;
	}

	public static String normalizeLine(String line) {
		return line.trim();
	}

	/**
	 * Gives a size under 1024 in bytes, else in the largest of KB, MB and GB that is at least 1,
	 * with one decimal: 1536 gives "1.5 KB".
	 */
	public static String formatSize(long size) {
		if (size < 1024) {
			return size + " bytes";
		}

		String[] units = { "KB", "MB", "GB" };
		double value = size / 1024.0;
		int unit = 0;
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			++unit;
		}

		return Math.round(value * 10) / 10.0 + " " + units[unit];
	}
}
