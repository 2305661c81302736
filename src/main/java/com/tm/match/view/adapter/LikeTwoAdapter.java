/*
 * Same day-grouped layout as LikeAdapter but for MeLikeBean groups. Each row's grid is a
 * MeLikeChildAdapter given that group's list. Its position-only callbacks are translated here:
 * Onclick(n) becomes likeListener.Onclick(group, n), and StartOnclick(n) looks up that person's
 * user_id. setRows swaps the reference without notifying.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.MeLikeBean;
import com.tm.match.view.activity.msg.AllLikeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我喜欢的：按天分组，每组一行（日期、“查看全部”、该组的人，由 MeLikeChildAdapter 显示）。
 * 组里的心形：Onclick(组, 人)，已互相喜欢的 StartOnclick(user_id)。
 * “查看全部”打开 AllLikeActivity（"type" 1，"data" = 该组）。
 */
public class LikeTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setRows is called.
     */
    private List<MeLikeBean.DataDTO> rows = new ArrayList<>();
    LikeListener likeListener;

    public void setRows(List<MeLikeBean.DataDTO> rows) {
        this.rows = rows;
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public interface LikeListener {
        void Onclick(int postion, int n);

        void StartOnclick(String user_id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeTwoAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.like_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LikeTwoAdapterHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LikeTwoAdapterHolder extends RecyclerView.ViewHolder {
        TextView date_tv, all_tv;
        RecyclerView child_rv;

        public LikeTwoAdapterHolder(@NonNull View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            all_tv = itemView.findViewById(R.id.all_tv);
            child_rv = itemView.findViewById(R.id.child_rv);
        }

        void show(int position) {
            date_tv.setText(rows.get(position).getDate());
            all_tv.setOnClickListener(v -> itemView.getContext().startActivity(
                    new Intent(itemView.getContext(), AllLikeActivity.class).putExtra("type", 1).putExtra("data", rows.get(position))));
            // A new child adapter and listener are made on every bind, because a recycled row may
            // now show a different group.
            MeLikeChildAdapter childAdapter = new MeLikeChildAdapter();
            childAdapter.setRows(rows.get(position).getRows());
            childAdapter.setLikeListener(new MeLikeChildAdapter.LikeChildListener() {
                @Override
                public void Onclick(int n) {
                    // position is the group index captured when this row was bound.
                    likeListener.Onclick(position, n);
                }

                @Override
                public void StartOnclick(int n) {
                    // The user_id is looked up at tap time through both indexes, so it reflects
                    // the list contents at that moment.
                    likeListener.StartOnclick(rows.get(position).getRows().get(n).getUser_id());
                }
            });
            // Three columns per group, as in LikeAdapter.
            child_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            child_rv.setAdapter(childAdapter);
        }
    }
}
