package com.game.BrainStorm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamUtil {
	/**
	 * Reads byte by byte until end of stream. Returns null if reading throws, and closes the input
	 * stream either way.
	 */
	public static byte[] readBytes(InputStream is) {
		byte[] bytes = null;
		try (is) {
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
