/*
 * Checks the settings tab of MainActivity, which setUp reaches by opening the main screen on home
 * and clicking tao. One test reads the version label and confirms that accepting the logout dialog
 * hands logout to the page as javascript:logout(). The other calls goLogin as the page would. It
 * expects all stored data except ifFirstUse to be removed, every open screen to close and
 * LoginActivity to start.
 */
package com.midero.web.base.fragment;

import static com.midero.weiyin.TestSupport.callFromPage;
import static com.midero.weiyin.TestSupport.saveUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.activity.MainActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.web.login.activity.LoginActivity;
import com.midero.weiyin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		// Reset so the main screen starts on home, whatever an earlier test left in the static
		// field.
		MainActivity.fragmentName = 0;
		activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.tab_bottom_tao).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsVersionAndLogoutRunsThePagesLogout() {
		assertEquals("当前版本:1.0", ((TextView) activity.findViewById(R.id.tv_vername)).getText().toString());
		activity.findViewById(R.id.tv_logout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要注销当前用户么？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idled so the work triggered by the dialog button has run before the page address is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:logout()", ((WebView) activity.findViewById(R.id.main_web)).getUrl());
	}

	@Test
	public void goLoginClearsAllButFirstUseAndOpensLogin() throws Exception {
		saveUser(activity, "zhangsan", "123456");
		// Stored beside the user so the test can tell a full clear from one that keeps this key.
		BaseApplication.getERPData(activity).edit().putString("ifFirstUse", "no").commit();
		// An extra open screen, to check that goLogin closes screens besides MainActivity.
		ChildActivity child = Robolectric.buildActivity(ChildActivity.class,
				new Intent().putExtra("url", "about:blank")).setup().get();
		callFromPage((WebView) activity.findViewById(R.id.main_web), "SettingFragment", "goLogin");
		SharedPreferences data = BaseApplication.getERPData(activity);
		// Exactly one entry is left and it is ifFirstUse, so the user fields saved above are gone.
		assertEquals(1, data.getAll().size());
		assertEquals("no", data.getString("ifFirstUse", ""));
		assertTrue(child.isFinishing());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
