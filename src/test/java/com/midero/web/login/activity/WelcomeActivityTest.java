/*
 * Robolectric tests for WelcomeActivity, a three-page ViewPager guide with one dot view per page
 * in a LinearLayout. The dot for the current page is the disabled child, so each check reads which
 * dot is marked from its enabled state. Each test sets up a fresh activity and drives it through
 * the dots, the pager, the skip view or the last page's button. assertSplash, used by the two
 * ending tests, expects SplanshActivity to be started next and the welcome activity to be
 * finishing.
 */
package com.midero.web.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void dotsAndSwipesMovePageAndDot() {
		WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
		ViewPager vp = (ViewPager) activity.findViewById(R.id.viewpager);
		LinearLayout ll = (LinearLayout) activity.findViewById(R.id.ll);
		assertEquals(3, vp.getAdapter().getCount());
		assertEquals(3, ll.getChildCount());
		assertFalse(ll.getChildAt(0).isEnabled());

		// Clicking the third dot must move the pager to index 2 and move the disabled marker from
		// dot 0 to dot 2.
		ll.getChildAt(2).performClick();
		assertEquals(2, vp.getCurrentItem());
		assertFalse(ll.getChildAt(2).isEnabled());
		assertTrue(ll.getChildAt(0).isEnabled());

		vp.setCurrentItem(1);
		assertFalse(ll.getChildAt(1).isEnabled());
		assertTrue(ll.getChildAt(2).isEnabled());
	}

	@Test
	public void skipStoresFirstUseAndLaterStartsGoToSplash() {
		WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
		View skip = activity.findViewById(R.id.skip);
		assertEquals(View.VISIBLE, skip.getVisibility());
		skip.performClick();
		assertEquals("no", BaseApplication.getERPData(activity).getString("ifFirstUse", "yes"));
		assertSplash(activity);

		// The ifFirstUse value written by the skip click persists, so a second welcome activity
		// goes straight to the splash screen.
		WelcomeActivity again = Robolectric.setupActivity(WelcomeActivity.class);
		assertSplash(again);
	}

	@Test
	public void lastPageButtonEndsTheGuide() {
		WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
		ViewPager vp = (ViewPager) activity.findViewById(R.id.viewpager);
		vp.setCurrentItem(2);
		vp.findViewById(R.id.welcome_last_page_button).performClick();
		assertEquals("no", BaseApplication.getERPData(activity).getString("ifFirstUse", "yes"));
		assertSplash(activity);
	}

	private static void assertSplash(WelcomeActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SplanshActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
