/*
 * Drives LoginActivity against the local SiteServer, which is started before each test. login
 * fills the name and password fields and clicks the button. The outcome arrives after the request,
 * so tests wait for the expected toast or started activity instead of asserting at once. The cases
 * cover blank input, right and wrong passwords, special characters, a stopped server, and the
 * register and forgot-password links.
 */
package com.midero.web.login.activity;

import static com.midero.weiyin.TestSupport.findByText;
import static com.midero.weiyin.TestSupport.waitUntil;
import static com.midero.weiyin.TestSupport.watchUrls;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.activity.MainActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

import java.net.URI;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private LoginActivity activity;

	@Before
	public void setUp() throws Exception {
		SiteServer.start();
		activity = Robolectric.setupActivity(LoginActivity.class);
	}

	private void login(String name, String password) {
		((EditText) activity.findViewById(R.id.login_uname)).setText(name);
		((EditText) activity.findViewById(R.id.login_upass)).setText(password);
		activity.findViewById(R.id.login_bt).performClick();
	}

	private void waitToast(final String text) throws Exception {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void emptyFieldIsRefused() {
		// A single space counts as blank, and the refusal toast appears at once, without waiting
		// for a request.
		login("zhangsan", " ");
		assertEquals("用户名和密码不能为空！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rightPasswordStoresUserAndOpensMain() throws Exception {
		List<URI> urls = watchUrls();
		login("zhangsan", "123456");
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// 密码在请求体里，不在网址里
		assertEquals("[" + BaseApplication.default_ip + "resource/doLogin_app]", urls.toString());
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		SharedPreferences data = BaseApplication.getERPData(activity);
		// Id 1, the phone and ISNEW 0 come from the server's reply; the name and password are the
		// values typed.
		assertEquals(1, data.getInt(BaseApplication.USER_ID, -1));
		assertEquals("zhangsan", data.getString(BaseApplication.USER_NAME, ""));
		assertEquals("13800000001", data.getString(BaseApplication.USER_PHONE, ""));
		assertEquals("123456", data.getString(BaseApplication.USER_PASSWORD, ""));
		assertEquals(0, data.getInt(BaseApplication.ISNEW, -1));
	}

	@Test
	public void chineseNameAndReservedCharactersLogIn() throws Exception {
		// Chinese text plus a space, & and + check that the values reach the server intact and
		// come back as the saved name.
		login("张三", "abc 1&2+3");
		waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("张三", BaseApplication.getUserName(activity));
	}

	@Test
	public void wrongPasswordToastsTheServersMessage() throws Exception {
		login("zhangsan", "654321");
		// The toast shows the server's own message for a wrong password.
		waitToast("用户名或密码错误");
	}

	@Test
	public void serverDownToastsSystemError() throws Exception {
		// With the server stopped the request fails and the generic error toast is shown; the
		// finally block restarts the server even if the wait fails.
		SiteServer.stop();
		try {
			login("zhangsan", "123456");
			waitToast("系统出错");
		} finally {
			SiteServer.start();
		}
	}

	@Test
	public void registerAndForgotLinksOpenChildPages() {
		// The links are found by their visible text, and each opens ChildActivity with its page
		// under mainpage_url.
		findByText(activity.getWindow().getDecorView(), "注册").performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChildActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(BaseApplication.mainpage_url + "reg?visitType=1", next.getStringExtra("url"));

		findByText(activity.getWindow().getDecorView(), "忘记密码").performClick();
		assertEquals(BaseApplication.mainpage_url + "getPwd?visitType=1",
				shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
	}
}
