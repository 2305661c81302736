/*
 * Bottom popup for picking one or more refund reasons from three toggle buttons, plus optional
 * free text, then handing the joined reason string to a refundListener. Each button keeps its
 * selection state in its view tag: null means unselected, 1 means selected, and the background
 * swaps to match. A sensitive-word list is read once in init from the shared preference
 * "Sensitive" and is checked on commit only when free text was typed. The listener must be set
 * with setRefundListener before a commit can succeed, because the commit handler calls it
 * directly.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

public class Wait_Decided_Refund_Popwindosw extends PopupWindow{
    TextView commit_tv,refund_tv,refund_tv1,refund_tv2;
    refundListener refundListener;
    EditText evalute_edt;
    ImageView close_iv;
    /**
     * Words that block a commit when found in the reason. Stays null if the preference is empty or
     * the stored response is not successful, and in that case no word check is done.
     */
    private List<String> sensitiveRowsBeanList;
    BaseBean<SensitiveBean> versionBeanBaseBean;
    /**
     * Rebuilt from scratch on every commit, so a rejected earlier attempt leaves nothing behind.
     */
    private String reason="";
    public Wait_Decided_Refund_Popwindosw(Context context, View anchor) {
        super(context);
        init(context, anchor);
    }
    public void setRefundListener(refundListener refundListener) {
        this.refundListener = refundListener;
    }
    void init(Context context, View anchor){
        View view = View.inflate(context, R.layout.popwindosw_wait_decided_refund,null);
        ButterKnife.bind(this,view);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(anim);
// 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
// 设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
// 设置背景
        setBackgroundDrawable(new BitmapDrawable());
// 设置可以获取焦点
        setFocusable(true);
// 设置可以触摸弹出框以外的区域
        setOutsideTouchable(true);
// 设置popupwindow内容为布局
        setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0,0);
        commit_tv=view.findViewById(R.id.commit_tv);
        refund_tv=view.findViewById(R.id.refund_tv);
        refund_tv2=view.findViewById(R.id.refund_tv2);
        evalute_edt=view.findViewById(R.id.evalute_edt);
        refund_tv1=view.findViewById(R.id.refund_tv1);
        close_iv=view.findViewById(R.id.close_iv);

        // The preference holds a JSON-encoded BaseBean<SensitiveBean>. The TypeToken keeps the
        // generic type so Gson can build the nested SensitiveBean.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"Sensitive"))){
            String Sensitive=Tools.getSharedPreferencesValues(AppContext.applicationContext,"Sensitive");
            Type jsonType = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            versionBeanBaseBean = GsonHelper.gson.fromJson(Sensitive, jsonType);
            if (versionBeanBaseBean.isSuccess()){
                sensitiveRowsBeanList= versionBeanBaseBean.getData().getRows();
            }
        }

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        refund_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: a null tag means unselected, so the first tap selects the button (tag 1,
                // highlighted background) and the next tap clears it (tag null, gray background).
                // refund_tv1 and refund_tv below work the same way.
                if (null==refund_tv2.getTag()){
                    refund_tv2.setTag(1);
                    refund_tv2.setBackground(context.getResources().getDrawable(R.drawable.boder_all__heart__10));
                }else{
                    refund_tv2.setTag(null);
                    refund_tv2.setBackground(context.getResources().getDrawable(R.drawable.boder_all__heart_gray_10));
                }
            }
        });
        refund_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null==refund_tv1.getTag()){
                    refund_tv1.setTag(1);
                    refund_tv1.setBackground(context.getResources().getDrawable(R.drawable.boder_all__heart__10));
                }else{
                    refund_tv1.setTag(null);
                    refund_tv1.setBackground(context.getResources().getDrawable(R.drawable.boder_all__heart_gray_10));
                }
            }
        });
        refund_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null==refund_tv.getTag()){
                    refund_tv.setTag(1);
                    refund_tv.setBackground(context.getResources().getDrawable(R.drawable.boder_all__heart__10));
                }else{
                    refund_tv.setTag(null);
                    refund_tv.setBackground(context.getResources().getDrawable(R.drawable.boder_all__heart_gray_10));
                }
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the three buttons must be selected; free text alone is not
                // enough to commit.
                if (refund_tv.getTag()==null&&refund_tv1.getTag()==null&&refund_tv2.getTag()==null) {
                    Toast.makeText(context,"请选择退款原因",Toast.LENGTH_SHORT).show();
                }else{
                    // Selected reasons are appended in a fixed order, refund_tv, refund_tv1,
                    // refund_tv2, each followed by 、. Example: with refund_tv reading A and
                    // refund_tv2 reading C selected, reason becomes A、C、, and typing x then gives
                    // A、C、 补充原因：x.
                    reason="";
                    if (refund_tv.getTag()!=null){
                        reason=refund_tv.getText().toString()+"、";
                    }
                    if (refund_tv1.getTag()!=null){
                        reason=reason+refund_tv1.getText().toString()+"、";
                    }
                    if (refund_tv2.getTag()!=null){
                        reason=reason+refund_tv2.getText().toString()+"、";
                    }
                    if (!Tools.isEmpty(evalute_edt.getText().toString())){
                        reason=reason+" 补充原因："+evalute_edt.getText().toString();
                        // The word check runs on the whole reason, so a banned word in a button's
                        // own text also blocks the commit, but only when free text is non-empty.
                        // The first match shows a toast and returns, which keeps the popup open.
                        if (sensitiveRowsBeanList!=null) {
                            for (int i = 0; i < sensitiveRowsBeanList.size(); i++) {
                                if (reason.contains(sensitiveRowsBeanList.get(i))) {
                                    Toast.makeText(context,"内容包含平台敏感词，请重新编辑!",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    // Reached only when no banned word matched. Without free text the listener
                    // receives the string with its trailing 、.
                    refundListener.Onclick(reason);
                    dismiss();

                }
            }
        });
    }
public interface refundListener {
    void Onclick( String reason);
}
}
