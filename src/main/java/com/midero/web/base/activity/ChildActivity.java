/*
 * Hosts one web page in a ChildFragment, chosen by the launching intent's "url" extra, and turns
 * the back key into web history navigation. onCreate first registers the activity by class name in
 * the application's destroy map, so a later destoryAllActivity call can finish it. It then hands
 * the url to the fragment before committing the fragment into the main_web container.
 */
package com.midero.web.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midero.web.base.application.BaseApplication;
import com.midero.web.base.fragment.ChildFragment;
import com.midero.weiyin.R;

public class ChildActivity extends BaseActivity implements View.OnClickListener{
	public static final int TYPE_NEWS = 1;
	public static final int TYPE_DISCOVER = 2;
	public static final int TYPE_USERCENTER = 3;
	private int type = TYPE_NEWS;

	private ChildFragment childFragment;

	private LinearLayout main_web;

	private ImageView news_back;
	
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.addDestoryActivity(ChildActivity.this, this.getClass().getName());
		setContentView(R.layout.child_activity);
		main_web = (LinearLayout) findViewById(R.id.main_web);
		childFragment = new ChildFragment();
		// The starting url is kept so doBack can tell when the fragment has returned to the first
		// page.
		url = getIntent().getStringExtra("url");
		childFragment.setUrl(url);
		getFragmentManager().beginTransaction().replace(R.id.main_web, childFragment).commit();
		initView();
	}

	private void initView() {
	}

	/**
	 * 点击事件处理中心
	 */
	@Override
	public void onClick(View v) {
	}
	/**
	 * 监听返回键：回到起始页时关闭，否则网页后退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Only the first event of a back press is handled here; repeated events from a held key
		// fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			doBack();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	private void doBack(){
		String nowUrl = childFragment.getUrl();
		// If the current url equals the launch url, there is no earlier page in this activity, so
		// the activity finishes; otherwise the WebView steps back in its history.
		if(nowUrl.equals(url)){
			finish();
		}else{
			if(childFragment.getMainWeb() != null){
				childFragment.getMainWeb().goBack();
			}

		}
	}

}
