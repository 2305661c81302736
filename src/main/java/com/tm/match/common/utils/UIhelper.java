package com.tm.match.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.common.AppContext;

/**
 * 界面小工具：提示（Toast）与加载中对话框。
 */
public class UIhelper {
    private static Dialog loadingDialog;

    public static void ToastMessage(String msg) {
        Toast.makeText(AppContext.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载中对话框（同一时间只有一个）。
     */
    public static void showLoadingDialog(Context context) {
        stopLoadingDialog();
        loadingDialog = new Dialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * 关闭加载中对话框。
     */
    public static void stopLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
