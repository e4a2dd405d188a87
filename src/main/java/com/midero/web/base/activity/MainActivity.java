/*
 * Shows a four-tab bottom bar of radio buttons that swaps one of four fragments into the
 * id_content container. The selected tab index lives in the static fragmentName, so it outlives
 * this activity instance. onCreate and onResume both call initViews, which reads that index,
 * re-commits the matching fragment and checks its button. onClick updates the same index after
 * switching, and dispatchKeyEvent implements a two-press exit that closes the activities on the
 * application stack.
 */
package com.midero.web.base.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.zaldetor.base.utils.ViewUtil;
import com.midero.web.base.application.BaseApplication;
import com.midero.web.base.fragment.InvestFragment;
import com.midero.web.base.fragment.MainFragment;
import com.midero.web.base.fragment.SettingFragment;
import com.midero.web.base.fragment.UserCenterFragment;
import com.midero.weiyin.R;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	public static final int TYPE_NEWS = 1;
	public static final int TYPE_DISCOVER = 2;
	public static final int TYPE_USERCENTER = 3;
	public static final int TYPE_SETTING = 4;


	// Fragment
	private MainFragment mainFragment;
	private InvestFragment investFragment;
	private UserCenterFragment userCenterFragment;
	private SettingFragment settingFragment;

	private RadioButton mTabHome; // 首页
	private RadioButton mTabTouzi; // 我要投资
	private RadioButton mTabCaifu; // 钱袋包

	private RadioButton tab_bottom_tao; // 设置
	/**
	 * Tab index 0 to 3, in the order home, invest, purse and settings; because it is static, it
	 * survives recreation of the activity and is restored by initViews.
	 */
	public static Integer fragmentName = 0; // 当前选中的Fragment


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		// 绑定主页面底部导航栏的按钮事件
		mTabHome = (RadioButton) findViewById(R.id.tab_bottom_home);
		mTabHome.setOnClickListener(this);
		mTabTouzi = (RadioButton) findViewById(R.id.tab_bottom_touzi);
		mTabTouzi.setOnClickListener(this);
		mTabCaifu = (RadioButton) findViewById(R.id.tab_bottom_caifu);
		mTabCaifu.setOnClickListener(this);
		tab_bottom_tao = (RadioButton) findViewById(R.id.tab_bottom_tao);
		tab_bottom_tao.setOnClickListener(this);

		// The four fragments are created once per activity and reused on every switch; re-adding
		// one after a replace runs its onCreateView again, which reloads its page.
		mainFragment = new MainFragment();
		investFragment = new InvestFragment();
		userCenterFragment = new UserCenterFragment();
		settingFragment = new SettingFragment();

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate, so a fresh start commits the selected fragment twice; on
		// return from another activity it restores the tab stored in fragmentName.
		initViews();
	}

	/**
	 * 初始化
	 */
	private void initViews(){
		// 查看当前选中的是哪一个，让它显示该选中状态
		if (fragmentName == 0) {
			switchView(mainFragment);
			changestyle(mTabHome);
		} else if (fragmentName ==1) {
			switchView(investFragment);
			changestyle(mTabTouzi);
		} else if (fragmentName ==2) {
			switchView(userCenterFragment);
			changestyle(mTabCaifu);
		} else if (fragmentName ==3) {
			switchView(settingFragment);
			changestyle(tab_bottom_tao);
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 点击首页
			case R.id.tab_bottom_home:
				switchView(mainFragment);
				changestyle(mTabHome);
				fragmentName = 0;
				break;
			case R.id.tab_bottom_touzi:
				switchView(investFragment);
				changestyle(mTabTouzi);
				fragmentName = 1;
				break;
			case R.id.tab_bottom_caifu:
				switchView(userCenterFragment);
				changestyle(mTabCaifu);
				fragmentName = 2;
				break;
			case R.id.tab_bottom_tao:
				switchView(settingFragment);
				changestyle(tab_bottom_tao);
				fragmentName = 3;
				break;
		}

	}

	/**
	 * 切换Fragment的界面
	 */
	private void switchView(Fragment fragment) {
		// replace removes whatever fragment sits in id_content, so only one tab's fragment is
		// attached at a time.
		getFragmentManager().beginTransaction().replace(R.id.id_content, fragment).commit();
	}

	/**
	 * 改变导航
	 */
	public void changestyle(RadioButton rbView) {

		rbView.setChecked(true);
	}

	/**
	 * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
	 * the first press show the hint.
	 */
	private long exitTime = 0;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag = false;
		// Only ACTION_DOWN is handled here; the matching key-up goes to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: presses at t and t+1500 ms exit; a second press at t+2500 ms shows the hint
			// again and restarts the two-second window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				ViewUtil.showToast(MainActivity.this, "再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				// shutdownActivities finishes and removes every activity pushed onto the
				// application stack, then this activity finishes too.
				BaseApplication.getInstance().shutdownActivities();
				finish();
			}
			flag = true;
		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}
}
