/*
 * Feeds the marquee view with rows of recent users. Each row shows a circular avatar and the
 * nickname followed by a fixed suffix. Nicknames longer than two characters are cut to their first
 * two plus three asterisks, so "Alexander" becomes "Al***" before the suffix. data is the same
 * list handed to the superclass, so positions line up.
 */
package com.tm.match.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.tm.match.R;
import com.tm.match.bean.activity.Login_Pay_Bean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.List;

public class PayXMarqueeViewAdapter extends XMarqueeViewAdapter<Login_Pay_Bean.Last_user> {

    private Context mContext;

    List<Login_Pay_Bean.Last_user>data;

    private View v;

    public PayXMarqueeViewAdapter(List<Login_Pay_Bean.Last_user> datas, Context context,View v) {
        super(datas);
        this.mContext=context;
        this.data=datas;
        this.v=v;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // marquee.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.payarqueeviewadapter,null);
    }

    @Override
    public void onBindView(View convertView, View itemView, int position) {
        ImageView head_iv=itemView.findViewById(R.id.head_iv);
        TextView name_tv=itemView.findViewById(R.id.name_tv);
        // longer nicknames are masked after the first two characters
        if(data.get(position).getNick_name().length()>2){
            name_tv.setText(data.get(position).getNick_name().substring(0,2)+"*** 刚开通精英认证");
        }else{
            name_tv.setText(data.get(position).getNick_name()+" 刚开通精英认证");
        }

        // Loads with the stored context, not the item view's.
        ImageLoaderUtil.getInstance().loadCircleImage(mContext,data.get(position).getHeader_img(),head_iv);

        itemView.setOnClickListener(v1->{

        });


    }
}
