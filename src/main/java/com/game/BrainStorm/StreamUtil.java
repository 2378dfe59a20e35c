package com.game.BrainStorm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamUtil {
	/**
	 * Reads byte by byte until end of stream. Returns null if reading throws, and leaves the input
	 * stream open.
	 */
	public static byte[] readBytes(InputStream is) {
		byte[] bytes = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			while (true) {
				int ch = is.read();
				if (ch == -1)
					break;
				bos.write(ch);
			}
			bytes = bos.toByteArray();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
}
