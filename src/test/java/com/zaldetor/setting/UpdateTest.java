/*
 * Robolectric tests for the update check and the setting screen. Before each test SiteServer is
 * started and AsyncTask runs on the calling thread, so a click's network work finishes before the
 * click returns. Each check is reached from MainActivity's settings tab or from SettingActivity.
 * The tests then read the latest dialog, toast, started service or started activity through
 * Robolectric shadows.
 */
package com.zaldetor.setting;

import static com.midero.weiyin.TestSupport.saveUser;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.activity.MainActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;
import com.zaldetor.base.view.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Before
	public void setUp() throws Exception {
		SiteServer.start();
		// 后台任务在点击时同步执行
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() throws Exception {
		// verCode is static, so without this reset a value set by one test would carry into the
		// next; start reopens the port after a test that called stop.
		SiteServer.verCode = 1;
		SiteServer.start();
	}

	// 打开设置页，点击检查更新
	private Activity checkFromSettingsTab() {
		// fragmentName is a static field, so it is set again before each launch instead of keeping
		// a value from an earlier activity.
		MainActivity.fragmentName = 0;
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.tab_bottom_tao).performClick();
		// Idling after each click runs what the click posted to the main looper before ly_ver is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.ly_ver).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void higherVersionOffersTheDownloadService() {
		// With verCode 2 the upgrade dialog is expected, while the equal-version test shows that 1
		// gives none.
		SiteServer.verCode = 2;
		Activity activity = checkFromSettingsTab();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		assertEquals("\n发现新版本，点击升级！", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals("正在下载……", ShadowToast.getTextOfLatestToast());
		// resolveService maps the started intent to a service through the manifest, so this passes
		// whether the intent names the class or only an action.
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(UpdateService.class.getName(),
				activity.getPackageManager().resolveService(started, 0).serviceInfo.name);
	}

	@Test
	public void equalVersionOrNoServerShowsNothing() {
		// The default verCode 1 must give no dialog; then, with the server stopped, even verCode 2
		// must give none.
		checkFromSettingsTab();
		assertNull(ShadowDialog.getLatestDialog());
		SiteServer.verCode = 2;
		SiteServer.stop();
		checkFromSettingsTab();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void serviceDownloadsThePackageAndOpensTheInstaller() throws Exception {
		UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
		// onHandleIntent is called directly, so the download runs synchronously on the test
		// thread.
		service.onHandleIntent(new Intent(UpdateTask.ACTION));
		File file = new File(service.getExternalFilesDir(null), "weiyin.apk");
		assertArrayEquals(Files.readAllBytes(Paths.get(SiteServer.apkFile)), Files.readAllBytes(file.toPath()));
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void settingActivityShowsVersionChecksAndLogsOut() {
		SiteServer.verCode = 2;
		saveUser(RuntimeEnvironment.getApplication(), "zhangsan", "123456");
		// A ChildActivity is opened first so the test can see that logging out finishes it.
		ChildActivity child = Robolectric.buildActivity(ChildActivity.class,
				new Intent().putExtra("url", "about:blank")).setup().get();
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
		assertEquals("当前版本1.0", ((TextView) activity.findViewById(R.id.tv_vername)).getText().toString());
		activity.findViewById(R.id.ly_ver).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);

		activity.findViewById(R.id.tv_logout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要注销当前用户么？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences data = BaseApplication.getERPData(activity);
		// After logout only ifFirstUse is left in the preferences, set to no, so the saved name
		// and password are gone.
		assertEquals(1, data.getAll().size());
		assertEquals("no", data.getString("ifFirstUse", ""));
		assertTrue(child.isFinishing());
	}
}
