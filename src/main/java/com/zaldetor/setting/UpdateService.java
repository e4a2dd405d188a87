package com.zaldetor.setting;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
			InputStream in = new URL(apkUrl).openStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] b = new byte[4096];
			int len;
			while ((len = in.read(b)) != -1) {
				out.write(b, 0, len);
			}
			in.close();
			out.close();
			// 打开安装界面
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(install);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
