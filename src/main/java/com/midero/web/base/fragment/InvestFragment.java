/*
 * Shows the project list page in a WebView loaded from mainpage_url plus "invest/project/list".
 * Any navigation the page starts is intercepted and opened in a new ChildActivity, so this view
 * stays on the list. Load errors replace the page with the bundled error.html asset, and the
 * fragment is exposed to page scripts as "InvestFragment".
 */
package com.midero.web.base.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

/**
 * 投资列表fragment
 * 
 * 
 */
public class InvestFragment extends Fragment implements View.OnClickListener {

	private View mainView;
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
				// Returning true stops the WebView from loading the url itself; the new
				// ChildActivity loads it instead.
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
		main_web.loadUrl(BaseApplication.mainpage_url + "invest/project/list");
		main_web.setInitialScale(100);
		main_web.addJavascriptInterface(this, "InvestFragment");
		return mainView;
	}

	@Override
	public void onClick(View v) {
	}


}
