import unnamed.ExtendedFile;

/**
 * Copies every file under SRC to the same relative path under DEST, printing each file's relative
 * path and size.
 */
public class CopyTree {
	public static void main(String[] args) throws Exception {
		ExtendedFile source = new ExtendedFile(args[0]);
		String[] paths = source.listPaths(true);
		for (int i = 0; i < paths.length; ++i) {
			ExtendedFile file = new ExtendedFile(paths[i]);
			if (file.isFile()) {
				String relative = file.relativePathTo(source.getAbsolutePath());
				ExtendedFile target = new ExtendedFile(args[1], relative);
				target.ensureExists();
				file.copyTo(target);
				System.out.println(relative + " " + file.getFormattedSize());
			}
		}
	}
}
