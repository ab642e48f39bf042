/*
 * Sends HTTP GET requests with ten-second connect and read limits, either reading the whole body
 * as text or only waiting for the status.
 */
package com.rennevia.game.bubbleblast2.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {
	private static final int TIMEOUT = 10000;

	/**
	 * The body of an HTTP GET, as UTF-8 text.
	 */
	public static String getURLContent(String url) throws IOException {
		HttpURLConnection connection = open(url);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Copies 1024-byte chunks until the end of the stream, so the body is decoded as UTF-8
			// only once it is complete, and a character split across two chunks stays whole.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toString(Constant.ENCODING_UTF8);
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Sends an HTTP GET and ignores the answer.
	 */
	public static void statUrl(String url) throws IOException {
		HttpURLConnection connection = open(url);
		try {
			// Reading the status sends the request and waits for the reply; the body is left
			// unread.
			connection.getResponseCode();
		} finally {
			connection.disconnect();
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}
}
