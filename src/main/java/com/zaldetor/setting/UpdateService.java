/*
 * Downloads the installer from BaseApplication.default_ip plus the update_apk string into the
 * app's external files directory, naming the file after the address's last path segment, then asks
 * the system to install it. IntentService runs this on a worker thread. An IOException is printed
 * and nothing is installed.
 */
package com.zaldetor.setting;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.midero.web.base.application.BaseApplication;
import com.zaldetor.base.utils.HttpUtil;
import com.midero.weiyin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * 下载新版本安装包，完成后打开安装界面（UpdateTask.ACTION 启动）
 */
public class UpdateService extends IntentService {

	public UpdateService() {
		super("UpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String apkUrl = BaseApplication.default_ip + getString(R.string.update_apk);
		File file = new File(getExternalFilesDir(null), Uri.parse(apkUrl).getLastPathSegment());
		try {
			HttpUtil.copy(new URL(apkUrl).openStream(), new FileOutputStream(file));
			// 打开安装界面
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// Needed because the activity is started from a service context, which has no task of
			// its own.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(install);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
