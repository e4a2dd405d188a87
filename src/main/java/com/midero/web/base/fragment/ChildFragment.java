/*
 * Hosts a WebView page with JavaScript enabled that keeps followed links inside the same view.
 * When loading fails it swaps the page for the bundled error.html. The caller sets the address
 * with setUrl before the view is created, and onCreateView reads it once and loads it.
 */
package com.midero.web.base.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.midero.weiyin.R;

/**
 * 子页面fragment：在本页打开链接
 */
public class ChildFragment extends Fragment {

	private WebView main_web;
	private String url;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		main_web = (WebView) inflater.inflate(R.layout.child_fragment, container, false);
		main_web.getSettings().setJavaScriptEnabled(true);
		main_web.setWebChromeClient(new WebChromeClient());
		main_web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading here and returning true keeps navigation in this fragment, so no other
				// screen is opened; ChildActivityTest checks that no activity is started.
				view.loadUrl(url);
				return true;
			}

			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				main_web.loadUrl("file:///android_asset/error.html");
			}
		});
		main_web.loadUrl(url);
		return main_web;
	}

	/**
	 * Must be called before onCreateView, the only place url is read; later calls do not reload
	 * the page.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 当前显示的网址
	 */
	public String getUrl() {
		// Gives the WebView's current address, which differs from url after navigation; it works
		// only once onCreateView has run.
		return main_web.getUrl();
	}

	public WebView getMainWeb() {
		return main_web;
	}
}
