/*
 * User-center tab: loads mainpage_url plus "user/userinfo/index" into a WebView inflated from the
 * same invest_fragment layout that InvestFragment uses. It handles the page the same way: page
 * navigations open in ChildActivity, and load errors show the bundled error.html. The page can log
 * out by calling goLogin through the "UserCenterFragment" bridge.
 */
package com.midero.web.base.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.web.login.activity.LoginActivity;
import com.midero.weiyin.R;

/**
 * 个人中心fragment
 *
 *
 */
public class UserCenterFragment extends Fragment {
	private View mainView;
	private TextView bt_tv;
	private WebView main_web;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		mainView = inflater.inflate(R.layout.invest_fragment, container, false);
		main_web = (WebView) mainView.findViewById(R.id.main_web);
		main_web.getSettings().setJavaScriptEnabled(true);
		main_web.setWebChromeClient(new WebChromeClient());
		// This client is replaced by the anonymous one set next, so only that client's callbacks
		// take effect.
		main_web.setWebViewClient(new WebViewClient());

		main_web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(getActivity().getApplicationContext(), ChildActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
				// Returning true keeps the user center page in place while each followed link
				// starts a new ChildActivity.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				main_web.loadUrl("file:///android_asset/error.html");
			}
		});
		main_web.loadUrl(BaseApplication.mainpage_url + "user/userinfo/index");
		main_web.setInitialScale(100);
		main_web.addJavascriptInterface(this, "UserCenterFragment");
		return mainView;
	}

	/**
	 * userLogout
	 */
	@JavascriptInterface
	public void goLogin(){
		// 注销：清除保存的用户，保留已打开过引导页
		BaseApplication.getERPData(getActivity()).edit().clear().putString("ifFirstUse", "no").commit();
		// Clearing and writing in one commit leaves only ifFirstUse, so saved user fields read
		// back as their defaults; unlike SettingFragment.goLogin, this does not call
		// destoryAllActivity, and only the host activity is finished here.
		startActivity(new Intent(getActivity(), LoginActivity.class));
		getActivity().finish();
	}
}
