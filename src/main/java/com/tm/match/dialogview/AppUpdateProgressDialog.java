package com.tm.match.dialogview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 下载新版本时的进度对话框（不可点外部关闭）。
 */
public class AppUpdateProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressTv;

    public AppUpdateProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.app_update_progress_dialog);
        setCanceledOnTouchOutside(false);
        progressBar = findViewById(R.id.update_progress_bar);
        progressTv = findViewById(R.id.update_progress_tv);
    }

    /** 下载进度，0～100。 */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressTv.setText(progress + "%");
    }
}
