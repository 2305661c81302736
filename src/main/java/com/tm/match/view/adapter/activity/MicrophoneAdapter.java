/*
 * Shows a list of seat entries as RecyclerView rows for a room screen, skipping the list's first
 * entry, so row n always reads entry n+1. Each bind first hides the optional views, then sets, in
 * order: the talking wave, the closed marker, a countdown, expression animations and game results,
 * rank or role badges, the head image and name, the seal image, and the click handler. Later steps
 * can replace a head image set by an earlier step. Countdown changes and expression results go out
 * as OpenEvent posts on the default EventBus. Row clicks and countdown ticks go to the ChangeHead
 * and updateTime callbacks given through the setters.
 */
package com.tm.match.view.adapter.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.utils.HttpUtils;
import com.tm.match.R;
import com.tm.match.bean.activity.OpenEvent;
import com.tm.match.bean.home.JoinRoomBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.utils.DateUtil;
import com.tm.match.common.widget.WhewView;
import com.tm.match.textpic.ScreenUtil;
import com.tm.match.utils.PulicVoid;
import com.tm.match.utils.Tools;
import com.tm.match.utils.WaveCircleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Every row uses one view type and one holder class. roomType and showTime are adapter-wide
 * fields, so a change to either affects every row bound after it.
 */
public class MicrophoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Room kind that picks layout sizes and badges. Branches below test for 1, 2, 3 and 4, and any
     * other value takes the same path as the non-1 rooms.
     */
    private int roomType = 1;
    /**
     * Shared by all rows. When false, a bound row still shows its countdown but does not pass it
     * to the updateTime callback.
     */
    private boolean showTime = true;
    /**
     * Seat entries in server order. Index 0 is never shown as a row, so a list of 9 entries gives
     * 8 rows.
     */
    private List<JoinRoomBean.WheatBean> wheat = new ArrayList<>();
    /**
     * Head image views collected during binding. The holder appends them until there are 8, then
     * replaces them by row position.
     */
    public List<ImageView> imageViewList = new ArrayList<>();

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * The caller's list is kept by reference, not copied. imageViewList is cleared first so the
     * holders rebuild it in the rebind that notifyDataSetChanged triggers.
     */
    public void setWheat(List<JoinRoomBean.WheatBean> wheat) {
        this.imageViewList.clear();
        this.wheat = wheat;
        notifyDataSetChanged();
    }

    /**
     * Sets the shared showTime flag before asking for a rebind of one row. The flag stays in
     * effect for every later bind, not just this position.
     */
    public void notifyPosition(int position, boolean show) {
        showTime = show;
        notifyItemChanged(position);
    }

    /**
     * Receives row clicks. It must be set before any row is tapped, because the click handler
     * calls it without a null check.
     */
    ChangeHead changeHead;

    public void setChangeHead(ChangeHead changeHead) {
        this.changeHead = changeHead;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView itself adds the view to the
        // parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.microphoneadapter, parent, false);
        return new MicrophoneAdapterHolder(v);
    }

    /**
     * The position is passed through unchanged. The holder adds 1 when it reads from wheat.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((MicrophoneAdapterHolder) holder).showMicrophoneAdapterHolder(position);
    }

    /**
     * One less than the list size, because entry 0 has no row. Example: 9 entries give rows 0 to
     * 7, which read entries 1 to 8.
     */
    @Override
    public int getItemCount() {
        return wheat.size() - 1;
    }

    /**
     * Fills the three images of one stage layout from a string of numbers joined by the "、"
     * character. The first three parts pick the top, bottom-left and bottom-right icons, from
     * lz_icon1 to lz_icon13. Example: "3、7、12" gives lz_icon3 on top, lz_icon7 at bottom-left and
     * lz_icon12 at bottom-right. A value outside 1 to 13 leaves that image as it was. The layout
     * is made visible only when the separator is present.
     */
    private void showLz(String imgStr, RelativeLayout relativeLayout, ImageView lz_top_iv, ImageView lz_bottom_left_iv, ImageView lz_bottom_right_iv) {

        // A null string, or one without the separator, leaves the layout as the caller's bind
        // already set it, which is hidden.
        if (imgStr != null && imgStr.contains(("、"))) {
            String[] str = imgStr.split("、");
            if (str.length > 0) {
                relativeLayout.setVisibility(View.VISIBLE);
                // Integer.valueOf throws NumberFormatException if a part is not a plain decimal
                // number.
                switch (Integer.valueOf(str[0])) {
                    case 1:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon1);
                        break;
                    case 2:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon2);
                        break;
                    case 3:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon3);
                        break;
                    case 4:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon4);
                        break;
                    case 5:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon5);
                        break;
                    case 6:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon6);
                        break;
                    case 7:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon7);
                        break;
                    case 8:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon8);
                        break;
                    case 9:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon9);
                        break;
                    case 10:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon10);
                        break;
                    case 11:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon11);
                        break;
                    case 12:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon12);
                        break;
                    case 13:
                        lz_top_iv.setImageResource(R.mipmap.lz_icon13);
                        break;
                }

                // The second part picks the bottom-left image with the same 1 to 13 mapping as the
                // top.
                switch (Integer.valueOf(str[1])) {
                    case 1:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon1);
                        break;
                    case 2:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon2);
                        break;
                    case 3:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon3);
                        break;
                    case 4:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon4);
                        break;
                    case 5:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon5);
                        break;
                    case 6:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon6);
                        break;
                    case 7:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon7);
                        break;
                    case 8:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon8);
                        break;
                    case 9:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon9);
                        break;
                    case 10:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon10);
                        break;
                    case 11:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon11);
                        break;
                    case 12:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon12);
                        break;
                    case 13:
                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon13);
                        break;
                }

                // The third part picks the bottom-right image. Indexing str[2] requires at least
                // three parts after the split.
                switch (Integer.valueOf(str[2])) {
                    case 1:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon1);
                        break;
                    case 2:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon2);
                        break;
                    case 3:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon3);
                        break;
                    case 4:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon4);
                        break;
                    case 5:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon5);
                        break;
                    case 6:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon6);
                        break;
                    case 7:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon7);
                        break;
                    case 8:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon8);
                        break;
                    case 9:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon9);
                        break;
                    case 10:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon10);
                        break;
                    case 11:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon11);
                        break;
                    case 12:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon12);
                        break;
                    case 13:
                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon13);
                        break;
                }
            }
        }

    }

    /**
     * Holds the views of one row and binds it. Holders are reused by RecyclerView, so every bind
     * must reset what an earlier row may have shown. That is why showMicrophoneAdapterHolder
     * starts by hiding the optional views.
     */
    public class MicrophoneAdapterHolder extends RecyclerView.ViewHolder {
        ImageView microp_circle_iv;
        WaveCircleView text_waveView;
        ImageView room_vip_head_image;
        TextView name_tv;
        ImageView back_iv;
        WhewView whew_view;
        /**
         * layout_alignRight is bound to the view with id fengjing_iv, not to an id of its own
         * name.
         */
        ImageView mic_iv, layout_alignRight;
        TextView t_tv;
        TextView time_tv;
        /**
         * Expression ids and names rebuilt from PulicVoid on each bind that has an expression.
         * Index i in one list is read together with index i in the other.
         */
        private List<Integer> imgInt = new ArrayList<>();
        private List<String> imgName = new ArrayList<>();
        /**
         * Two sets of stage views exist. The views suffixed with 1 are used when roomType is 1,
         * and the others in all other rooms.
         */
        RelativeLayout lz_layout;
        ImageView lz_top_iv, lz_bottom_left_iv, lz_bottom_right_iv;
        RelativeLayout lz_layout1;
        ImageView lz_top_iv1, lz_bottom_left_iv1, lz_bottom_right_iv1;

        /**
         * Looks up every child view once, so binding does not search the view tree again.
         */
        public MicrophoneAdapterHolder(@NonNull View itemView) {
            super(itemView);
            microp_circle_iv = itemView.findViewById(R.id.microp_circle_iv);
            text_waveView = itemView.findViewById(R.id.text_waveView);
            room_vip_head_image = itemView.findViewById(R.id.room_vip_head_image);
            name_tv = itemView.findViewById(R.id.name_tv);
            back_iv = itemView.findViewById(R.id.back_iv);
            whew_view = itemView.findViewById(R.id.whew_view);
            mic_iv = itemView.findViewById(R.id.mic_iv);
            t_tv = itemView.findViewById(R.id.t_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            layout_alignRight = itemView.findViewById(R.id.fengjing_iv);
            lz_layout = itemView.findViewById(R.id.lz_layout);
            lz_top_iv = itemView.findViewById(R.id.lz_top_iv);
            lz_bottom_right_iv = itemView.findViewById(R.id.lz_bottom_right_iv);
            lz_bottom_left_iv = itemView.findViewById(R.id.lz_bottom_left_iv);
            lz_layout1 = itemView.findViewById(R.id.lz_layout1);
            lz_top_iv1 = itemView.findViewById(R.id.lz_top_iv1);
            lz_bottom_right_iv1 = itemView.findViewById(R.id.lz_bottom_right_iv1);
            lz_bottom_left_iv1 = itemView.findViewById(R.id.lz_bottom_left_iv1);
        }

        /**
         * Last countdown value computed by this holder. Because holders are recycled, it may come
         * from a different row than the one now being bound. It starts at 0.
         */
        private int count = 0;

        /**
         * Binds row position from entry position + 1. The steps run in a fixed order, and later
         * steps override the head image, name and badges set by earlier ones. It posts OpenEvent
         * messages for countdowns and expressions, calls updateTime while a countdown runs, and
         * records the head view in imageViewList.
         */
        void showMicrophoneAdapterHolder(final int position) {
            //用户头像共用
            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);

            // Hides every optional view first so a recycled holder shows nothing left over from
            // the row it showed before.
            mic_iv.setVisibility(View.GONE);
            back_iv.setVisibility(View.GONE);
            lz_layout.setVisibility(View.GONE);
            lz_layout1.setVisibility(View.GONE);
            microp_circle_iv.setVisibility(View.GONE);
            text_waveView.setVisibility(View.GONE);
            // A user id of "0" marks an empty seat. An empty seat's wave is stopped but its
            // visibility is left as hidden by the reset above.
            if (!wheat.get(position + 1).getUser_id().equals("0")) {
                if (wheat.get(position + 1).isTalk()) {
                    text_waveView.setVisibility(View.VISIBLE);
                    // Passes a color resource id, not a resolved color value.
                    text_waveView.setColor(R.color.login_bc_tv);
                    text_waveView.start();
                } else {
                    text_waveView.stop();
                    text_waveView.setVisibility(View.GONE);
                }
            } else {
                text_waveView.stop();
            }
            // Only an is_close value of exactly 1 shows the fengjing_iv marker. Any other value
            // hides it.
            if (wheat.get(position + 1).getIs_close() == 1) {
                layout_alignRight.setVisibility(View.VISIBLE);
            } else {
                layout_alignRight.setVisibility(View.GONE);
            }
            room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
            //时间计算
            if (count - ((int) (wheat.get(position + 1).getDown() - DateUtil.dateToTimeStamp(getCurrentSystemTime()) / 1000) - PulicVoid.time) <= 2) {
                count = (int) (wheat.get(position + 1).getDown() - DateUtil.dateToTimeStamp(getCurrentSystemTime()) / 1000)-PulicVoid.time;
                OpenEvent openEvent = new OpenEvent();
                openEvent.setTime(count);
                EventBus.getDefault().post(openEvent);
            } else {
                // The same value is stored without an event, so the next bind compares against it.
                count = (int) (wheat.get(position + 1).getDown() - DateUtil.dateToTimeStamp(getCurrentSystemTime()) / 1000)-PulicVoid.time;
            }
            // Zero or a negative count hides the timer. A positive count shows the raw seconds
            // number.
            if (count > 0) {
                time_tv.setVisibility(View.VISIBLE);
                time_tv.setText(count + "");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) time_tv.getLayoutParams();
                // Sizes scale with screen width against a 375 reference width. Example: on a
                // 1080-pixel-wide screen, 1080 * 22 / 375 = 63 and 1080 * 63 / 375 = 181 in
                // integer division.
                layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 22 / 375;
                layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 63 / 375;
                // Room type 1 uses a smaller timer. At 1080 pixels that is 1080 * 18 / 375 = 51
                // high and 1080 * 50 / 375 = 144 wide, with fixed pixel margins that do not scale.
                if (roomType == 1) {
                    layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 18 / 375;
                    layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 50 / 375;
                    layoutParams.setMargins(35, 0, 28, 15);
                    time_tv.setLayoutParams(layoutParams);
                }
                time_tv.setLayoutParams(layoutParams);
                // updateTime must already be set when showTime is true and a count is running,
                // because it is called without a null check.
                if (showTime)
                    updateTime.upDate(position, count);

            } else {
                time_tv.setVisibility(View.GONE);
            }
            // A non-empty showex names the expression this seat is playing. The loop finds its
            // index among the names PulicVoid returns.
            if (!Tools.isEmpty(wheat.get(position + 1).getShowex())) { // 获取表情的信息
                // Both lists are passed to PulicVoid and replaced by what it returns. The loop
                // below assumes imgName has at least as many entries as imgInt.
                imgInt = PulicVoid.getImagInt(imgInt, -1);
                imgName = PulicVoid.getImageName(imgName, -1);
                for (int i = 0; i < imgInt.size(); i++) {
                    if (wheat.get(position + 1).getShowex().equals(imgName.get(i))) {
                        // One named expression is a stage draw handled without the GIF. Its images
                        // depend on whether the seat is the local user and on the extra field.
                        if (imgName.get(i).equals("伴心龙珠")) { // 舞台的结束的显示
                            // The local user is identified by the first 8 characters of the
                            // "token" preference. substring throws if the stored token is shorter
                            // than 8 characters.
                            String userToken = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                            if (wheat.get(position + 1).getUser_id().equals(userToken.substring(0, 8))) {
                                // For the local user, an extra of "0" hides both stage layouts.
                                // Any other value, including empty, shows the drawn result through
                                // showLz.
                                if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("0")) {
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                } else {
                                    // The stage layout is chosen by room type, as in the other
                                    // branches: layout 1 for roomType 1, otherwise the plain
                                    // layout.
                                    if (roomType == 1) {// 舞台的显示
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout1, lz_top_iv1, lz_bottom_left_iv1, lz_bottom_right_iv1);
                                        break;
                                    } else {// 舞台的显示
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout, lz_top_iv, lz_bottom_left_iv, lz_bottom_right_iv);
                                        break;
                                    }
                                }
                            } else {
                                // For other users, extra "0" hides the stage, "1" shows
                                // placeholder icons, "2" shows the drawn result, and anything
                                // else, including empty, hides it.
                                if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("0")) {
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                } else if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("1")) {
                                    // Placeholder state: all three slots show lz_icon_show instead
                                    // of the drawn numbers.
                                    if (roomType == 1) {
                                        lz_layout1.setVisibility(View.VISIBLE);
                                        lz_top_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_right_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_left_iv1.setImageResource(R.mipmap.lz_icon_show);
                                        break;
                                    } else {
                                        lz_layout.setVisibility(View.VISIBLE);
                                        lz_top_iv.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_right_iv.setImageResource(R.mipmap.lz_icon_show);
                                        lz_bottom_left_iv.setImageResource(R.mipmap.lz_icon_show);
                                        break;
                                    }
                                } else if (!Tools.isEmpty(wheat.get(position + 1).getExtra()) && wheat.get(position + 1).getExtra().equals("2")) {
                                    if (roomType == 1) {// 舞台的显示
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout1, lz_top_iv1, lz_bottom_left_iv1, lz_bottom_right_iv1);
                                        break;
                                    } else {// 舞台的显示
                                        showLz(wheat.get(position + 1).getRand_imgName(), lz_layout, lz_top_iv, lz_bottom_left_iv, lz_bottom_right_iv);
                                        break;
                                    }
                                } else {
                                    lz_layout.setVisibility(View.GONE);
                                    lz_layout1.setVisibility(View.GONE);
                                    break;
                                }
                            }
                        } else {
                            // Every other expression is played as a GIF in mic_iv. The result or
                            // hide logic runs from Glide's ready callback.
                            mic_iv.setVisibility(View.VISIBLE);
                            // This rename writes into imgName, so the URL below and the delayed
                            // check both use the suffixed name.
                            if (imgName.get(i).equals("伴心亮灯"))
                                imgName.set(i, "伴心亮灯5");
                            // Copies i into a final local because the nested anonymous classes can
                            // capture only effectively final values.
                            final int finalImgIndex = i;
                            Glide.with(itemView.getContext())
                                    .load("http://cdn.example/" + imgName.get(i) + ".gif")
                                    .listener(new RequestListener<Drawable>() {
                                        // Returning false lets Glide go on with its normal failure
                                        // handling for the target. In that case, none of the
                                        // delayed steps run.
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                            return false;
                                        }

                                        // Returning false at the end lets Glide still put the GIF
                                        // into mic_iv. The delayed work here only decides what
                                        // follows after 2 seconds.
                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {

                                            // Sleeps 2 seconds off the main thread, then moves
                                            // back to the UI thread, because views may only be
                                            // changed there.
                                            new Thread(new Runnable() {     //延迟处理
                                                @Override
                                                public void run() {
                                                    try {
                                                        Thread.sleep(2000);
                                                        HttpUtils.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Skips all further view work if the hosting
                                                                // activity was destroyed during the 2-second wait.
                                                                if (itemView.getContext() instanceof Activity && ((Activity) itemView.getContext()).isDestroyed())
                                                                    return;
                                                                // Three game kinds replace the GIF with a fixed
                                                                // result image read from rand_imgName: stone,
                                                                // scissor or cloth, one of a_1 to a_9, or smile or
                                                                // weep. Any other expression just posts its end
                                                                // event and hides mic_iv.
                                                                if (imgName.get(finalImgIndex).contains("猜拳") || imgName.get(finalImgIndex).contains("抽签") || imgName.get(finalImgIndex).contains("硬币")) {
                                                                    // 猜拳
                                                                    if (imgName.get(finalImgIndex).contains("猜拳")) {
                                                                        //获取后缀名 显示图片
                                                                        if (!Tools.isEmpty(wheat.get(position + 1).getRand_imgName())) {
                                                                            // A further guard: the result image is set only when
                                                                            // running on the main thread.
                                                                            if (!Tools.isMainThread())
                                                                                return;
                                                                            // A rand_imgName that matches none of the cases
                                                                            // leaves the GIF in place until the hide below.
                                                                            switch (wheat.get(position + 1).getRand_imgName()) {
                                                                                case "划拳-拳头":
                                                                                    Glide.with(itemView.getContext()).load(R.mipmap.stone).into(mic_iv);
                                                                                    break;
                                                                                case "划拳-剪刀":
                                                                                    Glide.with(itemView.getContext()).load(R.mipmap.scissor).into(mic_iv);
                                                                                    break;
                                                                                case "划拳-布":
                                                                                    Glide.with(itemView.getContext()).load(R.mipmap.cloth).into(mic_iv);
                                                                                    break;
                                                                            }
                                                                        }
                                                                    } else
                                                                        // 抽签
                                                                        if (imgName.get(finalImgIndex).contains("抽签")) {
                                                                            //获取后缀名 显示图片
                                                                            if (!Tools.isEmpty(wheat.get(position + 1).getRand_imgName())) {
                                                                                if (!Tools.isMainThread())
                                                                                    return;
                                                                                switch (wheat.get(position + 1).getRand_imgName()) {
                                                                                    case "抽签-1":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_1).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-2":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_2).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-3":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_3).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-4":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_4).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-5":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_5).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-6":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_6).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-7":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_7).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-8":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_8).into(mic_iv);
                                                                                        break;
                                                                                    case "抽签-9":
                                                                                        Glide.with(itemView.getContext()).load(R.mipmap.a_9).into(mic_iv);
                                                                                        break;
                                                                                }
                                                                            }
                                                                        } else
                                                                            //硬币
                                                                            if (imgName.get(finalImgIndex).contains("硬币")) {
                                                                                //获取后缀名 显示图片
                                                                                if (!Tools.isEmpty(wheat.get(position + 1).getRand_imgName())) {
                                                                                    if (!Tools.isMainThread())
                                                                                        return;
                                                                                    switch (wheat.get(position + 1).getRand_imgName()) {
                                                                                        case "硬币-笑":
                                                                                            Glide.with(itemView.getContext()).load(R.mipmap.smile).into(mic_iv);
                                                                                            break;
                                                                                        case "硬币-哭":
                                                                                            Glide.with(itemView.getContext()).load(R.mipmap.weep).into(mic_iv);
                                                                                            break;
                                                                                    }
                                                                                }
                                                                            }
                                                                    // 一秒后隐藏结果图片
                                                                    new Thread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            try {
                                                                                Thread.sleep(1000);
                                                                                HttpUtils.runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        mic_iv.setVisibility(View.GONE);
                                                                                    }
                                                                                });
                                                                            } catch (InterruptedException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    }).start();
                                                                    // Game expressions post two events in order. The
                                                                    // first carries expression 1. The second carries
                                                                    // expression 2 with the expression name.
                                                                    OpenEvent openEvent = new OpenEvent();
                                                                    openEvent.setExpression(1);
                                                                    EventBus.getDefault().post(openEvent);
                                                                    OpenEvent openEvent1 = new OpenEvent();
                                                                    openEvent1.setExpression(2);
                                                                    openEvent1.setExpressionname(wheat.get(position + 1).getShowex());
                                                                    EventBus.getDefault().post(openEvent1);
                                                                } else {
                                                                    // Non-game expressions post only the expression-2
                                                                    // event with the name, and hide the GIF at once.
                                                                    OpenEvent openEvent = new OpenEvent();
                                                                    openEvent.setExpression(2);
                                                                    openEvent.setExpressionname(wheat.get(position + 1).getShowex());
                                                                    EventBus.getDefault().post(openEvent);
                                                                    mic_iv.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        });
                                                    } catch (InterruptedException e) {
                                                        // An interrupt during the 2-second wait skips the
                                                        // events and leaves mic_iv showing the GIF.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            return false;
                                        }
                                    }).into(mic_iv);
                        }
                    }
                }
            }

            // Room type 1 shows rank badges: gold for row 0, argentum for row 1, and cuprum for
            // every later row.
            if (roomType == 1) { // 沙发排序
                back_iv.setVisibility(View.VISIBLE);
                if (position == 0) { // 第一名
                    back_iv.setImageResource(R.mipmap.gold);
                } else if (position == 1) { // 第二名
                    back_iv.setImageResource(R.mipmap.argentum);
                } else { // 第三
                    back_iv.setImageResource(R.mipmap.cuprum);
                }
            } else {// 其他的房间
                // Other rooms show a yellow round background behind every seat and may mark
                // special seats by their head image.
                back_iv.setVisibility(View.VISIBLE);
                back_iv.setImageResource(R.drawable.round_bc_yellow_1);
                if (position == wheat.size() - 1) { // 老板
                    if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_boss);
                        name_tv.setText("");
                    }
                }// 老板结束
                // The head image is reset to the default here. The first-row check below, and the
                // user section further down, then decide the final image.
                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                // Only a show value of exactly 1 makes the whew_view visible.
                if (wheat.get(position + 1).getShow() == 1) {   //  掌控全场展示
                    whew_view.setVisibility(View.VISIBLE);
                } else {
                    whew_view.setVisibility(View.GONE);
                }
                // Row 0 is the reception seat. It shows the reception image, except in room 3, or
                // in rooms 2 and 4 when is_show is not 1. In those cases it keeps the default
                // image. Its name is always cleared.
                if (position == 0) {        // 前台
                    if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else {
                        if (roomType == 3)
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        else
                            room_vip_head_image.setImageResource(R.mipmap.reception);
                    }
                    name_tv.setText("");
                }// 前台
            }

            // Any non-zero status shows t_tv with the entry's count as plain text.
            if (wheat.get(position + 1).getStatus() != 0) {    // 展示 t
                t_tv.setVisibility(View.VISIBLE);
                t_tv.setText(wheat.get(position + 1).getCount() + "");
            } else {
                t_tv.setVisibility(View.GONE);
            }

            // Empty seats show the default head and no name. Their top margin and special-seat
            // images are set by room type.
            if (wheat.get(position + 1).getUser_id().equals("0")) {        // 用户信息
                //用户头像共用
                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                name_tv.setText("");                   //前台有无
                if (roomType == 1) {
                    if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                        ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();//得到当前View的布局参数
                        // Top margin scales with screen width. At 1080 pixels, 1080 * 17 / 375 =
                        // 48 pixels.
                        p1.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 17 / 375, 0, 0);//这里设置间距
                        room_vip_head_image.setLayoutParams(p1); //使设置好的布局参数应用到控件中
                    }
                } else {
                    if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                        ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();//得到当前View的布局参数
                        // This branch scales against 400 instead of 375. At 1080 pixels, 1080 * 11
                        // / 400 = 29 pixels.
                        p1.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 11 / 400, 0, 0);//这里设置间距
                        room_vip_head_image.setLayoutParams(p1); //使设置好的布局参数应用到控件中
                    }
                    // The last row (position size - 2, which reads the final entry) is the boss
                    // seat. It shows the boss image unless rooms 2 or 4 have is_show other than 1.
                    if (position == wheat.size() - 2) { // 老板
                        if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        } else {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_boss);
                        }
                        name_tv.setText("");
                    }// 老板结束
                    // Same reception rule as above, applied to an empty first seat.
                    if (position == 0) {        // 前台
                        if ((roomType == 2 || roomType == 4) && wheat.get(position + 1).getIs_show() != 1) {
                            room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                        } else {
                            if (roomType == 3)
                                room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                            else
                                room_vip_head_image.setImageResource(R.mipmap.reception);
                        }
                        name_tv.setText("");
                    }// 前台
                }
            } else {  // 赋  用户 值
                    // Occupied seat: the name is set first, and the position checks at the end of
                    // this branch may replace it.
                    name_tv.setText(wheat.get(position + 1).getNick_name());
                    // With no header image URL, the default head is centred and no size or margin
                    // change is made.
                    if (Tools.isEmpty(wheat.get(position + 1).getHeader_img())) {
                        room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER);
                        room_vip_head_image.setImageResource(R.mipmap.icon_room_m);
                    } else {
                        ViewGroup.LayoutParams layoutParams = room_vip_head_image.getLayoutParams();
                        if (roomType == 1) {
                            // In room type 1 the head is sized from screen width. At 1080 pixels
                            // that is 1080 * 51 / 375 = 146 high and 1080 * 48 / 375 = 138 wide.
                            layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 51 / 375; // 高和宽
                            layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) * 48 / 375;
                            room_vip_head_image.setLayoutParams(layoutParams);
                        }
                        if (roomType == 1) {
                            if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                                ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();//得到当前View的布局参数
                                // At 1080 pixels the top margin is 1080 * 18 / 375 = 51 pixels in
                                // room 1, and 1080 * 10 / 375 = 28 in other rooms.
                                p1.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 18 / 375, 0, 0);//这里设置间距
                                room_vip_head_image.setLayoutParams(p1); //使设置好的布局参数应用到控件中
                            }
                        } else {
                            if (room_vip_head_image.getLayoutParams() instanceof ViewGroup.LayoutParams) {
                                ViewGroup.MarginLayoutParams p1 = (ViewGroup.MarginLayoutParams) room_vip_head_image.getLayoutParams();//得到当前View的布局参数
                                p1.setMargins(0, ScreenUtil.getScreenWidthPix(itemView.getContext()) * 10 / 375, 0, 0);//这里设置间距
                                room_vip_head_image.setLayoutParams(p1); //使设置好的布局参数应用到控件中
                            }
                        }
                        // The header image is loaded only when the nickname is also non-empty.
                        // Otherwise the head keeps whatever image was set earlier in this bind.
                        if (!Tools.isEmpty(wheat.get(position + 1).getNick_name())) {
                            room_vip_head_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(itemView.getContext())
                                    .load(wheat.get(position + 1).getHeader_img())
                                    .into(room_vip_head_image);
                        }
                        Log.v("this", position + "=====" + room_vip_head_image.getTag());
                    }
                    // Clears the name of the first seat in rooms 2 and 4. The if/else just below
                    // sets a name again for every row.
                    if ((roomType == 2 || roomType == 4) && position == 0) { //无前台
                        name_tv.setText("");
                    }
                    // The last row gets a fixed prefix before the nickname. Every other row shows
                    // the plain nickname.
                    if (position == wheat.size() - 2) { // 老板
                        name_tv.setText("老板-" + wheat.get(position + 1).getNick_name());
                    } else
                        name_tv.setText(wheat.get(position + 1).getNick_name());
                }

            // Any st value other than 1 replaces the head with the seal image, whether the seat is
            // empty or occupied.
            if (wheat.get(position + 1).getSt() != 1) {   // 封麦
                room_vip_head_image.setImageResource(R.mipmap.seal);
            }

            // The click reports position + 1, the index into wheat rather than the row index. The
            // position is the one captured at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeHead.onclick(position + 1);
                }
            });
            // Entries are appended in bind order until there are 8. After that, each bind replaces
            // the entry at its row position. Example: with 8 entries present, binding row 3
            // replaces index 3.
            if (imageViewList.size() == 8) {
                imageViewList.set(position, room_vip_head_image);
            } else {
                imageViewList.add(room_vip_head_image);
            }
        }
    }

    /**
     * Returns the live list itself, so the caller sees later binds and the clear in setWheat.
     */
    public List<ImageView> getImageViewList() {
        return imageViewList;
    }

    public interface ChangeHead {
        void onclick(int position);
    }

    /**
     * Callback that receives a row position and its positive countdown value on each bind while
     * showTime is true.
     */
    public interface updateTime {
        void upDate(int position, int count);
    }

    updateTime updateTime;

    /**
     * Must be set before any countdown is positive while showTime is true, because the bind calls
     * it directly.
     */
    public void setUpdateTime(MicrophoneAdapter.updateTime updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Formats the current time to whole seconds as "yyyy-MM-dd HH:mm:ss", the string
     * DateUtil.dateToTimeStamp reads in the countdown formula. Any milliseconds are dropped.
     */
    private String getCurrentSystemTime() {        //自定义时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

}
