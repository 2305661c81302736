/*
 * Shows a full-screen daily sign-in popup with a styled rule text, a grid of sign days and a
 * button that posts a sign-in request. The constructor runs init, which shows the window and
 * caches day_tv and sign_rv; setSigns then fills the grid and the month count, so it must come
 * after construction. Tapping sig_in_tv calls Onclick, which sends the request through OkGo. On a
 * successful reply it notifies the SignInPop callback and closes the window, so setSignInPop must
 * be called before a reply arrives.
 */
package com.tm.match.view.popwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.SignViewBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.popwindows.SignInAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignInPopwindows extends PopupWindow {

    /**
     * Kept so setSigns can build the grid layout manager after construction.
     */
    Context mContext;
    TextView day_tv;
    RecyclerView sign_rv;
    SignInAdapter adapter;

    public SignInPopwindows(Context context, View parent) {
        super(context);
        this.mContext = context;
        init(context, parent);
    }

    /**
     * Builds a new SignInAdapter on each call from the sign list, thisDay, today and the device's
     * current date, then rewrites the count line; the count is signs.size(), so an empty list
     * shows 0.
     */
    public void setSigns(List<SignViewBean.SignsEntity> signs, String thisDay, int today) {

        // Formatted as year-month-day from the device clock and default time zone, and passed to
        // the adapter alongside thisDay.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        adapter = new SignInAdapter(signs, thisDay, today, date);
        // Four columns, so the adapter's items wrap into rows of four.
        sign_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        sign_rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("本月已积累打卡");
        // The prefix "本月已积累打卡" is 7 characters, so with 12 signs the text is "本月已积累打卡12天", 10
        // characters long.
        spannableStringBuilder.append(String.valueOf(signs.size())).append("天");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // The dark grey span covers indices 0 to 6 of the prefix.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(32);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // Both spans run from index 7 to the length minus 1, so in the 12-day example the large
        // red style covers indices 7 to 9, exactly the digits; the range grows with the number of
        // digits.
        spannableStringBuilder.setSpan(absoluteSizeSpan, 7,
                spannableStringBuilder.length() - "天".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, 7,
                spannableStringBuilder.length() - "天".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        day_tv.setText(spannableStringBuilder);
    }

    /**
     * Holds the date formatted by the most recent setSigns call.
     */
    String date;

    @SuppressLint("WrongViewCast")
    void init(Context context, View parent) {
        View view = View.inflate(context, R.layout.signinpopwindows, null);
        ButterKnife.bind(SignInPopwindows.this, view);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        TextView tishi_tv = view.findViewById(R.id.tishi_tv);
        day_tv = view.findViewById(R.id.day_tv);
        sign_rv = view.findViewById(R.id.sign_rv);

        TextView sig_in_tv = view.findViewById(R.id.sig_in_tv);
        ImageView close_iv = view.findViewById(R.id.close_iv);

        close_iv.setOnClickListener(view1 -> {
            dismiss();
        });
        // Builds "每日签到即可获得心币，每月登录" (15 characters), then "10", "天积累赠送", "100" and "心币", 27
        // characters in all, so the two numbers sit at indices 15 to 17 and 22 to 25.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("每日签到即可获得心币，每月登录");
        spannableStringBuilder.append("10").append("天积累赠送");
        spannableStringBuilder.append("100").append("心币");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(32);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // The 32-pixel size and the red colour for "10" use offsets 15 and 17, computed from the
        // string lengths rather than written as fixed numbers.
        spannableStringBuilder.setSpan(absoluteSizeSpan, "每日签到即可获得心币，每月登录".length(),
                "每日签到即可获得心币，每月登录".length() + "10".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, "每日签到即可获得心币，每月登录".length(),
                "每日签到即可获得心币，每月登录".length() + "10".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A separate dark grey span over indices 18 to 21, which lie inside the "天积累赠送" segment.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                18, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4C2E"));
        // The "100" range starts at 15 + 2 + 5 = 22 and ends at 27 - 2 = 25; because the end is
        // taken from the builder length, it follows a change to the appended number.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(32), ("每日签到即可获得心币，每月登录".length() + "10".length()
                        + "天积累赠送".length()),
                (spannableStringBuilder.length() - "心币".length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, ("每日签到即可获得心币，每月登录".length() + "10".length()
                        + "天积累赠送".length()),
                (spannableStringBuilder.length() - "心币".length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tishi_tv.setText(spannableStringBuilder);


        sig_in_tv.setOnClickListener(view1 -> {
            Onclick();
        });

    }

    /**
     * Callback for a successful sign-in; it stays null until setSignInPop is called.
     */
    SignInPop signInPop;

    /**
     * Sends one POST to URLs.SIGN with type 1; each tap sends another request, since the button
     * stays enabled while a request is in flight.
     */
    public void Onclick() {
        HttpParams params = new HttpParams();
        params.put("type", 1);
        // Tools.getSign receives the same params object before it is posted, so anything it adds
        // goes out with the request.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SIGN).params(params)
                .execute(new StringCallback() {


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SignViewBean>>() {
                        }.getType();
                        // The raw BaseBean type lets isSuccess and getMsg be read without touching
                        // the SignViewBean payload, which is parsed but not read here.
                        BaseBean signViewBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (signViewBean.isSuccess()) {
                            // The callback runs before dismiss, so the caller is notified while
                            // the window is still showing.
                            signInPop.onclick();
                            dismiss();
                        } else {
                            // On a failed result the popup stays open and shows the server's
                            // message; a network error reaches onError, which only calls super and
                            // leaves the popup as it is.
                            UIhelper.ToastMessage(signViewBean.getMsg());
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }


    public interface SignInPop {
        void onclick();
    }

    public void setSignInPop(SignInPop signInPop) {
        this.signInPop = signInPop;
    }
}
