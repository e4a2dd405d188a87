/*
 * Starts SiteServer, then launches the app as a launcher would. It asks the package manager for
 * the launch intent, loads that activity class by name, and builds and sets it up with
 * Robolectric. It idles the main looper so posted work runs, then prints the activity class and
 * the text of shown, non-empty TextViews, walking the decor view tree depth-first.
 */
package com.midero.weiyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

/**
 * 启动应用：和宿主一样从清单找到启动界面，在 Robolectric 下启动（网站替身一同启动），打印显示的界面。
 * 运行：mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void start() throws Exception {
		SiteServer.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	// 打印可见的文字
	private static void print(View view) {
		// isShown needs the view and all its ancestors to be visible, so text inside hidden
		// containers is skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
