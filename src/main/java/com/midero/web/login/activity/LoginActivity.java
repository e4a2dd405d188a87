/*
 * Signs a user in from a name and password form. onClick checks that both fields are non-blank,
 * copies them into userName and password, and starts a MyThread. doRun calls initData, which posts
 * the form-encoded credentials to doLogin_app and sends the outcome to myhandler as a what code.
 * doHandleMessage turns that code into opening MainActivity (1), a toast with the server's text
 * (2) or a generic error toast (-999). toRegister and forgetPass close this screen and open
 * ChildActivity on a registration or password page.
 */
package com.midero.web.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetor.base.dao.UserDao;
import com.zaldetor.base.model.User;
import com.zaldetor.base.utils.HttpUtil;
import com.midero.web.base.activity.BaseActivity;
import com.midero.web.base.activity.ChildActivity;
import com.midero.web.base.activity.MainActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 登录界面
 */
@SuppressWarnings("deprecation")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText login_uname;
	private EditText login_upass;
	private TextView login_bt;
	private UserDao userDao;
	/**
	 * Set from the form in onClick and read by initData, which also re-encodes userName in place.
	 */
	private String userName;
	private String password;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		
		login_bt = (TextView) findViewById(R.id.login_bt);
		login_bt.setOnClickListener(this);
		userDao=new UserDao(getApplicationContext());
		initViews();
	}
	private void initViews() {
		login_bt = (TextView) findViewById(R.id.login_bt);
		login_bt.setOnClickListener(this);
		login_uname = (EditText) findViewById(R.id.login_uname);
		login_upass = (EditText) findViewById(R.id.login_upass);
	}
	@Override
	public void initData() {
		// 初始化数据
		super.initData();
		int messageFlage = -999;
		Message msg = new Message();
		try {
			userName=new String(userName.getBytes("UTF-8"), "ISO-8859-1");
			// 参数按表单编码，放在请求体里，不进网址
			String nameAndPass="userName="+URLEncoder.encode(userName, "UTF-8")+"&password="+URLEncoder.encode(password, "UTF-8");
			String url=BaseApplication.default_ip+"resource/doLogin_app";
			JSONObject jsonObject=HttpUtil.httpRequest(url, "POST", nameAndPass);
			// org.json's get throws when a key is missing, so a response without code, or a
			// failure without message, ends in the catch as code -999.
			if(jsonObject.get("code").toString().equals("SUCCESS")){
				// The user field is parsed again with fastjson into the User model; when that
				// gives null, no message is posted at all.
				User user=com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("user"),User.class);
				if(user!=null){
					// The response user gets the typed password before it is handed to
					// BaseApplication.saveUserInfo.
					user.setPassword(password);
					BaseApplication.saveUserInfo(user, getApplicationContext());
					messageFlage = 1;
					msg.what = messageFlage;
					myhandler.sendMessage(msg);
				}
			}else{
				// Any code other than SUCCESS counts as a rejection; the server's text travels in
				// the Bundle under message for the toast in case 2.
				Bundle bundle = new Bundle();
				messageFlage = 2;
				bundle.putString("message",jsonObject.get("message").toString());
				msg.what = messageFlage;
				msg.setData(bundle);
				myhandler.sendMessage(msg);
			}
		} catch (Exception e) {
			// Every exception, including encoding and parsing failures, maps to code -999.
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
		// 通知主界面更新
		Message msg = new Message();
		// A new Message is needed because the one in initData has already been sent; code 0 hits
		// an empty case in doHandleMessage, so it has no visible effect.
		msg.what = 0;
		myhandler.sendMessage(msg);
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
			// finish removes the login screen, so Back from MainActivity does not return to it.
			finish();
			break;

		case 2:
			Toast toast = Toast.makeText(getApplicationContext(), msg.getData().getString("message"),
					Toast.LENGTH_SHORT);
			toast.show();
			break;
		case -999:
			Toast toast2 = Toast.makeText(getApplicationContext(), "系统出错", Toast.LENGTH_SHORT);
			toast2.show();
			break;
		}
	}
	@Override
	public void onClick(View v) {
		//点击事件
		switch (v.getId()) {
		case R.id.login_bt:
			try {
				userName= login_uname.getText().toString();
				password= login_upass.getText().toString();
				// The blank check uses trim, but the untrimmed values are sent, so a name typed as
				// " bob " is posted with its spaces.
				if(userName.trim().equals("")||password.trim().equals("") ){
					Toast.makeText(getApplicationContext(), "用户名和密码不能为空！", Toast.LENGTH_SHORT).show();
				}else{
					MyThread mThread2 = new MyThread();
					mThread2.start();
				}
			} catch (Exception e) {
				// Only exceptions thrown while reading the fields or starting the thread reach
				// this toast; failures inside initData arrive as code -999.
				Toast.makeText(getApplicationContext(), "系统错误:请联系管理员!", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	//点击注册
	public void toRegister(View view){
		finish();
		// The query string passes visitType=1 to the page under mainpage_url.
		Intent intent=new Intent(getApplicationContext(),ChildActivity.class);
		intent.putExtra("url", BaseApplication.mainpage_url+"reg?visitType=1");
		startActivity(intent);
	}
	//点击忘密码
	public void forgetPass(View view){
		finish();
		Intent intent=new Intent(getApplicationContext(),ChildActivity.class);
		intent.putExtra("url", BaseApplication.mainpage_url+"getPwd?visitType=1");
		startActivity(intent);
	}
}
