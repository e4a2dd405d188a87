/*
 * Reads the installed app's versionName from PackageManager; if the package lookup fails it prints
 * the error and returns an empty string.
 */
package com.zaldetor.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统信息工具类
 */
public class SysUtils {

	/**
	 * 当前安装的版本名
	 */
	public static String getAppVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
