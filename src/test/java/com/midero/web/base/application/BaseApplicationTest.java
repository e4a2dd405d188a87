/*
 * Checks BaseApplication's stored user data and its image-download setting. A User saved with
 * saveUserInfo is read back field by field: tenderNum through getUserIsNew and the password
 * straight from the getERPData preferences. canDownloadImg allows images on any connection by
 * default and, once limited to Wi-Fi, only while Wi-Fi is connected.
 */
package com.midero.web.base.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldetor.base.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void savedUserIsReadBack() {
		User user = new User();
		user.setUserId(7);
		user.setUserName("张三");
		user.setPhone("13800000002");
		user.setPassword("abc123");
		user.setTenderNum(3);
		BaseApplication.saveUserInfo(user, context);
		assertEquals(7, BaseApplication.getUserId(context));
		assertEquals("张三", BaseApplication.getUserName(context));
		assertEquals("13800000002", BaseApplication.getUserPhone(context));
		assertEquals(3, BaseApplication.getUserIsNew(context));
		assertEquals("abc123", BaseApplication.getERPData(context).getString(BaseApplication.USER_PASSWORD, ""));
	}

	@Test
	public void imagesOnlyOnWifiFollowsTheConnection() {
		setWifi(false);
		// No Wi-Fi and no restriction yet, so downloads are allowed.
		assertTrue(BaseApplication.canDownloadImg(context));
		BaseApplication.setIsDownImgWifi(context, true);
		// With the Wi-Fi-only setting on and Wi-Fi down, downloads are refused.
		assertFalse(BaseApplication.canDownloadImg(context));
		setWifi(true);
		assertTrue(BaseApplication.canDownloadImg(context));
	}

	/**
	 * Installs a Wi-Fi NetworkInfo in the shadow ConnectivityManager whose state is CONNECTED or
	 * DISCONNECTED to match the argument.
	 */
	private void setWifi(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, connected));
	}
}
