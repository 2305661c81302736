/*
 * Shows a full-screen feedback popup with a text field, and reports either the entered text or a
 * close event to an EstimateListener. A list of blocked words is parsed once in init from JSON
 * stored under the "Sensitive" preference key. Commit checks first for empty text, then checks
 * each blocked word as a substring, and only then dismisses and calls EstimateClick. Close instead
 * increments a counter stored under "survey" and calls mainDis. Both handlers call the listener
 * directly, so setEstimateListener must run before either control is tapped.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.bean.SensitiveBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.Tools;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 主页评价框
 */
public class Main_Estimate_Popwindows extends PopupWindow {
    ImageView close_iv;
    EditText estmate_edt;
    TextView commit_tv;
    EstimateListener estimateListener;
    BaseBean<SensitiveBean> versionBeanBaseBean;
    /**
     * This stays null when nothing is stored or the stored response was not successful, and the
     * commit handler then skips the word check.
     */
    private List<String> sensitiveRowsBeanList;


    public Main_Estimate_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }


    void init(Context mContext, View parent) {

        View popView = View.inflate(mContext, R.layout.popwindows_main_estimate, null);
        ButterKnife.bind(this, popView);
        popView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        commit_tv = popView.findViewById(R.id.commit_tv);
        estmate_edt = popView.findViewById(R.id.estmate_edt);
        close_iv = popView.findViewById(R.id.close_iv);
        // The stored JSON is parsed into the same BaseBean wrapper used for responses. The rows
        // are kept only when isSuccess reports true.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sen = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            versionBeanBaseBean = GsonHelper.gson.fromJson(sen, type);
            if (versionBeanBaseBean.isSuccess())
                sensitiveRowsBeanList = versionBeanBaseBean.getData().getRows();
        }

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                // The counter is stored as a string and a missing value counts as 0. So the first
                // close stores "1", and a stored "2" becomes "3".
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey") != null) {
                    count = Integer.valueOf(Tools.getSharedPreferencesValues(AppContext.applicationContext, "survey"));
                }
                count++;
                Tools.setSharedPreferencesValues(mContext, "survey", "" + count);
                // The listener is notified before dismiss here, which is the reverse of the order
                // the commit path uses.
                estimateListener.mainDis();
                dismiss();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text only shows a toast, and the window stays open.
                if (Tools.isEmpty(estmate_edt.getText().toString())) {
                    Toast.makeText(mContext, "请填写内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (sensitiveRowsBeanList != null) {
                        for (int i = 0; i < sensitiveRowsBeanList.size(); i++) {
                            // This is a plain substring test. With the blocked word "ab", the text
                            // "xaby" is rejected. The first match shows the toast and returns, so
                            // the window stays open for editing.
                            if (estmate_edt.getText().toString().contains(sensitiveRowsBeanList.get(i))) {
                                Toast.makeText(mContext, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // This point is reached only when every word in the list is absent from the
                    // text, or when there is no list.
                    dismiss();
                    estimateListener.EstimateClick(estmate_edt.getText().toString());
                }
            }
        });
    }

    public void setEstimateListener(EstimateListener l) {
        this.estimateListener = l;
    }


    public interface EstimateListener {
        void EstimateClick(String value);


        void mainDis();
    }

}
