/*
 * Shows family members in a horizontal row, where the last two list entries are action slots
 * rather than members. setGroupid stores the group id that the slot intents carry. setData stores
 * the members together with the viewer's power and redraws. show works out each position's offset
 * from the first slot and picks one of three cells: a member, an invite/remove action, or a hidden
 * cell.
 */
package com.tm.match.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.Family_Bean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.msg.Change_Friend_Actiivty;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族成员（横排）：头像和昵称。列表最后两项是空项：族长（power 1）看到“+”（选择好友）和“-”（删除好友），
 * 点它们打开选择好友；其他人看不到它们。
 */
public class Family_Manage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Family_Bean.RowsBean> data = new ArrayList<>();
    /**
     * Stays -1 until setData is called, so no viewer counts as power 1 and both slots stay hidden
     * until a real power arrives.
     */
    private int power = -1;
    /**
     * Read when a slot is bound, not when it is tapped. An intent built before setGroupid carries
     * null.
     */
    private String groupid;

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setData(List<Family_Bean.RowsBean> data, int power) {
        this.data = data;
        this.power = power;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.family_manage_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MemberHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        // Includes the two trailing slots, because they are stored in data as ordinary entries.
        return data.size();
    }

    public class MemberHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, add_tv;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            add_tv = itemView.findViewById(R.id.add_tv);
        }

        void show(int position) {
            // Negative for members, 0 for the second-to-last entry and 1 for the last. For
            // example, with 5 entries, positions 0–2 give -2, -1… wait, they give values below 0,
            // position 3 gives 0 and position 4 gives 1.
            int blank = position - (data.size() - 2);
            // Cleared first because holders are reused. Without this, a member cell recycled from
            // a slot would keep the slot's click.
            itemView.setOnClickListener(null);
            if (blank < 0) {
                // Made visible again because a recycled holder may have been hidden as a slot for
                // a viewer without power 1.
                itemView.setVisibility(View.VISIBLE);
                head_iv.setVisibility(View.VISIBLE);
                add_tv.setVisibility(View.GONE);
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), head_iv);
                name_tv.setText(data.get(position).getNick_name());
            } else if (power == 1) {
                itemView.setVisibility(View.VISIBLE);
                head_iv.setVisibility(View.GONE);
                add_tv.setVisibility(View.VISIBLE);
                // The first slot shows "+" labelled 邀请 (invite); the second shows "-" labelled 移除
                // (remove).
                add_tv.setText(blank == 0 ? "+" : "-");
                name_tv.setText(blank == 0 ? "邀请" : "移除");
                Intent intent = new Intent(itemView.getContext(), Change_Friend_Actiivty.class).putExtra("groupid", groupid);
                if (blank == 1) {
                    // Only the remove slot adds the "delete" extra. The invite intent carries just
                    // "groupid".
                    intent.putExtra("delete", "delete");
                }
                itemView.setOnClickListener(v -> itemView.getContext().startActivity(intent));
            } else {
                // Hides the slot for viewers other than power 1. The slot still counts in
                // getItemCount.
                itemView.setVisibility(View.GONE);
            }
        }
    }
}
