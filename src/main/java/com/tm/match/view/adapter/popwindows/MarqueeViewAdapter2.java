/*
 * Feeds income entries into an XMarqueeView. Each row shows the entry's title, the related user's
 * nickname, the user's nickname and the amount. onBindView looks up the four TextViews again on
 * every bind.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.tm.match.R;
import com.tm.match.bean.IncomsBean;

import java.util.List;

public class MarqueeViewAdapter2 extends XMarqueeViewAdapter<IncomsBean.DataDTO> {
    List<IncomsBean.DataDTO> data;

    public MarqueeViewAdapter2(List<IncomsBean.DataDTO> data) {
        super(data);
        this.data = data;
    }

    @Override
    public View onCreateView(XMarqueeView marqueeView) {
        return LayoutInflater.from(marqueeView.getContext()).inflate(R.layout.marqueeviewadapter2, null);
    }

    @Override
    public void onBindView(View convertView, View parent, int position) {
        TextView labelName = parent.findViewById(R.id.tv1);
        TextView labelName3 = parent.findViewById(R.id.tv);
        TextView labelName2 = parent.findViewById(R.id.tv2);
        TextView labelName4 = parent.findViewById(R.id.tv3);

        // Both getRelation_user and getUser are dereferenced directly, so every entry needs both
        // users set.
        labelName3.setText(data.get(position).getRelation_user().getNick_name());

        labelName.setText(data.get(position).getTitle() + ",");
        labelName2.setText(data.get(position).getUser().getNick_name());
        // Example: an amount of 5 shows "分红5元".
        labelName4.setText("分红" + data.get(position).getAmount() + "元");

    }
}
