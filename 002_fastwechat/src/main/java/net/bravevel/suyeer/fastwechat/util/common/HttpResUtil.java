/*
 * Opens an HttpURLConnection, reads the whole response body and parses it with fastjson into a
 * JSONObject. POST writes a JSON body first and GET sends none; both then go through readResponse.
 */
package net.bravevel.suyeer.fastwechat.util.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP请求工具类
 */
public class HttpResUtil {

	/**
	 * POST 提交 JSON 数据（HTTPS）
	 *
	 * @param url
	 * @param body JSON字符串
	 * @return 响应 JSONObject
	 */
	public static JSONObject sendSSLPostRequest(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		// getOutputStream needs setDoOutput(true), and the try block closes the stream before
		// readResponse asks for the answer.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", ConstUtil.CONTENT_TYPE_APPLICATION_JSON + ";charset=" + ConstUtil.DEFAULT_ENCODE);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.getBytes(ConstUtil.DEFAULT_ENCODE));
		}
		return readResponse(conn);
	}

	/**
	 * GET 请求
	 *
	 * @param url
	 * @return 响应 JSONObject
	 */
	public static JSONObject sendHttpGetRequest(String url) throws IOException {
		return readResponse((HttpURLConnection) new URL(url).openConnection());
	}

	private static JSONObject readResponse(HttpURLConnection conn) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// getInputStream throws IOException for HTTP error statuses (400 and above), so those
		// responses never reach the parser.
		try (InputStream in = conn.getInputStream()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				bytes.write(buffer, 0, n);
			}
		}
		// Decoding once, after all bytes are in, keeps multi-byte characters that span two
		// 4096-byte reads intact.
		return JSON.parseObject(bytes.toString(ConstUtil.DEFAULT_ENCODE));
	}
}
