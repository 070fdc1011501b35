/*
 * Extends java.io.File so that every path passes through PlatformUtil normalization on
 * construction, and adjusts how parent, name and absolute path are reported. Static helpers work
 * on plain File objects. They set Mac OS type and creator codes from file names, resolve paths and
 * build relative ones, and make Windows 8.3 short names, natively or by a Java approximation. They
 * also pick unused temporary names, copy files fork by fork through ForkedFileReader and
 * ForkedFileWriter, search and overwrite lines with RandomAccessFile, and turn files into file
 * URLs. listRecursive and listPaths share one private depth-first walker.
 */
package unnamed;

import com.apple.mrj.MRJFileUtils;
import com.apple.mrj.MRJOSType;
import com.zerog.util.nativelib.win32.Win32File;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;
import java.util.Vector;

public class ExtendedFile extends File implements FileContract  {
	/**
	 * The parent's absolute path is normalized as a directory and the name as a file name, joined
	 * with the separator, then normalized once more by the single-path constructor.
	 */
	public ExtendedFile(File parent, String name) {
		this(PlatformUtil.normalizeDirectoryPath(parent.getAbsolutePath()) + File.separator
				+ PlatformUtil.normalizeFileName(name));
	}

	public ExtendedFile(String parent, String name) {
		this(PlatformUtil.normalizeDirectoryPath(parent) + File.separator + PlatformUtil.normalizeFileName(name));
	}

	public ExtendedFile(String path) {
		super(PlatformUtil.normalizePath(path));
	}

	public ExtendedFile(File file) {
		// Splits the file into parent and base name; baseName turns the root's "/" name into "".
		super(PlatformUtil.normalizePath(file.getParent()), PlatformUtil.normalizePath(baseName(file)));
	}

	public String getParent() {
		String separator = System.getProperty("file.separator");
		String parent = super.getParent();
		// Drops one trailing separator, so a root parent "/" is returned as "" and null passes
		// through unchanged.
		if (parent == null || !parent.endsWith(separator)) {
			return parent;
		} else {
			return parent.substring(0, parent.length() - 1);
		}
	}

	public String getName() {
		return fixRootName(this, super.getName());
	}

	public static String baseName(File file) {
		return fixRootName(file, file.getName());
	}

	private static String fixRootName(File file, String name) {
		// Only the root itself, whose name and absolute path are both "/", gets an empty name.
		if (name.equals("/") && file.getAbsolutePath().equals("/")) {
			name = "";
		}

		return name;
	}

	/**
	 * Picks the Mac OS type and creator codes from the file name and applies them.
	 */
	public static void applyMacTypeCode(File file) {
		// Does nothing on other platforms or for a null file; any name that matches no branch
		// keeps "????" for both codes.
		if ((PlatformUtil.isMacOS || PlatformUtil.isMacOSX) && file != null) {
			String type = "????";
			String creator = "????";
			String name = file.getName();
			if (name != null) {
				name = name.toLowerCase();
			}

			// The nested negated tests send each group of suffixes to an else block further down:
			// ".jpg" fails the test below and ends with JPEG/ogle, while ".txt" or ".log" get
			// TEXT/ttxt.
			if (name.endsWith(".gif")) {
				type = "GIFf";
				creator = "ogle";
			} else if (name.endsWith(".bmp")) {
				type = "BMPf";
				creator = "ogle";
			} else if (!name.endsWith(".jpg") && !name.endsWith(".jpeg")) {
				if (name.endsWith(".class")) {
					type = "clss";
					creator = "java";
				} else if (!name.endsWith(".cp") && !name.endsWith(".cpp") && !name.endsWith(".cx")
						&& !name.endsWith(".sh") && !name.endsWith(".cxx") && !name.endsWith(".java")
						&& !name.endsWith(".c") && !name.endsWith(".h")) {
					if (name.endsWith(".pdf")) {
						type = "PDF ";
						creator = "CARO";
					} else if (!name.endsWith(".txt") && !name.endsWith(".bat") && !name.endsWith(".reg")
							&& !name.endsWith(".data") && !name.endsWith(".properties") && !name.endsWith(".lax")
							&& !name.endsWith(".log")) {
						if (name.endsWith(".exe")) {
							type = "DEXE";
							creator = "VtPC";
						} else if (!name.endsWith(".jar") && !name.endsWith(".zip") && !name.endsWith(".war")
								&& !name.endsWith(".ear")) {
							if (!name.endsWith(".htm") && !name.endsWith(".html") && !name.endsWith(".xml")
									&& !name.endsWith(".css") && !name.endsWith(".js")) {
								// Names ending in "backup.iap" (lowercased) or ".iap_xml" are
								// tested before ".iap", so they become TEXT/0Gia rather than
								// BIN/0Gia.
								if (!name.endsWith("Backup.iap".toLowerCase()) && !name.endsWith(".iap_xml")) {
									if (name.endsWith(".iap")) {
										type = "BIN ";
										creator = "0Gia";
									} else if (!name.endsWith(".z") && !name.endsWith(".gz") && !name.endsWith(".tar")) {
										if (name.endsWith(".bin")) {
											type = "BINA";
											creator = "SITx";
										} else if (name.endsWith(".hqx")) {
											type = "TEXT";
											creator = "SITx";
										} else if (name.endsWith(".mov")) {
											type = "MooV";
											creator = "TVOD";
										} else if (name.endsWith(".mp3")) {
											type = "MPEG";
											creator = "SJAM";
										} else if (name.endsWith(".psd")) {
											type = "8BPS";
											creator = "8BIM";
										} else if (!name.endsWith(".mpeg") && !name.endsWith(".mpg")) {
											// The "custom_" prefix is checked only after every
											// suffix above, so "custom_notes.txt" still gets the
											// ".txt" codes.
											if (name.startsWith("custom_")) {
												type = "TEXT";
												creator = "ttxt";
											} else if (name.endsWith(".icns")) {
												type = "????";
												creator = "????";
											} else if (name.endsWith(".nib")) {
												type = "????";
												creator = "????";
											} else if (name.endsWith(".png")) {
												type = "PNGf";
												creator = "8BIM";
											} else if (name.endsWith(".strings")) {
												type = "TEXT";
												creator = "????";
											} else {
												InstallLog.debug("Unknown Mac OS File Type: " + name);
											}
										} else {
											type = "MPEG";
											creator = "TVOD";
										}
									} else {
										type = "Gzip";
										creator = "SITx";
									}
								} else {
									type = "TEXT";
									creator = "0Gia";
								}
							} else {
								type = "TEXT";
								creator = "MSIE";
							}
						} else {
							type = "ZIP ";
							creator = "java";
						}
					} else {
						type = "TEXT";
						creator = "ttxt";
					}
				} else {
					type = "TEXT";
					creator = "CWIE";
				}
			} else {
				type = "JPEG";
				creator = "ogle";
			}

			setMacFileType(file, type, creator);
		}
	}

	public static void setMacFileType(File file, String type, String creator) {
		if ((PlatformUtil.isMacOS || PlatformUtil.isMacOSX) && file != null) {
			// Null codes become "????"; a failure from the MRJ call is printed and otherwise
			// ignored.
			if (type == null) {
				type = "????";
			}

			if (creator == null) {
				creator = "????";
			}

			try {
				MRJFileUtils.setFileTypeAndCreator(file, new MRJOSType(type), new MRJOSType(creator));
			} catch (Exception e) {
				System.err.println("ZGFile: error setting creator and type for: " + file.getName());
			}
		}

	}

	public String getCanonicalPath() throws IOException {
		String canonicalPath = super.getCanonicalPath();
		if (canonicalPath == null) {
			canonicalPath = this.getAbsolutePath();
		}

		return canonicalPath;
	}

	/**
	 * Canonicalizes the parent but keeps the file's own last name, so for "/x/../y/link" with link
	 * pointing at "target" the result is "/y/link", not "/y/target". "." and ".." are left fully
	 * canonical because re-appending them would undo the resolution.
	 */
	public static String resolvePath(File file) {
		String path;
		try {
			path = file.getCanonicalPath();
			String name = file.getName();
			if (!"..".equals(name) && !".".equals(name)) {
				String parent = new File(path).getParent();
				if (parent != null) {
					path = new File(parent, name).getAbsolutePath();
				}
			}

			// Falls back to the absolute path when the rebuilt path does not exist or
			// canonicalization throws.
			if (!new File(path).exists()) {
				path = file.getAbsolutePath();
			}
		} catch (Exception e) {
			path = file.getAbsolutePath();
		}

		if (path == null || path.equals("")) {
			path = file.getAbsolutePath();
		}

		// A bare drive such as "C:" becomes "C:\" so it names the drive root.
		if ((PlatformUtil.isWindows || PlatformUtil.hasDriveLetters) && path.endsWith(":")) {
			path = path + File.separator;
		}

		return path;
	}

	public String getAbsolutePath() {
		String absolutePath = super.getAbsolutePath();
		// A result ending in ":" is replaced by the path as given.
		if (absolutePath.endsWith(":")) {
			absolutePath = this.getPath();
		}

		return absolutePath;
	}

	/**
	 * Returns this file's path relative to the target directory. For own "/a/b/c" and target
	 * "/a/d" the common part is "/a/", one separator lies in the target past it, giving "../",
	 * then "b/c" is appended: "../b/c". With no common prefix, the target's absolute path is
	 * returned.
	 */
	public String relativePathTo(String target) {
		String ownPath = this.getAbsolutePath();
		String targetPath = (new ExtendedFile(target)).getAbsolutePath();

		// Trailing separators are stripped so "/a/b/" and "/a/b" compare alike.
		for (; ownPath.endsWith(File.separator); ownPath = ownPath.substring(0, ownPath.length() - 1)) {
			;
		}

		for (; targetPath.endsWith(File.separator); targetPath = targetPath.substring(0, targetPath.length() - 1)) {
			;
		}

		StringBuffer common = new StringBuffer();
		StringBuffer result = new StringBuffer();

		// The common prefix is compared character by character, then cut back to just after its
		// last separator where it ends inside a name. For "/a/bc" against "/a/bd" the common part
		// is "/a/".
		for (int i = 0; ownPath.length() > i && targetPath.length() > i && ownPath.charAt(i) == targetPath.charAt(i);
				++i) {
			common.append(ownPath.charAt(i));
		}

		int end = common.length();
		if (!common.toString().endsWith(File.separator)
				&& (ownPath.length() > end && ownPath.charAt(end) != File.separatorChar
						|| targetPath.length() > end && targetPath.charAt(end) != File.separatorChar)) {
			common.setLength(common.toString().lastIndexOf(File.separator) + 1);
		}

		if (common.length() == 0) {
			return targetPath;
		} else {
			int count;
			if (common.length() != targetPath.length()) {
				count = 0;

				int i;
				// Starting one before the end of the common part counts a separator that closes it
				// as a level to climb.
				for (i = common.length() - 1; i < targetPath.length(); ++i) {
					if (targetPath.charAt(i) == File.separatorChar) {
						++count;
					}
				}

				for (i = count; i > 0; --i) {
					result.append("..").append(File.separator);
				}
			}

			if (common.length() != ownPath.length()) {
				count = 1;
				// When the common part stops just before a separator, that separator is skipped:
				// own "/a/b/c" against target "/a/b" gives common "/a/b", no "..", and "c".
				if (common.toString().endsWith(File.separator)) {
					count = 0;
				}

				if (ownPath.length() > common.length()) {
					result.append(ownPath.substring(common.length() + count, ownPath.length()));
				}
			}

			return result.toString();
		}
	}

	public String getFormattedSize() {
		return PlatformUtil.formatSize(this.length());
	}

	/**
	 * Returns true if the file already exists; otherwise creates missing parent directories and an
	 * empty file, returning false if either step fails.
	 */
	public boolean ensureExists() {
		if (!this.exists()) {
			File parent = new ExtendedFile(this.getAbsoluteFile().getParent());
			if (parent.exists() || !parent.exists() && parent.mkdirs()) {
				try {
					FileOutputStream out = new FileOutputStream(this);
					out.close();
				} catch (IOException e) {
					return false;
				}

				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * The walk starts from a one-element array holding this file, so the result lists this file
	 * first.
	 */
	public Vector listRecursive(boolean recursive) throws FileNotFoundException {
		if (!this.exists()) {
			throw new FileNotFoundException("Can't return contents of non-existent directory.");
		} else {
			ExtendedFile[] files = new ExtendedFile[1];
			files[0] = this;
			return collectEntries(null, files, recursive);
		}
	}

	public String[] listPaths(boolean recursive) throws FileNotFoundException {
		Vector entries = this.listRecursive(recursive);
		String[] paths = new String[entries.size()];

		for (int i = 0; i < entries.size(); ++i) {
			paths[i] = ((ExtendedFile) entries.elementAt(i)).getAbsolutePath();
		}

		return paths;
	}

	public boolean isDirectoryOrDrive() {
		if (super.exists()) {
			// On Windows an existing two-character path such as "C:" counts as a directory.
			return super.isDirectory() ? true
					: PlatformUtil.isWindows && super.getPath().length() == 2 && super.getAbsolutePath().charAt(1) == ':';
		} else {
			return false;
		}
	}

	/**
	 * The same vector is passed down the recursion, so each directory is followed directly by its
	 * contents. Names equal to "Icon\n" and entries that do not exist are skipped with a message
	 * rather than an exception.
	 */
	private Vector collectEntries(Vector existing, ExtendedFile[] files, boolean recursive) throws FileNotFoundException {
		Vector entries = null;
		if (existing == null) {
			if (recursive) {
				entries = new Vector(40, 25);
			} else {
				entries = new Vector(10, 25);
			}
		} else {
			entries = existing;
		}

		for (int i = 0; i < files.length; ++i) {
			ExtendedFile file = files[i];
			if (file.exists() && !file.getName().equals("Icon\n")) {
				entries.addElement(file);
				if (file.isDirectory() && recursive) {
					String[] names = file.list();
					if (names != null && names.length > 0) {
						ExtendedFile[] children = new ExtendedFile[names.length];

						for (int j = 0; j < names.length; ++j) {
							String path = file.getAbsolutePath();
							String slashPath = path.replace('\\', '/');
							if (slashPath.endsWith("/")) {
								// The check uses forward slashes so a path ending in either
								// separator gets no extra one.
								children[j] = new ExtendedFile(path + names[j]);
							} else {
								children[j] = new ExtendedFile(path + PlatformUtil.fileSeparator + names[j]);
							}
						}

						collectEntries(entries, children, recursive);
					}
				}
			} else {
				System.err.println("ZGFile.rlistHelper: strange absence of: \"" + file.getName() + "\"");
				System.err.println("ZGFile.rlistHelper: probably an icon file.");
			}
		}

		return entries;
	}

	public boolean renameTo(File destination) {
		// On classic Mac OS, renaming onto the same absolute path reports success without calling
		// File.renameTo.
		if (PlatformUtil.isMacOS) {
			return !this.getAbsolutePath().equals(destination.getAbsolutePath()) ? super.renameTo(destination) : true;
		} else {
			return super.renameTo(destination);
		}
	}

	public String toString() {
		return getAbsolutePath();
	}

	/**
	 * Tries the native call, then toShortPath with shortenAll, which tries native once more before
	 * the Java approximation.
	 */
	public static String shortPath(String path) {
		try {
			return Win32File.getShortPath(path);
		} catch (IOException e) {
			System.err.println("Cannot use the native method to find the 8.3 name. Trying again.");
			return toShortPath(path, true);
		}
	}

	/**
	 * Builds an 8.3 style name for a single path component.
	 */
	private static String shortenComponent(String name) {
		// Examples: "Program Files" has a space, so non-space characters are copied until 6 are
		// taken or a dot is reached, giving "PROGRA~1". "readme.txt" (dot at 6) stays
		// "README.TXT". "verylongname.txt" (dot past 8) gives "VERYLO~1.TXT". "longfilename" gives
		// "LONGFI~1". The suffix is always "~1" and the result is uppercased.
		int dotIndex = name.lastIndexOf(".");
		StringBuffer buffer = new StringBuffer();
		if (name.indexOf(" ") != -1) {
			int i;
			for (i = 0; buffer.length() < 6 && i < name.length() && name.charAt(i) != '.'; ++i) {
				if (name.charAt(i) != ' ') {
					buffer.append(name.charAt(i));
				}
			}

			buffer.append("~1");
			if (dotIndex != -1) {
				buffer.append(name.substring(dotIndex));
			}
		} else if (dotIndex != -1 || name.length() <= 8) {
			if (dotIndex != -1 && dotIndex > 8) {
				for (int i = 0; buffer.length() < 6 && i < name.length(); ++i) {
					if (name.charAt(i) != ' ') {
						buffer.append(name.charAt(i));
					}
				}

				buffer.append("~1");
				if (dotIndex != -1) {
					buffer.append(name.substring(dotIndex));
				}
			} else {
				buffer.append(name);
			}
		} else {
			for (int i = 0; buffer.length() < 6 && i < name.length(); ++i) {
				if (name.charAt(i) != ' ') {
					buffer.append(name.charAt(i));
				}
			}

			buffer.append("~1");
			if (dotIndex != -1) {
				buffer.append(name.substring(dotIndex));
			}
		}

		return buffer.toString().toUpperCase();
	}

	/**
	 * Converts a Windows path to its 8.3 form, falling back to a Java approximation
	 * when the native call is not available.
	 */
	public static String toShortPath(String path, boolean shortenAll) {
		StringBuffer result = new StringBuffer(path.length());
		StringBuffer component = new StringBuffer();
		String part;

		// When the native call succeeds its result is returned as is and the Java approximation is
		// skipped.
		if (shortenAll)
		{
			try
			{
				return Win32File.getShortPath(path);
			}
			catch (IOException e)
			{
				System.err.println("Still cannot use the native method to find the 8.3 name. Using the Java backup.");
			}
		}

		for (int index = 0; index < path.length(); ++index)
		{
			// Splits on backslashes. A component with ':' at index 1, such as "C:", is copied
			// unchanged; components with spaces are always shortened, others only when shortenAll
			// is set. With shortenAll false, "C:\Program Files\app" becomes "C:\PROGRA~1\app".
			if (path.charAt(index) == '\\')
			{
				part = component.toString();
				if (part.length() > 1 && part.charAt(1) == ':')
				{
					result.append(part);
				}
				else if (part.indexOf(" ") == -1)
				{
					if (shortenAll)
					{
						result.append(shortenComponent(part));
					}
					else
					{
						result.append(part);
					}
				}
				else
				{
					result.append(shortenComponent(part));
				}
				component = new StringBuffer();
				result.append('\\');
			}
			else
			{
				component.append(path.charAt(index));
			}
		}

		// The last component has no trailing backslash, so it is handled here by the same rules.
		if (component.length() > 1 && component.toString().charAt(1) == ':')
		{
			result.append(component.toString());
		}
		else if (component.toString().indexOf(" ") == -1)
		{
			if (shortenAll)
			{
			    result.append(shortenComponent(component.toString()));
			}
			else
			{
			    result.append(component.toString());
			}
		}
		else
		{
			result.append(shortenComponent(component.toString()));
		}

		return result.toString();
	}

	public static synchronized ExtendedFile getUniqueTempFile() {
		return getUniqueTempFile(new ExtendedFile(System.getProperty("user.dir")), "zg", "tmp");
	}

	public static synchronized ExtendedFile getUniqueTempFile(String prefix, String suffix) {
		return getUniqueTempFile(new ExtendedFile(System.getProperty("user.dir")), prefix, suffix);
	}

	/**
	 * Falls back to the user's home when the directory is missing, then draws random numbers until
	 * the name "prefix + number + suffix" is unused; no dot is inserted, so the defaults give
	 * names like "zg123tmp". The file itself is not created.
	 */
	public static synchronized ExtendedFile getUniqueTempFile(ExtendedFile directory, String prefix, String suffix) {
		String fileName = "";
		if (!directory.exists() || !directory.isDirectoryOrDrive()) {
			System.err.println("ZGFile: getUniqueTempFile: suggested temp location " + directory
					+ " didn't exist and/or wasnt't a dir.  Using user's home instead.");
			directory = new ExtendedFile(System.getProperty("user.home"));
		}

		Random random = new Random();

		do {
			fileName = prefix + String.valueOf(Math.abs(random.nextInt())) + suffix;
		} while ((new ExtendedFile(directory.getAbsolutePath(), fileName)).exists());

		return new ExtendedFile(directory.getAbsolutePath(), fileName);
	}

	public boolean copyTo(ExtendedFile destination) throws IOException, FileNotFoundException {
		try {
			return copyFile(this, destination);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}
	}

	public static boolean copyFile(ExtendedFile source, ExtendedFile destination) throws IOException, FileNotFoundException {
		byte[] buffer = new byte[1024];

		try {
			return copyFile(source, destination, buffer);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * Each fork the reader reports is copied in 1024-byte chunks into the same fork of the writer.
	 * Both are flushed and closed before the length check so all written data counts; true means
	 * source and destination lengths match. Exceptions are printed and rethrown.
	 */
	private static boolean copyFile(ExtendedFile source, ExtendedFile destination, byte[] buffer) throws IOException, FileNotFoundException {
		int count;
		try (ForkedFileReader reader = ForkedFileReader.open(source);
				ForkedFileWriter writer = ForkedFileWriter.open(destination)) {
			for (int fork = 0; fork < reader.getForkCount(); ++fork) {
				while ((count = reader.read(fork, buffer)) != -1) {
					writer.write(fork, buffer, 0, count);
				}
			}

			writer.flush();
			writer.close();
			reader.close();
			return source.length() == destination.length();
		} catch (FileNotFoundException e) {
			System.err.println("ZGFile.copy: The requested files were not found.");
			throw e;
		} catch (IOException e) {
			System.err.println("ZGFile.copy: The requested operation failed for unknown IO reasons.");
			throw e;
		}
	}

	/**
	 * Overwrites bytes from the position onward without truncating the file or adding line
	 * separators; strings are encoded with the platform default charset.
	 */
	public void writeLinesAt(Vector lines, long position) throws IOException {
		try (RandomAccessFile file = new RandomAccessFile(this, "rw")) {
			file.seek(position);

			for (int i = 0; i < lines.size(); ++i) {
				file.write(((String) lines.elementAt(i)).getBytes());
			}
		} catch (IOException e) {
			throw e;
		}
	}

	public int findLine(String pattern, int startLine, boolean matchWhole) throws IOException {
		try (RandomAccessFile file = new RandomAccessFile(this.getAbsolutePath(), "r")) {
			int lineNumber = 1;
			if (startLine > 0) {
				while (true) {
					String line = file.readLine();
					if (line == null || lineNumber >= startLine) {
						break;
					}

					++lineNumber;
				}
			}

			int found = -1;

			String line;
			// Returns -1 when nothing matches; otherwise the counter, which starts at startLine
			// and grows by one per line read in this loop.
			for (; (line = file.readLine()) != null && found == -1; ++startLine) {
				if (TextMatcher.matches(pattern, line, matchWhole)) {
					found = startLine;
				}
			}

			return found;
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * Returns the byte offset where the first matching line at or after start begins, or -1. A
	 * line matches through TextMatcher or by exact equality after PlatformUtil.normalizeLine.
	 */
	public long findLinePosition(String pattern, long start) throws IOException {
		try (RandomAccessFile file = new RandomAccessFile(this.getAbsolutePath(), "r")) {
			file.seek(start);
			long position = file.getFilePointer();

			String line;
			String normalized;
			for (; (line = file.readLine()) != null; position = file.getFilePointer()) {
				normalized = PlatformUtil.normalizeLine(line);
				if (TextMatcher.matches(pattern, normalized) || pattern.equals(normalized)) {
					return position;
				}
			}

			return -1L;
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * Takes the text after the last dot, so "a.tar.gz" gives "gz" and a name without a dot gives
	 * "". With capitalize, only the listed extensions are rewritten, e.g. "ZIP" becomes "Zip";
	 * others are returned as found.
	 */
	public static String getExtensionType(String name, boolean capitalize) {
		int dotIndex = name.lastIndexOf('.');
		if (dotIndex == -1) {
			return "";
		} else {
			String extension = name.substring(dotIndex + 1);
			if (capitalize) {
				if (extension.equalsIgnoreCase("sit")) {
					extension = "Sit";
				} else if (extension.equalsIgnoreCase("bin")) {
					extension = "Bin";
				} else if (extension.equalsIgnoreCase("zip")) {
					extension = "Zip";
				} else if (extension.equalsIgnoreCase("war")) {
					extension = "War";
				} else if (extension.equalsIgnoreCase("ear")) {
					extension = "Ear";
				} else if (extension.equalsIgnoreCase("tar")) {
					extension = "Tar";
				} else if (extension.equalsIgnoreCase("jar")) {
					extension = "Jar";
				} else if (extension.equalsIgnoreCase("compress")) {
					extension = "Compress";
				} else if (extension.equalsIgnoreCase("gzip")) {
					extension = "Gzip";
				} else if (extension.equalsIgnoreCase("txt")) {
					extension = "Txt";
				}
			}

			return extension;
		}
	}

	/**
	 * For a Windows directory "C:\dir" the path becomes "/C:/dir/", giving the URL
	 * "file:/C:/dir/"; the trailing slash is added only for existing directories.
	 */
	public static URL toFileUrl(File file) throws MalformedURLException {
		String path = file.getAbsolutePath();
		if (File.separatorChar != '/') {
			path = path.replace(File.separatorChar, '/');
		}

		if (!path.startsWith("/")) {
			path = "/" + path;
		}

		if (!path.endsWith("/") && file.isDirectory()) {
			path = path + "/";
		}

		return new URL("file", "", path);
	}
}
