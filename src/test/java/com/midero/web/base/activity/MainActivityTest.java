/*
 * Checks MainActivity's bottom tabs and its exit. The static fragmentName picks the tab a new main
 * screen opens on: 0 gives home and 3 gives the settings tab. Each tab click swaps the fragment in
 * id_content and checks its RadioButton, and the choice survives pause and resume. Two back
 * presses in a row close the main screen and every other open activity.
 */
package com.midero.web.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.midero.web.base.fragment.InvestFragment;
import com.midero.web.base.fragment.MainFragment;
import com.midero.web.base.fragment.SettingFragment;
import com.midero.web.base.fragment.UserCenterFragment;
import com.midero.weiyin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// Static, so it is reset here; a value left by another test would change the opening tab.
		MainActivity.fragmentName = 0;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertTab(int tab, Class<? extends Fragment> fragment) {
		// Fragment transactions commit asynchronously on the main looper, so it is idled before
		// the container is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(fragment.isInstance(activity.getFragmentManager().findFragmentById(R.id.id_content)));
		assertTrue(((RadioButton) activity.findViewById(tab)).isChecked());
	}

	@Test
	public void tabsReplaceEachOtherAndTheTabStaysAfterResume() {
		assertTab(R.id.tab_bottom_home, MainFragment.class);
		// The order makes each click move to a different tab, including a return to home, so every
		// replacement is seen; fragments[i] is the fragment expected for tabs[i].
		int[] tabs = {R.id.tab_bottom_caifu, R.id.tab_bottom_tao, R.id.tab_bottom_home, R.id.tab_bottom_touzi};
		Class<?>[] fragments = {UserCenterFragment.class, SettingFragment.class, MainFragment.class, InvestFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			assertTab(tabs[i], fragments[i].asSubclass(Fragment.class));
		}
		// After pause and resume the last clicked tab, touzi, is still shown; the second round
		// repeats this with tao.
		controller.pause().resume();
		assertTab(R.id.tab_bottom_touzi, InvestFragment.class);
		activity.findViewById(R.id.tab_bottom_tao).performClick();
		controller.pause().resume();
		assertTab(R.id.tab_bottom_tao, SettingFragment.class);
	}

	@Test
	public void newMainScreenShowsTheSettingsTabLastChosen() {
		MainActivity.fragmentName = 3;
		activity = Robolectric.setupActivity(MainActivity.class);
		assertTab(R.id.tab_bottom_tao, SettingFragment.class);
	}

	@Test
	public void secondBackWithinTwoSecondsClosesEveryScreen() {
		// A second open screen shows that the exit closes activities other than MainActivity
		// itself.
		ChildActivity child = Robolectric.buildActivity(ChildActivity.class,
				new Intent().putExtra("url", "about:blank")).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.dispatchKeyEvent(back);
		// The first back only warns with a press-again toast. The second, sent at once, falls
		// inside the two-second window and finishes both activities.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(back);
		assertTrue(activity.isFinishing());
		assertTrue(child.isFinishing());
	}
}
