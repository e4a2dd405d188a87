/*
 * Provides the application singleton plus static helpers shared by the activities and fragments.
 * onCreate stores the instance and reads the default_ip and mainpage_url string resources into
 * static fields, which the fragments prefix to their page paths, so those fields stay null until
 * the application has been created. Two separate registries track activities: a map keyed by class
 * name, which destoryActivity and destoryAllActivity finish, and a stack, which shutdownActivities
 * empties. The remaining methods read and write user fields and a Wi-Fi image preference in the
 * "WeiYin" shared preferences file.
 */
package com.midero.web.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldetor.base.model.User;
import com.midero.weiyin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class BaseApplication extends Application {

	public static List<Activity> activityList = new ArrayList<Activity>();
	private static Stack<Activity> activityStack = new Stack<Activity>();

	public static final String USER_NAME = "USER_NAME";
	public static final String USER_PHONE = "USER_PHONE";
	public static final String USER_PASSWORD = "USER_PASSWORD";
	public static final String ISNEW = "ISNEW";
	public static final String USER_ID = "USER_ID";
	public static final String USER_INFO_LOGIN_NAME = "USER_INFO_LOGIN_NAME";
	public static final String USER_INFO_LOGIN_PSD = "USER_INFO_LOGIN_PSD";

	public static String default_ip;
	public static String mainpage_url;



	public static String basePackage = "com.midero.weiyin";
	public static final Integer ROWS = 3;
	public static final Integer vision = 1; // 版本号
	public static final Integer AppOrder = 3;
	// 所有销毁的Activity
	private static Map<String, Activity> destoryMap = new HashMap<String, Activity>();

	private static BaseApplication mInstance;

	public  String bankNameStr = "";
	public  String bankValuesStr = "";

    /**
     * Returns the instance stored in onCreate, which is null until the application's onCreate has
     * run.
     */
    public static BaseApplication getInstance()
	{
		return mInstance;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		default_ip = getApplicationContext().getResources().getString(R.string.default_ip);
		mainpage_url = getApplicationContext().getResources().getString(R.string.mainpage_url);

	}

	/**
	 * 添加到销毁队列
	 * 
	 * @param activity
	 *            要销毁的activity
	 */
	public static void addDestoryActivity(Activity activity,
			String activityName) {

		destoryMap.put(activityName, activity);
	}

	/** 销毁指定Activity */
	public static void destoryActivity(String activityName) {
		Set<String> sets = destoryMap.keySet();
		Iterator<String> it = sets.iterator();
		while (it.hasNext()) {
			String key = it.next();
			// Keys are unique, so at most one activity matches; an unknown name finishes nothing,
			// and a matched entry stays in the map after finishing.
			if (key.equals(activityName)) {
				destoryMap.get(key).finish();
			}
		}
	}

	/** 销毁全部的Activity */
	public static void destoryAllActivity() {
		Set<String> sets = destoryMap.keySet();
		Iterator<String> it = sets.iterator();
		while (it.hasNext()) {
			String key = it.next();
			// Finishes each registered activity but leaves every entry in the map.
			destoryMap.get(key).finish();
		}
	}



	/**
	 * Every preference helper goes through this one file name, so the keys written here are the
	 * same ones the fragments clear on logout.
	 */
	public static SharedPreferences getERPData(Context context) {
		return context.getSharedPreferences("WeiYin",
				Context.MODE_APPEND);
	}

	public static boolean getIsDownImgWifi(Context context) {
		return getERPData(context).getBoolean("is_wifi_download_img",
				false);
	}

	public static void setIsDownImgWifi(Context context, boolean state) {
		SharedPreferences sharedPreferences = getERPData(context);
		Editor editor = sharedPreferences.edit();
		editor.putBoolean("is_wifi_download_img", state);
		editor.commit();
	}

	public static void saveUserInfo(Context context) {
		SharedPreferences sharedPreferences = getERPData(context);
		Editor editor = sharedPreferences.edit();
		editor.commit();
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiNetworkInfo.isConnected();
	}

	/**
	 * With the preference off the result is true on any network; with it on, the result is true
	 * only while Wi-Fi is connected.
	 */
	public static boolean canDownloadImg(Context context) {
		boolean isDownImgWifi = getIsDownImgWifi(context);
		boolean nowWifiState = false;
		boolean returnValue = false;
		if (isDownImgWifi) {// 只允许wifi下载图片
			nowWifiState = isWifiConnected(context);
			if (nowWifiState) {// 如果是wifi状态
				returnValue = true;
			}
		} else { // 不限制
			returnValue = true;
		}
		return returnValue;
	}



	/**
	 * -1 and the empty string are the defaults returned when nothing is saved, for example after a
	 * logout has cleared the file.
	 */
	public static int getUserId(Context context) {
		return getERPData(context).getInt(USER_ID, -1);
	}
	public static String getUserName(Context context) {
		return getERPData(context).getString(
				USER_NAME, "");
	}
	public static String getUserPhone(Context context) {
		return getERPData(context).getString(
				USER_PHONE, "");
	}
	public static int getUserIsNew(Context context) {
		return getERPData(context).getInt(ISNEW, -1);
	}
	/**
	 * ISNEW is filled from the user's tender count, so getUserIsNew returns that count, or -1 if
	 * nothing is saved; MainFragment reads USER_NAME and USER_PASSWORD back to decide whether to
	 * show its login button.
	 */
	public static void saveUserInfo(User user, Context context) {
		SharedPreferences sharedPreferences = getERPData(context);
		Editor editor = sharedPreferences.edit();
		editor.putInt(USER_ID, user.getUserId());
		editor.putString(USER_NAME, user.getUserName());
		editor.putString(USER_PHONE, user.getPhone());
		editor.putString(USER_PASSWORD, user.getPassword());
		editor.putInt(ISNEW, user.getTenderNum());
		editor.commit();
	}


	
	/**
	 * 关闭程序
	 */
	public final void shutdownActivities() {
		clearActivitiesFromStack();

	}
	
	public Stack<Activity> getActivityStack() {
		return activityStack;
	}
	
	/**
	 * 压入栈操作
	 * 
	 * @param activity
	 */
	public void push(Activity activity) {
		activityStack.push(activity);
	}
	
	/**
	 * Removing an activity that is not on the stack leaves the stack unchanged.
	 */
	public static void remove(Activity activit){
		activityStack.remove(activit);
	}

	/**
	 * 清除堆栈里的Activity
	 */
	private void clearActivitiesFromStack() {
		// Removing through the iterator keeps the iteration valid, whereas removing from the stack
		// directly inside the loop would throw ConcurrentModificationException; an empty stack
		// does nothing.
		Iterator<Activity> iter = activityStack.iterator();
		while (iter.hasNext()) {
			Activity activity = iter.next();
			activity.finish();
			iter.remove();
		}
	}
}
