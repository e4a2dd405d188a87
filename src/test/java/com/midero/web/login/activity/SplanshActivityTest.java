/*
 * Checks the splash screen's start-up choice. With no saved user it opens LoginActivity at once.
 * With a saved name and password it waits about two seconds and logs in again through one request
 * to resource/doLogin_app. On success it stores the server's user data and opens MainActivity; on
 * a wrong pair it shows the server's error toast and opens LoginActivity.
 */
package com.midero.web.login.activity;

import static com.midero.weiyin.TestSupport.saveUser;
import static com.midero.weiyin.TestSupport.waitUntil;
import static com.midero.weiyin.TestSupport.watchUrls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.midero.web.base.activity.MainActivity;
import com.midero.web.base.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.List;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class SplanshActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startSite() throws Exception {
		SiteServer.start();
	}

	@Test
	public void nothingSavedOpensLogin() {
		// No looper time passes, so the login screen is started without the delay.
		SplanshActivity activity = Robolectric.setupActivity(SplanshActivity.class);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedRightPairLogsInAfterTwoSeconds() throws Exception {
		saveUser(context, "张三", "abc 1&2+3");
		List<URI> urls = watchUrls();
		final SplanshActivity activity = Robolectric.setupActivity(SplanshActivity.class);
		// After 1500 ms nothing has started. Another 600 ms, 2100 in all, passes the delay, and
		// the login result is then awaited because it arrives from the request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNull(shadowOf(activity).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Id 2 and this phone number come from the server's record for the saved name, not from
		// anything saved before.
		assertEquals(2, BaseApplication.getUserId(context));
		assertEquals("13800000002", BaseApplication.getUserPhone(context));
		assertEquals("[" + BaseApplication.default_ip + "resource/doLogin_app]", urls.toString());
	}

	@Test
	public void savedWrongPairToastsAndOpensLogin() throws Exception {
		saveUser(context, "zhangsan", "wrong");
		final SplanshActivity activity = Robolectric.setupActivity(SplanshActivity.class);
		// Two seconds is enough to pass the delay; the toast and LoginActivity follow the failed
		// login.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
