/*
 * Passes toast text or resource ids to AppToast and drops null or empty text first. A private
 * builder can also inflate a centered toast from the toast layout.
 */
package com.tm.match.mobileclient_2021_11_4.learn.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.mobileclient_2021_11_4.learn.MyApplication;

public class ToastUtil {
	static Toast toast;
	static TextView textView;
	private static Toast createToast(Context context, String msg){
		// Uses the application instance when no context is given, so inflation still has a
		// context.
		if(context == null)
			context = MyApplication.getInstance();
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		View layout = null;
		try {
			layout = LayoutInflater.from(context).inflate(
					R.layout.toast, null);
			TextView text = layout.findViewById(R.id.text);
			toast.setView(layout);
			text.setText(msg);
		} catch (InflateException e) {
			e.printStackTrace();
		}
		
		return toast;
	}
	public static void showToast(Context context, String msg) {
		// TextUtils.isEmpty is true for both null and empty text, so neither is shown.
		if (TextUtils.isEmpty(msg))
			return;
		AppToast.show(msg);
	}
	/**
	 * Has no empty check; the resource id goes to AppToast unchanged.
	 */
	public static void showToast(int resId) {
		AppToast.show(resId);
	}
	public static void showToast(String msg) {
		if (TextUtils.isEmpty(msg))
			return;
		AppToast.show(msg);
	}
	/**
	 * Same empty check, but uses AppToast's long display.
	 */
	public static void showLong(String msg) {
		if (TextUtils.isEmpty(msg))
			return;
		AppToast.showLong(msg);
	}
}
