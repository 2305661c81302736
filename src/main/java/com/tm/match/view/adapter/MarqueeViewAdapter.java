/*
 * Feeds red-packet records into a scrolling marquee: the marquee library asks for a row view
 * through onCreateView and fills it through onBindView, which reads the entry at the given
 * position from the list passed to the constructor. Each row shows a user's name and avatar, the
 * amount, and the nickname of the user attached to the red packet itself. Tapping a row reads a
 * stored payment flag and either opens a popup or goes to the red-packet screen.
 */
package com.tm.match.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.tm.match.R;
import com.tm.match.bean.RedBean;
import com.tm.match.common.AppContext;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.RedActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<RedBean.DataDTO> {
    private Context mContext;
    List<RedBean.DataDTO> data;
    private Activity activity;
    private View v;

    /**
     * The same list is handed to the library and kept in data, so onBindView reads the entries the
     * marquee counts. The activity anchors the popup, and context starts the payment screen.
     */
    public MarqueeViewAdapter(Activity activity,List<RedBean.DataDTO> data, Context context, View v) {
        super(data);
        this.mContext = context;
        this.data = data;
        this.activity = activity;
        this.v=v;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeviewadapter, null);
    }

    @Override
    public void onBindView(View parent, View convertView, final int position) {
        TextView red_tv = convertView.findViewById(R.id.red_tv);
        TextView name_1_tv = convertView.findViewById(R.id.name_1_tv);
        TextView name_2_tv = convertView.findViewById(R.id.name_2_tv);
        TextView name_4_tv = convertView.findViewById(R.id.name_4_tv);
        ImageView head_iv=convertView.findViewById(R.id.head_iv);
        name_1_tv.setText(data.get(position).getUser().getNick_name());
        // The amount is shown as its string form followed by the currency unit, so an amount of
        // 5.2 displays as "5.2元".
        name_4_tv.setText(data.get(position).getAmount()+"元");
        name_2_tv.setText(data.get(position).getRed_packet().getUser().getNick_name());
        ImageLoaderUtil.getInstance().loadCircleImage(parent.getContext(),data.get(position).getUser().getHeader_img(),head_iv);
        convertView.setOnClickListener(v -> {
            // Users who have not paid are offered the payment screen instead
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, v);
                // Only choice 2 from the popup opens the payment screen; any other choice does
                // nothing here.
                walkPopWiondow.setTg_listener(position1 -> {
                    if (position1 == 2) {
                        mContext.startActivity(new Intent(mContext, Login_Pay_Activity.class));
                    }
                });

            } else {
                // Any nonzero is_pay value skips the popup and starts the red-packet screen from
                // the marquee's own context.
                parent.getContext().startActivity(new Intent(parent.getContext(), RedActivity.class));
            }
        });
    }

}
