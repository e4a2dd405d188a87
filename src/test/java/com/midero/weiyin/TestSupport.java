/*
 * Static helpers for tests that wait on background threads and drive preferences, view trees and
 * WebView bridges. The only state they leave behind is the process-wide CookieHandler installed by
 * watchUrls, which replaces any earlier handler and stays until another is set.
 */
package com.midero.weiyin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.midero.web.base.application.BaseApplication;

import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 测试辅助：等待后台线程的结果、保存用户、按文字找控件、网页调用、记下请求的网址
 */
public class TestSupport {

	/**
	 * 反复处理主线程消息，直到条件成立（最多10秒）
	 */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		// 200 rounds with a 50 ms sleep give about 10 seconds; the looper is idled before each
		// check so results that background threads posted to the main thread are delivered.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("condition not reached");
	}

	public static void saveUser(Context context, String name, String password) {
		// commit writes synchronously, so the values can be read as soon as this returns.
		BaseApplication.getERPData(context).edit().putString(BaseApplication.USER_NAME, name)
				.putString(BaseApplication.USER_PASSWORD, password).commit();
	}

	public static View findByText(View view, String text) {
		// Searches depth-first in pre-order, so the first TextView whose whole text equals text
		// wins; returns null when nothing matches.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findByText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * 像网页那样调用 window.name.method()：只有 @JavascriptInterface 方法调得到
	 */
	public static void callFromPage(WebView web, String name, String method) throws Exception {
		Object bridge = shadowOf(web).getJavascriptInterface(name);
		// getMethod only finds public methods with no arguments, and the assertion fails the test
		// unless the method carries @JavascriptInterface, which is what page script could reach.
		Method m = bridge.getClass().getMethod(method);
		assertTrue(m.isAnnotationPresent(JavascriptInterface.class));
		m.invoke(bridge);
	}

	/**
	 * 记下之后请求的网址（HttpURLConnection 每次请求都问 CookieHandler）
	 */
	public static List<URI> watchUrls() {
		final List<URI> urls = new ArrayList<URI>();
		// get hands back an empty map, so requests carry no cookies from this handler, and put
		// ignores every Set-Cookie header.
		CookieHandler.setDefault(new CookieHandler() {
			@Override
			public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
				urls.add(uri);
				return new HashMap<String, List<String>>();
			}

			@Override
			public void put(URI uri, Map<String, List<String>> headers) {
			}
		});
		return urls;
	}
}
