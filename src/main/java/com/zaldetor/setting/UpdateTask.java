/*
 * Checks the update server in the background. doInBackground fetches the server's version code,
 * compares it with the installed one and stores the answer in needUpdate. onPostExecute then runs
 * on the UI thread and shows an upgrade dialog only when needUpdate is true; its button starts a
 * service by the ACTION intent, limited to this app's package. A failed or empty server reply
 * leaves the server code at -1, which never exceeds an installed code, so no dialog appears.
 */
package com.zaldetor.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zaldetor.base.utils.ReadWebJsonUtils;
import com.zaldetor.base.view.CustomDialog;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 后台查询服务器版本号，有新版本时提示升级的异步任务。
 */
public class UpdateTask extends AsyncTask<Void, Integer, Void> {
	private String newVerName;
	private String testV ="";
	private Integer testC = 0;
	private Integer testNc = 0;
	/**
	 * Used as the intent action for the download service, with setPackage keeping the match inside
	 * this app.
	 */
	public static final String ACTION = "com.zaldetor.setting.SettingActivity";

	/**
	 * Set in doInBackground and read in onPostExecute; it stays false when the package lookup
	 * fails.
	 */
	private boolean needUpdate;
	private Context context;

	private Activity activity = null;

	// 新建一个Handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * The activity is used for the dialog and for starting the service; the context is used for
	 * resources, the package manager and the toast.
	 */
	public UpdateTask(Activity activtiy, Context context) {
		this.activity = activtiy;
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {

		// 服务器发来的版本号
		int newVerCode = getServerVerCode();
		try {
			needUpdate = judgeNeedUpdate(newVerCode);
			// 完工后发送消息告诉当前用户
			Message msg = new Message();
			handler.sendMessage(msg);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(Void result) {
		if (needUpdate) {
			showAlertDialog();
		}
	}

	public void showAlertDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(activity);
		builder.setMessage("\n" + "发现新版本，点击升级！");
		builder.setTitle("提示");
		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(context, "正在下载……", Toast.LENGTH_SHORT).show();
				// 开启服务
				activity.startService(new Intent(ACTION).setPackage(activity.getPackageName()));
			}
		});
		builder.create().show();
	}

	@Override
	protected void onCancelled() {
	}

	// 获得服务器的版本号
	private int getServerVerCode() {
		// -1 is returned when the request, the parsing or parseInt fails, or when the server lists
		// no rows.
		int result = -1;
		try {

			List<String> paramValues = new ArrayList<String>();
			List<String> paramsList = new ArrayList<String>();
			paramsList.add("appName");
			paramsList.add("apkName");
			paramsList.add("verName");
			paramsList.add("verCode");
			// 获取地址
			String updateServerUrl = BaseApplication.default_ip + context.getResources().getString(R.string.update_server);
			String jsonString = ReadWebJsonUtils.readParse(updateServerUrl);
			// Only the first row's verName and verCode are read.
			ArrayList<LinkedHashMap<String, String>> resultList = ReadWebJsonUtils.analysis(jsonString, paramsList);
			if (resultList.size() != 0) {
				newVerName = resultList.get(0).get("verName");
				// 服务器上的版本号
				result = Integer.parseInt(resultList.get(0).get("verCode"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// 判断是否需要更新
	@SuppressWarnings("unused")
	private boolean judgeNeedUpdate(int newVerCode) throws PackageManager.NameNotFoundException {
		boolean result = false;
		// Looks up BaseApplication.basePackage, not necessarily the running package.
		// NameNotFoundException goes to doInBackground, which catches it and leaves needUpdate
		// false.
		PackageInfo info = context.getPackageManager().getPackageInfo(BaseApplication.basePackage, 0);
		String versionName = info.versionName;
		int versionCode = info.versionCode;

		testV = versionName;
		testC = versionCode;
		testNc = newVerCode;
		// A server code of 12 against an installed 11 means an update is needed; an equal, lower
		// or -1 code does not.
		if (newVerCode > versionCode) {
			result = true;
		}
		return result;
	}

}
