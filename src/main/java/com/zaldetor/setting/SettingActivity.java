/*
 * Settings screen that shows the installed version name and uses this activity as the click
 * listener for its rows. A click on the version row starts a background update check. A click on
 * the logout text asks for confirmation, then wipes the stored preferences and closes all
 * activities through BaseApplication.
 */
package com.zaldetor.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetor.base.utils.SysUtils;
import com.midero.web.base.activity.BaseActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

public class SettingActivity extends BaseActivity {

	private LinearLayout ly_lockPattern;
	private LinearLayout ly_ver;
	private TextView tv_logout;
	private TextView tv_vername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_fragment);
		ly_ver = (LinearLayout) findViewById(R.id.ly_ver);
		ly_ver.setOnClickListener(this);
		ly_lockPattern = (LinearLayout) findViewById(R.id.ly_lockPattern);
		ly_lockPattern.setOnClickListener(this);
		tv_logout = (TextView) findViewById(R.id.tv_logout);
		tv_logout.setOnClickListener(this);

		tv_vername = (TextView) findViewById(R.id.tv_vername);
		tv_vername.setText("当前版本" + SysUtils.getAppVersionName(getApplicationContext()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_ver:
			try {
				// The activity is needed to show the update dialog and start the download service.
				// The application context is used for package and resource lookups in the
				// background.
				UpdateTask updateTask = new UpdateTask(this, getApplicationContext());
				updateTask.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_logout:
			// 提示框
			new AlertDialog.Builder(this).setTitle("确认").setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences sharedPreferences = BaseApplication.getERPData(getApplicationContext());
					SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
					// Clearing removes every stored value, and "ifFirstUse" is written back
					// afterwards, so it is the only entry kept.
					editor.clear();
					editor.putString("ifFirstUse", "no");
					// commit writes to storage synchronously, so the cleared state is saved before
					// destoryAllActivity closes the screens.
					editor.commit();// 提交修改
					BaseApplication.destoryAllActivity();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).setTitle("提示").setMessage("确定要注销当前用户么？").show();
			break;
		}
	}
}
