/*
 * Checks the web tabs of MainActivity: home, invest and user center. Each loads its own page under
 * BaseApplication.mainpage_url and sends followed links to a new ChildActivity. Home shows the
 * saved user or a login button, reloads on refresh and logs the page in with the saved pair.
 * Invest and user center show error.html on a load error, and user center's goLogin clears the
 * stored user and opens LoginActivity.
 */
package com.midero.web.base.fragment;

import static com.midero.weiyin.TestSupport.callFromPage;
import static com.midero.weiyin.TestSupport.saveUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.activity.MainActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.web.login.activity.LoginActivity;
import com.midero.weiyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentsTest {
	private MainActivity activity;

	/**
	 * Builds MainActivity only on its first use in a test, starting on home. It then clicks the
	 * tab and idles the looper so the fragment swap has committed before the fragment in
	 * id_content is returned.
	 */
	private Fragment show(int tab) {
		if (activity == null) {
			MainActivity.fragmentName = 0;
			activity = Robolectric.setupActivity(MainActivity.class);
		}
		activity.findViewById(tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getFragmentManager().findFragmentById(R.id.id_content);
	}

	private static WebView web(Fragment fragment) {
		return (WebView) fragment.getView().findViewById(R.id.main_web);
	}

	// 链接在子页面打开
	private void assertLinkOpensChild(WebView web) {
		String link = BaseApplication.mainpage_url + "reg?visitType=1";
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChildActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(link, next.getStringExtra("url"));
	}

	@Test
	public void homeGreetsTheSavedUserAndLogsTheSiteIn() throws Exception {
		// The quotes in the name and password exercise the escaping in the JavaScript login call
		// checked below.
		saveUser(RuntimeEnvironment.getApplication(), "zhang'san", "p'w");
		MainFragment home = (MainFragment) show(R.id.tab_bottom_home);
		WebView web = web(home);
		assertEquals(BaseApplication.mainpage_url + "mainapp?visitType=1", web.getUrl());
		assertEquals("欢迎回来：zhang'san", ((android.widget.TextView) activity.findViewById(R.id.tv_userName)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_login).getVisibility());
		assertLinkOpensChild(web);

		home.onRefresh();
		// onRefresh reloads the same page once rather than loading a new address.
		assertEquals(1, shadowOf(web).getReloadInvocations());
		callFromPage(web, "MainFragment", "doLogin");
		// Each apostrophe is sent as \' so the values stay inside the single-quoted JavaScript
		// strings; in Java source the backslash is doubled.
		assertEquals("javascript:loginapp('zhang\\'san','p\\'w')", web.getUrl());
	}

	@Test
	public void homeWithoutUserShowsTheLoginButton() {
		show(R.id.tab_bottom_home);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.tv_userName).getVisibility());
		// Clicking the title with no saved user must start nothing.
		activity.findViewById(R.id.tvBaseBarTitle).performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// The login button opens LoginActivity and closes the main screen.
		activity.findViewById(R.id.btn_login).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void investAndUserCenterLoadTheirPages() {
		int[] tabs = {R.id.tab_bottom_touzi, R.id.tab_bottom_caifu};
		String[] paths = {"invest/project/list", "user/userinfo/index"};
		for (int i = 0; i < tabs.length; i++) {
			WebView web = web(show(tabs[i]));
			assertEquals(BaseApplication.mainpage_url + paths[i], web.getUrl());
			assertLinkOpensChild(web);
			WebViewClient client = shadowOf(web).getWebViewClient();
			// A refused connection replaces the page with the bundled error.html.
			client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", web.getUrl());
			assertEquals("file:///android_asset/error.html", web.getUrl());
		}
	}

	@Test
	public void userCenterGoLoginLogsOutOpensLoginAndClosesMain() throws Exception {
		saveUser(RuntimeEnvironment.getApplication(), "zhangsan", "123456");
		BaseApplication.getERPData(RuntimeEnvironment.getApplication()).edit().putString("ifFirstUse", "no").commit();
		callFromPage(web(show(R.id.tab_bottom_caifu)), "UserCenterFragment", "goLogin");
		// Comparing the whole map's text works because only one entry is expected; any leftover
		// user field would show up here.
		assertEquals("{ifFirstUse=no}", BaseApplication.getERPData(activity).getAll().toString());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
