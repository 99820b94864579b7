/*
 * Answers each request from in-memory state. handle buffers the body, and answer checks the
 * credentials that the path needs before dispatching on it. Every reply it writes has status 200,
 * with any failure carried in errcode.
 */
package net.bravevel.suyeer.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the WeChat official-account API server (api.weixin.qq.com), not WeChat itself: it
 * serves the endpoints that 002_fastwechat calls over HTTPS on 127.0.0.1:443, for one app and a
 * fixed list of followers, and keeps the menus and messages it is sent. The user's sign-in is a
 * plain stand-in: GET /connect/oauth2/authorize?appid=APPID&openid=OPENID plays that follower's
 * consent and answers a one-time code. Its key and certificate are in wechat-stub.p12, and
 * stubs/hosts points the host name here.
 */
public class WeChatStub {

	public static final String KEYSTORE_PASSWORD = "wechatstub";

	private final String appId;
	private final String appSecret;
	/**
	 * openid → nickname
	 */
	private final Map<String, String> followers;
	private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
	/**
	 * code, user token or refresh token → openid
	 */
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<String, String> userTokens = new ConcurrentHashMap<>();
	private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
	private final AtomicLong lastMsgId = new AtomicLong(1000);
	private final List<JSONObject> messages = new CopyOnWriteArrayList<>();
	private volatile JSONObject menu;
	private HttpsServer server;

	public WeChatStub(String appId, String appSecret, Map<String, String> followers) {
		this.appId = appId;
		this.appSecret = appSecret;
		this.followers = new LinkedHashMap<>(followers);
	}

	/**
	 * args: appId appSecret openid:nickname ...
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> followers = new LinkedHashMap<>();
		for (int i = 2; i < args.length; i++) {
			String[] follower = args[i].split(":", 2);
			followers.put(follower[0], follower[1]);
		}
		new WeChatStub(args[0], args[1], followers).start();
		System.out.println("WeChat API stand-in on https://127.0.0.1:443 for app " + args[0] + ", followers " + followers.keySet());
	}

	public synchronized void start() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = WeChatStub.class.getResourceAsStream("/wechat-stub.p12")) {
			keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void stop() {
		server.stop(0);
	}

	/**
	 * @return the menu last created, or null
	 */
	public JSONObject getMenu() {
		return menu;
	}

	/**
	 * @return the template messages sent, oldest first
	 */
	public List<JSONObject> getMessages() {
		return messages;
	}

	private void handle(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
		}
		JSONObject answer = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()),
				body.size() == 0 ? null : JSON.parseObject(body.toString("UTF-8")));
		byte[] bytes = answer.toJSONString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject answer(String path, Map<String, String> query, JSONObject body) {
		String openid = query.get("openid");
		boolean takesSecret = path.equals("/cgi-bin/token") || path.equals("/sns/oauth2/access_token");
		if ((takesSecret || path.equals("/sns/oauth2/refresh_token") || path.equals("/connect/oauth2/authorize"))
				&& !appId.equals(query.get("appid")))
			return error(40013, "invalid appid");
		if (takesSecret && !appSecret.equals(query.get("secret")))
			return error(40125, "invalid appsecret");
		switch (path) {
			case "/cgi-bin/token":
				String token = newToken();
				accessTokens.add(token);
				// Tokens stay valid here for the server's whole life, despite expires_in 7200;
				// WeChat's own access tokens lapse after 7200 seconds.
				return new JSONObject().fluentPut("access_token", token).fluentPut("expires_in", 7200);
			case "/connect/oauth2/authorize":
				if (!followers.containsKey(openid))
					return error(40003, "invalid openid");
				String code = newToken();
				codes.put(code, openid);
				return new JSONObject().fluentPut("code", code);
			case "/sns/oauth2/access_token":
				String codeOpenid = codes.remove(String.valueOf(query.get("code")));
				if (codeOpenid == null)
					return error(40029, "invalid code");
				String refreshToken = newToken();
				refreshTokens.put(refreshToken, codeOpenid);
				return userToken(codeOpenid).fluentPut("refresh_token", refreshToken);
			case "/sns/oauth2/refresh_token":
				String refreshOpenid = refreshTokens.get(String.valueOf(query.get("refresh_token")));
				if (refreshOpenid == null)
					return error(40030, "invalid refresh_token");
				return userToken(refreshOpenid).fluentPut("refresh_token", query.get("refresh_token"));
			case "/sns/userinfo":
				String tokenOpenid = userTokens.get(String.valueOf(query.get("access_token")));
				if (tokenOpenid == null)
					return error(40001, "invalid credential, access_token is invalid or not latest");
				return tokenOpenid.equals(openid) ? record(openid) : error(40003, "invalid openid");
		}
		if (!accessTokens.contains(String.valueOf(query.get("access_token"))))
			return error(40001, "invalid credential, access_token is invalid or not latest");
		switch (path) {
			case "/cgi-bin/menu/create":
				return createMenu(body);
			case "/cgi-bin/message/template/send":
				return sendTemplate(body);
			case "/cgi-bin/user/info":
				return followers.containsKey(openid) ? record(openid) : error(40003, "invalid openid");
			// The next_openid query is ignored here and every follower comes back in one page;
			// WeChat pages user/get at 10000 openids per call.
			case "/cgi-bin/user/get":
				List<String> openids = new ArrayList<>(followers.keySet());
				return new JSONObject().fluentPut("total", openids.size()).fluentPut("count", openids.size())
						.fluentPut("data", new JSONObject().fluentPut("openid", openids))
						.fluentPut("next_openid", openids.isEmpty() ? "" : openids.get(openids.size() - 1));
			case "/cgi-bin/user/info/batchget":
				JSONArray users = body == null ? null : body.getJSONArray("user_list");
				if (users == null || users.isEmpty())
					return error(44002, "empty post data");
				JSONArray records = new JSONArray();
				for (int i = 0; i < users.size(); i++) {
					String userOpenid = users.getJSONObject(i).getString("openid");
					records.add(followers.containsKey(userOpenid) ? record(userOpenid)
							: new JSONObject().fluentPut("subscribe", 0).fluentPut("openid", userOpenid));
				}
				return new JSONObject().fluentPut("user_info_list", records);
			default:
				return error(-1, "unknown api " + path);
		}
	}

	private JSONObject createMenu(JSONObject body) {
		JSONArray buttons = body == null ? null : body.getJSONArray("button");
		if (buttons == null || buttons.isEmpty() || buttons.size() > 3)
			return error(40016, "invalid button size");
		for (int i = 0; i < buttons.size(); i++) {
			JSONObject button = buttons.getJSONObject(i);
			JSONArray subButtons = button.getJSONArray("sub_button");
			if (isBlank(button.getString("name")))
				return error(40018, "invalid button name size");
			if (subButtons != null && subButtons.size() > 5)
				return error(40023, "invalid sub button size");
			for (int j = 0; subButtons != null && j < subButtons.size(); j++) {
				if (isBlank(subButtons.getJSONObject(j).getString("name")))
					return error(40025, "invalid sub button name size");
			}
		}
		menu = body;
		return error(0, "ok");
	}

	private JSONObject sendTemplate(JSONObject body) {
		if (body == null || !followers.containsKey(body.getString("touser")))
			return error(43004, "require subscribe");
		// Any non-blank template_id is accepted here; WeChat answers 40037 for an id that is not
		// among the account's templates.
		if (isBlank(body.getString("template_id")))
			return error(40037, "invalid template_id");
		messages.add(body);
		return error(0, "ok").fluentPut("msgid", lastMsgId.incrementAndGet());
	}

	private JSONObject userToken(String openid) {
		String token = newToken();
		userTokens.put(token, openid);
		return new JSONObject().fluentPut("access_token", token).fluentPut("expires_in", 7200)
				.fluentPut("openid", openid).fluentPut("scope", "snsapi_userinfo");
	}

	/**
	 * Records hold only subscribe, openid and nickname, far fewer fields than WeChat returns for a
	 * user.
	 */
	private JSONObject record(String openid) {
		return new JSONObject().fluentPut("subscribe", 1).fluentPut("openid", openid)
				.fluentPut("nickname", followers.get(openid));
	}

	private static JSONObject error(int errcode, String errmsg) {
		return new JSONObject().fluentPut("errcode", errcode).fluentPut("errmsg", errmsg);
	}

	private static String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static boolean isBlank(String text) {
		return text == null || text.trim().isEmpty();
	}

	private static Map<String, String> query(String rawQuery) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] keyValue = pair.split("=", 2);
			query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
		}
		return query;
	}
}
