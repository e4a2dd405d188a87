/*
 * Builds a title-less dialog from the dialog_normal layout with a title, a message and one
 * positive button. The Builder collects values through chained setters. create reads them once,
 * fills the views with ids title, message and positiveButton, and returns the dialog without
 * showing it.
 */
package com.zaldetor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.midero.weiyin.R;

/**
 * 自定义提示框
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			// The no-title feature has to be requested before setContentView, because Android
			// rejects window features requested after the content is set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_normal);
			((TextView) dialog.findViewById(R.id.title)).setText(title);
			((TextView) dialog.findViewById(R.id.message)).setText(message);
			Button positiveButton = (Button) dialog.findViewById(R.id.positiveButton);
			positiveButton.setText(positiveButtonText);
			// The listener, if one was given, runs first with BUTTON_POSITIVE. The dialog is
			// dismissed either way, so a null listener just closes it.
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (positiveButtonClickListener != null) {
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
					dialog.dismiss();
				}
			});
			return dialog;
		}
	}
}
