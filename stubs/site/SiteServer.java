/*
 * 网站和服务器的替身（stand-in）：本产品的服务器和网站拿不到，这里用 JDK 自带的
 * com.sun.net.httpserver 在本机端口 18080 上代替，只提供应用调用的接口和页面：
 * 登录（stubs/users.txt 中的用户）、版本列表、安装包下载、网站会话与几张普通页面。
 * 单独运行：java stubs/site/SiteServer.java（在项目根目录）。
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves every request from one handler that dispatches on the path without its leading slash, and
 * answers unknown paths with 404. A login checks the form fields against stubs/users.txt, which is
 * reread on each attempt, stores the matching row under a random sid and sets that sid as a
 * cookie. Later requests look the cookie up to pick the user shown on pages, and logout drops it.
 * Pages carry scripts that call window.MainFragment, UserCenterFragment or SettingFragment when
 * those objects exist. Calling start again while running does nothing, and stop clears the server
 * so that start can bind the port again.
 */
public class SiteServer {
	public static final int PORT = 18080;
	// 版本设置：测试或运行时可改
	public static volatile String verName = System.getProperty("site.verName", "1.0");
	public static volatile int verCode = Integer.getInteger("site.verCode", 1);
	public static volatile String apkFile = System.getProperty("site.apk", "stubs/weiyin.apk");

	// 网站会话：sid -> 用户
	private static final Map<String, String[]> sessions = new ConcurrentHashMap<String, String[]>();
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("site stand-in on http://127.0.0.1:" + PORT + "/");
	}

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			server.createContext("/", SiteServer::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath().substring(1);
		Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
		String[] user = sessions.get(cookie(ex, "sid"));
		switch (path) {
			case "resource/doLogin_app":
				// 和网址参数一样，也读请求体里的表单参数
				query.putAll(parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
				user = findUser(query.get("userName"), query.get("password"));
				if (user == null) {
					send(ex, 200, "application/json", "{\"code\":\"ERROR\",\"message\":\"用户名或密码错误\"}");
				} else {
					String sid = UUID.randomUUID().toString();
					sessions.put(sid, user);
					ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
					send(ex, 200, "application/json", "{\"code\":\"SUCCESS\",\"user\":{\"userId\":" + user[0]
							+ ",\"userName\":" + quote(user[1]) + ",\"phone\":" + quote(user[3])
							+ ",\"tenderNum\":" + user[4] + "}}");
				}
				break;
			case "resource/version_app":
				send(ex, 200, "application/json", "[{\"appName\":\"weiyin\",\"apkName\":"
						+ quote(new File(apkFile).getName()) + ",\"verName\":" + quote(verName)
						+ ",\"verCode\":\"" + verCode + "\"}]");
				break;
			case "resource/weiyin.apk":
				byte[] apk = Files.readAllBytes(new File(apkFile).toPath());
				ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
				ex.sendResponseHeaders(200, apk.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(apk);
				}
				break;
			case "logout":
				sessions.remove(cookie(ex, "sid"));
				send(ex, 200, "application/json", "{\"code\":\"SUCCESS\"}");
				break;
			case "mainapp":
				page(ex, "首页", (user == null ? "<p>未登录</p>" : "<p>欢迎，" + user[1] + "</p>")
						+ link("/invest/project/list", "投资列表") + link("/user/userinfo/index", "我的账户"),
						"function loginapp(name, password) {"
						+ " var x = new XMLHttpRequest();"
						+ " x.open('POST', '/resource/doLogin_app', false);"
						+ " x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');"
						+ " x.send('userName=' + encodeURIComponent(name) + '&password=' + encodeURIComponent(password));"
						+ " if (JSON.parse(x.responseText).code == 'SUCCESS') location.reload(); }"
						+ (user == null ? " if (window.MainFragment) window.MainFragment.doLogin();" : ""));
				break;
			case "invest/project/list":
				page(ex, "投资列表", "<p>暂无可投资项目</p>" + link("/mainapp?visitType=1", "首页")
						+ link("/user/userinfo/index", "我的账户"), "");
				break;
			case "user/userinfo/index":
				if (user == null) {
					page(ex, "我的账户", "<p>请先登录</p>",
							"if (window.UserCenterFragment) window.UserCenterFragment.goLogin();");
				} else {
					page(ex, "我的账户", "<p>" + user[1] + "，手机 " + user[3] + "，投资 " + user[4] + " 笔</p>"
							+ link("/invest/project/list", "去投资"), "");
				}
				break;
			case "temp":
				page(ex, "temp", "", "function logout() {"
						+ " var x = new XMLHttpRequest(); x.open('POST', '/logout', false); x.send();"
						+ " if (window.SettingFragment) window.SettingFragment.goLogin(); }");
				break;
			case "reg":
				page(ex, "注册", "<p>请联系客服开通账户</p>" + link("/mainapp?visitType=1", "首页"), "");
				break;
			case "getPwd":
				page(ex, "找回密码", "<p>请联系客服重置密码</p>" + link("/mainapp?visitType=1", "首页"), "");
				break;
			default:
				send(ex, 404, "text/plain", "not found");
		}
	}

	// 按用户名和密码查找用户：userId,userName,password,phone,tenderNum
	private static String[] findUser(String name, String password) throws IOException {
		List<String> lines = Files.readAllLines(new File("stubs/users.txt").toPath(), StandardCharsets.UTF_8);
		for (String line : lines) {
			String[] u = line.split(",");
			if (!line.startsWith("#") && u.length == 5 && u[1].equals(name) && u[2].equals(password)) {
				return u;
			}
		}
		return null;
	}

	// 查询参数按UTF-8解码；被当作ISO-8859-1重读过的UTF-8文字还原
	private static Map<String, String> parseQuery(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0) {
					map.put(pair.substring(0, i), unLatin1(URLDecoder.decode(pair.substring(i + 1), "UTF-8")));
				}
			}
		}
		return map;
	}

	private static String unLatin1(String s) {
		for (char c : s.toCharArray()) {
			if (c > 0xff) {
				return s;
			}
		}
		try {
			return StandardCharsets.UTF_8.newDecoder()
					.decode(ByteBuffer.wrap(s.getBytes(StandardCharsets.ISO_8859_1))).toString();
		} catch (CharacterCodingException e) {
			return s;
		}
	}

	private static String cookie(HttpExchange ex, String name) {
		String header = ex.getRequestHeaders().getFirst("Cookie");
		if (header != null) {
			for (String c : header.split(";")) {
				if (c.trim().startsWith(name + "=")) {
					return c.trim().substring(name.length() + 1);
				}
			}
		}
		return "";
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String link(String href, String text) {
		return "<p><a href=\"" + href + "\">" + text + "</a></p>";
	}

	private static void page(HttpExchange ex, String title, String body, String script) throws IOException {
		send(ex, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
				+ "</title></head><body><h1>" + title + "</h1>" + body + "<script>" + script
				+ "</script></body></html>");
	}

	private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}
}
