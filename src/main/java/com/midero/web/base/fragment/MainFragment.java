/*
 * Home tab: loads the home page into a WebView wrapped in a pull-to-refresh layout, and shows
 * either a login button or a welcome line depending on saved credentials. The name and password
 * read from shared preferences at view creation are kept in fields. They are later passed into the
 * page's loginapp script when the page calls doLogin through the "MainFragment" bridge. Links
 * opened by the page go to ChildActivity, and a finished load stops the refresh spinner.
 */
package com.midero.web.base.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.web.login.activity.LoginActivity;
import com.midero.weiyin.R;

/**
 * 首页fragment
 * 
 * 
 */
public class MainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	private WebView main_web;

	private SwipeRefreshLayout mSwipeLayout;
	private TextView tv_userName, tvBaseBarTitle;
	private Button btn_login;
	private View view;
	private ProgressBar load_pro;
	private String name,password;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.main_fragment, container, false);
		main_web = (WebView) view.findViewById(R.id.main_web);
		main_web.getSettings().setLoadsImagesAutomatically(true);
		main_web.getSettings().setJavaScriptEnabled(true);
		main_web.setWebChromeClient(new WebChromeClient());
		main_web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(getActivity().getApplicationContext(), ChildActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// mSwipeLayout is assigned later in onCreateView; this callback arrives on the UI
				// thread after onCreateView has returned, so the field is set by then.
				mSwipeLayout.setRefreshing(false);
			}

			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				main_web.loadUrl("file:///android_asset/error.html");
			}
		});
		// The base url comes straight from the string resource, the same resource BaseApplication
		// copies into mainpage_url.
		main_web.loadUrl( getResources().getText(R.string.mainpage_url).toString() + "mainapp?visitType=1");
		main_web.setInitialScale(100);
		main_web.addJavascriptInterface(this, "MainFragment");

		SharedPreferences sharedPreferences = BaseApplication
				.getERPData(getActivity());
		name = sharedPreferences.getString(
				BaseApplication.USER_NAME, "");
		password = sharedPreferences.getString(
				BaseApplication.USER_PASSWORD, "");

		mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		mSwipeLayout.setOnRefreshListener(this);
		mSwipeLayout.setColorScheme(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);

		tv_userName = (TextView)view.findViewById(R.id.tv_userName);
		btn_login = (Button)view.findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);

		tvBaseBarTitle = (TextView) view.findViewById(R.id.tvBaseBarTitle);
		tvBaseBarTitle.setOnClickListener(this);

		// Both name and password must be non-empty to count as logged in; if either is empty, the
		// login button is shown instead.
		if(name.equals("") || password.equals("")){
			btn_login.setVisibility(View.VISIBLE);
			tv_userName.setVisibility(View.GONE);
		}else{
			btn_login.setVisibility(View.GONE);
			tv_userName.setVisibility(View.VISIBLE);
			tv_userName.setText("欢迎回来：" + name);
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 去登录，关闭主页面
			case R.id.btn_login:
				startActivity(new Intent(getActivity(), LoginActivity.class));
				// The host activity finishes after starting login, so pressing back in the login
				// screen does not return here.
				getActivity().finish();
				break;
		}
	}

	@Override
	public void onRefresh() {
		// 重新加载，onPageFinished 里停止刷新
		main_web.reload();
	}

	@JavascriptInterface
	public void doLogin(){
		main_web.loadUrl("javascript:loginapp('"+ escapeJs(name) +"',"+"'"+ escapeJs(password) +"')");
	}

	/**
	 * 转义单引号字符串中的特殊字符，防止注入脚本
	 */
	private static String escapeJs(String value) {
		// A null value becomes the four letters null placed inside the quotes, so the script
		// receives the string 'null'.
		if (value == null) {
			return "null";
		}
		// The backslash is replaced first so the backslashes added for quotes and line breaks are
		// not doubled; for example, a'b\c becomes a\'b\\c.
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

}
