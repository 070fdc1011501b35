package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads a file fork by fork. Fork 0 is the data stream, the only fork on these file systems.
 */
public class ForkedFileReader implements Closeable {
	private FileInputStream in;

	private ForkedFileReader(FileInputStream in) {
		this.in = in;
	}

	public static ForkedFileReader open(File file) throws FileNotFoundException {
		return new ForkedFileReader(new FileInputStream(file));
	}

	public int getForkCount() {
		return 1;
	}

	public int read(int fork, byte[] buffer) throws IOException {
		return in.read(buffer);
	}

	public void close() throws IOException {
		in.close();
	}
}
