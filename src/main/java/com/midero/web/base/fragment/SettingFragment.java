/*
 * Settings tab with a version label, an update row, a logout row, and a WebView loaded from
 * mainpage_url plus "temp". Logout takes two steps: the confirm dialog runs the page's logout()
 * script, and goLogin, exposed to that page as "SettingFragment", clears the preferences. goLogin
 * then finishes the registered activities and opens the login screen.
 */
package com.midero.web.base.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetor.base.utils.SysUtils;
import com.zaldetor.setting.UpdateTask;
import com.midero.web.base.application.BaseApplication;
import com.midero.web.login.activity.LoginActivity;
import com.midero.weiyin.R;

public class SettingFragment extends Fragment implements View.OnClickListener {
	private LinearLayout ly_ver,ly_lockPattern;// 版本更新和手势密码
    private TextView tv_logout,tv_vername;// 注销按钮和版本名
    private WebView main_web;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.setting_fragment, container, false);
		ly_ver = (LinearLayout) view.findViewById(R.id.ly_ver);
		ly_ver.setOnClickListener(this);
        ly_lockPattern = (LinearLayout) view.findViewById(R.id.ly_lockPattern);
        ly_lockPattern.setOnClickListener(this);
		tv_logout = (TextView) view.findViewById(R.id.tv_logout);
		tv_logout.setOnClickListener(this);
        tv_vername = (TextView) view.findViewById(R.id.tv_vername);
        tv_vername.setText("当前版本:" + SysUtils.getAppVersionName(getActivity()));

		main_web = (WebView) view.findViewById(R.id.main_web);
		main_web.getSettings().setJavaScriptEnabled(true);
		main_web.setWebChromeClient(new WebChromeClient());
		// Setting a plain WebViewClient makes links load inside this WebView rather than in an
		// outside browser.
		main_web.setWebViewClient(new WebViewClient());
		main_web.loadUrl(BaseApplication.mainpage_url + "temp");
		main_web.setInitialScale(100);
		main_web.addJavascriptInterface(this, "SettingFragment");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ly_ver:
				try {
					// Any exception thrown while constructing or starting UpdateTask is printed,
					// and the click then has no other effect.
					UpdateTask updateTask = new UpdateTask(getActivity(), getActivity());
					updateTask.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.tv_logout:
				// setTitle is called twice, so the later title "提示" is the one shown.
				new AlertDialog.Builder(getActivity())
						.setTitle("确认")
						.setIcon(android.R.drawable.ic_dialog_info)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Only the positive button acts; it calls the page's
										// logout function, so logout needs the "temp" page to be
										// loaded.
										main_web.loadUrl("javascript:logout()");
									}
								}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).setTitle("提示")
						.setMessage("确定要注销当前用户么？").show();
				break;
		}
	}

	/**
	 * userLogout
	 */
	@JavascriptInterface
	public void goLogin(){
		SharedPreferences sharedPreferences = BaseApplication
				.getERPData(getActivity());
		Editor editor = sharedPreferences.edit();
		// clear and putString go into the same commit, so the file ends up holding only
		// ifFirstUse.
		editor.clear();
		// 已经打开过本界面
		editor.putString("ifFirstUse", "no");
		editor.commit();
		// Finishes each activity registered by class name, such as ChildActivity instances, before
		// login opens; this fragment's own host activity is finished separately below.
		BaseApplication.destoryAllActivity();
		startActivity(new Intent(getActivity(), LoginActivity.class));
		getActivity().finish();
	}
}
