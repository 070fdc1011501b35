package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a file fork by fork. Fork 0 is the data stream, the only fork on these file systems.
 */
public class ForkedFileWriter implements Closeable {
	private FileOutputStream out;

	private ForkedFileWriter(FileOutputStream out) {
		this.out = out;
	}

	public static ForkedFileWriter open(File file) throws FileNotFoundException {
		return new ForkedFileWriter(new FileOutputStream(file));
	}

	public void write(int fork, byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}

	public void flush() throws IOException {
		out.flush();
	}

	public void close() throws IOException {
		out.close();
	}
}
