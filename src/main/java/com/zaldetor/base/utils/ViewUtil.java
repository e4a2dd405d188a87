/*
 * Shows a short toast with the given text in the given context.
 */
package com.zaldetor.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 界面工具类
 */
public class ViewUtil {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
