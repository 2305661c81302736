/*
 * Adapts a friend list for a ListView. Each row shows a name and a round avatar, and a letter
 * header on the first row of each run of equal sortLetters. A checkbox reads and writes the same
 * index in the static Change_Friend_Actiivty.booleanList, so that list must line up with this one
 * position for position.
 */
package com.tm.match.sortlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.bean.activity.FriendBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.msg.Change_Friend_Actiivty;

import java.util.List;

/**
 * 按首字母分组的好友列表：每组第一行显示字母；勾选框写入 Change_Friend_Actiivty.booleanList 的同一行。
 */
public class SortAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference, so changes to it show after notifyDataSetChanged.
     */
    private final List<FriendBean> list;

    public SortAdapter(Context context, List<FriendBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so every view in it is reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_adapter, parent, false);
        }
        FriendBean bean = list.get(position);
        TextView letter = convertView.findViewById(R.id.sort_letter_tv);
        // The header shows when the letter differs from the previous row, which assumes the list
        // is already sorted by letter. Example: letters A, A, B show headers on rows 0 and 2 only.
        boolean first = position == 0 || !bean.getSortLetters().equals(list.get(position - 1).getSortLetters());
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(bean.getSortLetters());
        ((TextView) convertView.findViewById(R.id.sort_name_tv)).setText(bean.getUsername());
        ImageLoaderUtil.getInstance().loadCircleImage(context, bean.getHeadurl(), (ImageView) convertView.findViewById(R.id.sort_head_iv));
        CheckBox check = convertView.findViewById(R.id.sort_check);
        // The old listener is cleared first. Otherwise setChecked on a recycled row would fire the
        // listener bound to its previous position and write this row's state into the wrong index.
        check.setOnCheckedChangeListener(null);
        // Positions beyond the end of booleanList show as unchecked.
        check.setChecked(position < Change_Friend_Actiivty.booleanList.size() && Change_Friend_Actiivty.booleanList.get(position));
        check.setOnCheckedChangeListener((v, isChecked) -> {
            // Changes for positions outside booleanList are dropped, so the list is never grown
            // here.
            if (position < Change_Friend_Actiivty.booleanList.size()) {
                Change_Friend_Actiivty.booleanList.set(position, isChecked);
            }
        });
        return convertView;
    }
}
