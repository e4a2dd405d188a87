/*
 * Base for the app's activities. Each instance registers itself with BaseApplication in onCreate
 * and unregisters in onDestroy, so the application can close all open screens together. Background
 * work goes in doRun, which MyThread runs. Results come back as Messages to myhandler, which
 * passes them to doHandleMessage on the main thread.
 */
package com.midero.web.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.midero.web.base.application.BaseApplication;

/**
 * 所有Activity的基类：后台线程、主线程消息处理
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	// 主线程的Handler，消息交给doHandleMessage处理
	protected Handler myhandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			doHandleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 压入栈，退出程序时统一关闭
		BaseApplication.getInstance().push(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistered first, so the application's stack stops holding this activity while it is
		// torn down.
		BaseApplication.remove(this);
		super.onDestroy();
	}

	/**
	 * 初始化数据（后台线程中调用）
	 */
	public void initData() {
	}

	/**
	 * 后台线程执行的内容
	 */
	public void doRun() {
	}

	/**
	 * 处理主线程消息
	 */
	public void doHandleMessage(Message msg) {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 后台线程
	 */
	public class MyThread extends Thread {
		@Override
		public void run() {
			// doRun runs on this thread, not the main one, so views should be touched only through
			// messages to myhandler.
			doRun();
		}
	}
}
