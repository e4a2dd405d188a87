/*
 * Checks ChildActivity's page handling. Links followed in its ChildFragment stay in the same
 * WebView. The back key steps back in the page history, except on the address the activity opened
 * with, where it closes the screen.
 */
package com.midero.web.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.midero.web.base.fragment.ChildFragment;
import com.midero.weiyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChildActivityTest {

	@Test
	public void linksStayInThePageAndBackLeavesOnlyFromTheFirstUrl() {
		String url = "http://127.0.0.1:18080/reg?visitType=1";
		ChildActivity activity = Robolectric.buildActivity(ChildActivity.class,
				new Intent().putExtra("url", url)).setup().get();
		// Runs pending main-thread work from setup before the fragment and its WebView are looked
		// up.
		shadowOf(Looper.getMainLooper()).idle();
		WebView web = ((ChildFragment) activity.getFragmentManager().findFragmentById(R.id.main_web)).getMainWeb();
		assertEquals(url, web.getUrl());

		// The client is called directly with a second address; it must load in this WebView and
		// start no new activity.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/mainapp?visitType=1");
		assertEquals("http://127.0.0.1:18080/mainapp?visitType=1", web.getUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Forced true so that back has history to go to. The last check shows that on the first
		// address back still finishes the activity, even though history remains.
		shadowOf(web).setCanGoBack(true);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		web.loadUrl(url);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}
}
