/*
 * Sends HTTP requests and reads the reply as UTF-8 text. httpRequest calls request and parses the
 * text as a JSON object. request percent-encodes non-ASCII characters of the address, writes an
 * optional body, then drains the response through copy, which closes both streams.
 */
package com.zaldetor.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 网络请求工具类
 */
public class HttpUtil {

	/**
	 * 发起请求，返回JSON对象；出错时返回null
	 */
	public static JSONObject httpRequest(String requestUrl, String requestMethod, String outputStr) {
		JSONObject jsonObject = null;
		try {
			// Any failure becomes a printed stack trace and a null result: a network error, an
			// error status reported by getInputStream, or a body that is not a JSON object.
			jsonObject = new JSONObject(request(requestUrl, requestMethod, outputStr));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * 发起请求，返回响应文本（UTF-8）
	 */
	static String request(String requestUrl, String requestMethod, String outputStr) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(encodeUrl(requestUrl)).openConnection();
		conn.setDoInput(true);
		conn.setUseCaches(false);
		conn.setRequestMethod(requestMethod);
		// Output is enabled only when a body is given, so a null outputStr sends no body.
		if (outputStr != null) {
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			out.write(outputStr.getBytes("UTF-8"));
			out.close();
		}
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			copy(conn.getInputStream(), buffer);
			return buffer.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	/**
	 * 把输入流全部写入输出流，之后关闭两者
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[4096];
		int len;
		while ((len = in.read(b)) != -1) {
			out.write(b, 0, len);
		}
		in.close();
		out.close();
	}

	// 网址中的非ASCII字符按UTF-8转成%XX
	private static String encodeUrl(String url) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Steps by code point so a surrogate pair reaches the encoder whole. For é (U+00E9) the
		// result is %C3%A9. ASCII characters, including spaces and %, are copied unchanged.
		for (int i = 0; i < url.length(); i = url.offsetByCodePoints(i, 1)) {
			int cp = url.codePointAt(i);
			if (cp > 0x7f) {
				sb.append(URLEncoder.encode(new String(Character.toChars(cp)), "UTF-8"));
			} else {
				sb.append((char) cp);
			}
		}
		return sb.toString();
	}
}
