/*
 * Stand-in for the Windows native library's Win32File, which these machines lack; it is not the
 * real one. The native call is never available here, so callers take their own Java fallback.
 */
package com.zerog.util.nativelib.win32;

import java.io.IOException;

public class Win32File {
	public static String getShortPath(String path) throws IOException {
		throw new IOException("The Windows native library is not available here.");
	}
}
