/*
 * Shows a splash screen and, when a name and password were saved earlier, signs in with them
 * automatically. onCreate calls checkHasLogined, which fills name and password from the
 * BaseApplication.getERPData preferences. If either value is empty, it goes straight to
 * LoginActivity; otherwise it starts a two-second countdown whose onFinish starts a MyThread.
 * doRun calls initData, which posts the saved credentials to doLogin_app and reports a what code
 * to myhandler. doHandleMessage opens MainActivity on 1; on an error code it shows a toast and
 * falls back to LoginActivity.
 */
package com.midero.web.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.widget.Toast;

import com.zaldetor.base.model.User;
import com.zaldetor.base.utils.HttpUtil;
import com.midero.web.base.activity.BaseActivity;
import com.midero.web.base.activity.MainActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 启动页面
 */
public class SplanshActivity extends BaseActivity {
	/**
	 * Set by checkHasLogined before the countdown starts, so by the time the countdown ends they
	 * hold the stored values.
	 */
	private String name;
	private String password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_splansh_activity);

		if (!checkHasLogined()) {// 如果没有登陆过，那么跳转到登陆界面
			Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
			finish();
		} else {
			// Only this branch starts the timer, so the automatic login happens only when both
			// stored values are non-empty.
			countDownTimer.start();
		}
	}

	@Override
	public void initData() {
		super.initData();

		int messageFlage = -999;
		Message msg = new Message();
		try {
			// 参数按表单编码，放在请求体里，不进网址
			String nameAndPass="userName="+URLEncoder.encode(name, "UTF-8")+"&password="+URLEncoder.encode(password, "UTF-8");
			String url=BaseApplication.default_ip+"resource/doLogin_app";
			JSONObject jsonObject=HttpUtil.httpRequest(url, "POST", nameAndPass);
			// A missing code or message key makes org.json throw, so such responses end as code
			// -999.
			if(jsonObject.get("code").toString().equals("SUCCESS")){
				User user=com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("user"),User.class);
				if(user!=null){
					// The stored password is put back on the response user before it is handed to
					// saveUserInfo.
					user.setPassword(password);
					BaseApplication.saveUserInfo(user, getApplicationContext());
					messageFlage = 1;
					msg.what = messageFlage;
					myhandler.sendMessage(msg);
				}
			}else{
				messageFlage = 2;
				Bundle bundle = new Bundle();
				bundle.putString("message",jsonObject.get("message").toString());
				msg.what = messageFlage;
				msg.setData(bundle);
				myhandler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Any exception maps to -999, which doHandleMessage answers by returning to
			// LoginActivity.
			e.printStackTrace();
			messageFlage = -999;
			msg.what = messageFlage;
			myhandler.sendMessage(msg);
		}
	}


	@Override
	public void doRun() {
		super.doRun();
		// 初始化数据
		initData();
	}

	@Override
	public void doHandleMessage(Message msg) {
		super.doHandleMessage(msg);
		switch (msg.what) {
		case 0:// 通知主界面更新
			break;
		case 1:
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(i);
			finish();
			break;
		case 2:
			Toast toast = Toast.makeText(getApplicationContext(), msg.getData().getString("message"), Toast.LENGTH_SHORT);
			toast.show();
			// i is declared in case 1, but its scope is the whole switch block, so later cases can
			// assign it without declaring it again.
			i = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(i);
			finish();
			break;
		case -999:
			Toast toast2 = Toast.makeText(getApplicationContext(), "系统出错", Toast.LENGTH_SHORT);
			toast2.show();
			i = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(i);
			finish();
			break;
		// Codes 108, 109 and 1000 follow the same pattern as 2: a toast, then LoginActivity
		// replaces this screen.
		case 108://密码已失效
			Toast toast3 = Toast.makeText(getApplicationContext(), "密码已失效", Toast.LENGTH_SHORT);
			toast3.show();
			i = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(i);
			finish();
			break;
		case 109://用户名已失效
			Toast toast4 = Toast.makeText(getApplicationContext(), "用户名已失效", Toast.LENGTH_SHORT);
			toast4.show();
			i = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(i);
			finish();
			break;
		case 1000://网络连接异常
			Toast toast5 = Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT);
			toast5.show();
			i = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(i);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs for 2000 ms with a tick every 1000 ms. onTick does nothing, so only onFinish matters,
	 * and it starts the login thread about two seconds after start. As a field initializer, the
	 * timer already exists when onCreate calls start.
	 */
	CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
		public void onTick(long millisUntilFinished) {
		}
		public void onFinish() {
			MyThread mThread = new MyThread();
			mThread.start();
		}
	};

	/**
	 * 函数名： checkHasLogined 函数功能： 检测是否已经登陆，如果已经登陆，重新进入系统后，直接登陆
	 * 
	 * @return
	 */
	private boolean checkHasLogined() {
		// As a side effect, this leaves the values it reads in name and password for initData.
		SharedPreferences sharedPreferences = BaseApplication.getERPData(getApplicationContext());
		name = sharedPreferences.getString(BaseApplication.USER_NAME, "");
		password = sharedPreferences.getString(BaseApplication.USER_PASSWORD, "");
		// A missing key reads as an empty string, and there is no trimming; for example, a stored
		// name with an empty password returns false.
		return !name.equals("") && !password.equals("");
	}
}
