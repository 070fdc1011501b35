/*
 * Exercises ExtendedFile in a fresh temporary folder for each test. It covers path building and
 * normalization, relative and short paths, unique temp names, copying, recursive listing, creating
 * files with their parents, line search in text files, size formatting and renaming. Text files
 * come from textFile, which writes the given lines into lines.txt, so the line and offset
 * expectations follow directly from those strings. Path expectations are written with '/' as the
 * separator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtendedFileTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each line carries its own newline; the copy test expects the file's bytes to be exactly the
	 * given lines joined.
	 */
	private ExtendedFile textFile(String... lines) throws Exception {
		ExtendedFile file = new ExtendedFile(tmp.getRoot(), "lines.txt");
		Vector content = new Vector(Arrays.asList(lines));
		file.writeLinesAt(content, 0);
		return file;
	}

	@Test
	public void buildsAndReadsPaths() throws Exception {
		// Backslashes and the doubled separator where the two parts meet are normalized: /opt\app/
		// plus /lib/a.JAR gives /opt/app/lib/a.JAR.
		ExtendedFile file = new ExtendedFile("/opt\\app/", "/lib/a.JAR");
		assertEquals("/opt/app/lib/a.JAR", file.getAbsolutePath());
		assertEquals("/opt/app/lib", file.getParent());
		assertEquals("a.JAR", file.getName());
		assertEquals("", new ExtendedFile("/").getName());
		assertEquals("Jar", ExtendedFile.getExtensionType(file.getName(), true));
		assertEquals("app/lib/a.JAR", file.relativePathTo("/opt"));
		assertEquals("file:/opt/app/lib/a.JAR", ExtendedFile.toFileUrl(file).toString());

		// Canonical form is compared because getCanonicalPath and resolvePath report resolved
		// paths; sub/../f.txt must resolve even though sub is never created.
		String root = tmp.getRoot().getCanonicalPath();
		ExtendedFile real = new ExtendedFile(tmp.newFile("f.txt"));
		assertEquals(root + "/f.txt", real.getCanonicalPath());
		assertEquals(root + "/f.txt", ExtendedFile.resolvePath(new ExtendedFile(tmp.getRoot(), "sub/../f.txt")));
		assertEquals("file:" + tmp.getRoot().getAbsolutePath() + "/", ExtendedFile.toFileUrl(tmp.getRoot()).toString());
	}

	@Test
	public void relativePathToCutsTheCommonPrefixAtAWholeComponent() {
		// The strings share "/opt/app/lib", but libexec is a different component, so the prefix is
		// cut back to /opt/app and one "../" is needed.
		assertEquals("../lib/a.jar", new ExtendedFile("/opt/app/lib/a.jar").relativePathTo("/opt/app/libexec"));
		assertEquals("../bc", new ExtendedFile("/a/bc").relativePathTo("/a/bd"));
		assertEquals("b/c", new ExtendedFile("/a/b/c").relativePathTo("/a"));
		// A target two levels below gives two "../" and an empty name.
		assertEquals("../../", new ExtendedFile("/a").relativePathTo("/a/b/c"));
	}

	@Test
	public void shortPathFallsBackToTheJavaApproximation() {
		// Each long component loses its spaces and is cut to at most six characters plus ~1:
		// "Program Files" gives PROGRA~1 and "My App" gives MYAPP~1, while readme.txt is only
		// upper-cased.
		assertEquals("C:\\PROGRA~1\\MYAPP~1\\README.TXT", ExtendedFile.shortPath("C:\\Program Files\\My App\\readme.txt"));
	}

	@Test
	public void toShortPathKeepsComponentsWithoutSpacesUnlessShortenAll() {
		String path = "C:\\Applications\\My App\\setup.properties";
		assertEquals("C:\\Applications\\MYAPP~1\\setup.properties", ExtendedFile.toShortPath(path, false));
		// With shortenAll every component is processed: Applications becomes APPLIC~1, and
		// setup.properties is only upper-cased.
		assertEquals("C:\\APPLIC~1\\MYAPP~1\\SETUP.PROPERTIES", ExtendedFile.toShortPath(path, true));
	}

	@Test
	public void uniqueTempFileIsNewAndNamedFromPrefixAndSuffix() {
		ExtendedFile file = ExtendedFile.getUniqueTempFile(new ExtendedFile(tmp.getRoot()), "pre", ".tmp");
		assertEquals(tmp.getRoot().getAbsolutePath(), file.getParent());
		assertTrue(file.getName().startsWith("pre"));
		assertTrue(file.getName().endsWith(".tmp"));
		assertFalse(file.exists());
		assertEquals(System.getProperty("user.dir"), ExtendedFile.getUniqueTempFile("a", "b").getParent());
	}

	@Test
	public void uniqueTempFileFallsBackToUserHomeForAMissingDirectory() {
		ExtendedFile missing = new ExtendedFile(tmp.getRoot(), "missing");
		ExtendedFile file = ExtendedFile.getUniqueTempFile(missing, "pre", ".tmp");
		// A directory that does not exist is replaced by user.home rather than created.
		assertEquals(new File(System.getProperty("user.home")).getAbsolutePath(), file.getParent());
	}

	@Test
	public void copiesAFile() throws Exception {
		ExtendedFile source = textFile("some text\n", "more text\n");
		ExtendedFile destination = new ExtendedFile(tmp.getRoot(), "copy.txt");
		assertTrue(source.copyTo(destination));
		assertEquals("some text\nmore text\n", new String(Files.readAllBytes(destination.toPath())));
	}

	@Test
	public void missingSourceOrDirectoryThrowsFileNotFound() throws Exception {
		ExtendedFile missing = new ExtendedFile(tmp.getRoot(), "missing");
		// Reaching fail means nothing was thrown; the empty catch lets the expected
		// FileNotFoundException pass the test.
		try {
			missing.copyTo(new ExtendedFile(tmp.getRoot(), "copy.txt"));
			fail("copied a missing file");
		} catch (FileNotFoundException e) {
		}
		try {
			missing.listRecursive(true);
			fail("listed a missing directory");
		} catch (FileNotFoundException e) {
		}
	}

	@Test
	public void listsADirectoryAndCreatesFilesWithTheirParents() throws Exception {
		ExtendedFile root = new ExtendedFile(tmp.getRoot());
		ExtendedFile deep = new ExtendedFile(root, "a/b/c.txt");
		assertTrue(deep.ensureExists());
		assertTrue(deep.isFile());
		assertTrue(root.isDirectoryOrDrive());
		ExtendedFile bare = new ExtendedFile("ensure-exists.txt");
		try {
			// A bare relative name must work too; the finally deletes the file so nothing is left
			// behind even when the assertion fails.
			assertTrue(bare.ensureExists());
		} finally {
			bare.delete();
		}

		String base = root.getAbsolutePath();
		String[] all = root.listPaths(true);
		// The test does not rely on listing order, so it sorts the result. The recursive list
		// holds the root itself, every directory and every file, while the non-recursive one holds
		// only the root.
		Arrays.sort(all);
		assertEquals(Arrays.asList(base, base + "/a", base + "/a/b", base + "/a/b/c.txt"), Arrays.asList(all));
		assertEquals(Arrays.asList(base), Arrays.asList(root.listPaths(false)));
	}

	@Test
	public void editsTextFilesByLine() throws Exception {
		ExtendedFile file = textFile("alpha\n", "beta x\n", "gamma\n");
		assertEquals(1, file.findLine("beta.*", 0, true));
		assertEquals(-1, file.findLine("delta", 0, true));
		// "alpha\n" is six characters long, so the line "beta x" starts at offset 6.
		assertEquals(6, file.findLinePosition("beta x", 0));
	}

	@Test
	public void findLineStartsAtStartLine() throws Exception {
		ExtendedFile file = textFile("alpha\n", "beta x\n", "gamma\n", "delta x\n");
		assertEquals(3, file.findLine("x", 2, false));
	}

	@Test
	public void findLinePositionReportsAMatchOnTheFirstLineRead() throws Exception {
		ExtendedFile file = textFile("alpha\n", "beta x\n", "gamma\n");
		// Offset 13 is the start of gamma (6 + 7), and a match on that very line is reported, not
		// skipped.
		assertEquals(13, file.findLinePosition("gamma", 13));
	}

	@Test
	public void findLineMatchesTheWholeLineOrAnywhere() throws Exception {
		ExtendedFile file = textFile("alpha\n", "beta x\n");
		assertEquals(-1, file.findLine("x", 0, true));
		assertEquals(1, file.findLine("x", 0, false));
	}

	@Test
	public void findLinePositionFindsAnInvalidExpressionByEquality() throws Exception {
		ExtendedFile file = textFile("alpha\n", "  [unclosed  \n");
		// "[unclosed" is not a valid expression, yet the line is found by equality once its
		// surrounding spaces are ignored.
		assertEquals(6, file.findLinePosition("[unclosed", 0));
	}

	@Test
	public void showsSizeAndRenames() throws Exception {
		ExtendedFile file = new ExtendedFile(tmp.newFile("data.bin"));
		Files.write(file.toPath(), new byte[1536]);
		assertEquals("1.5 KB", file.getFormattedSize());

		ExtendedFile renamed = new ExtendedFile(tmp.getRoot(), "renamed.bin");
		assertTrue(file.renameTo(renamed));
		assertTrue(renamed.exists());
		assertFalse(file.exists());
	}
}
