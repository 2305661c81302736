/*
 * Binds one row per day group and, on each bind, builds a new three-column grid adapter over that
 * day's visitors. A grid tap reports only an index. The row's lambda turns that index into a user
 * id by looking it up in the same group's rows list, so both kinds of tap reach the single
 * LookListerner held here. setData does not notify, so a caller that swaps the list after layout
 * must refresh the adapter itself.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.usercenter.LookMeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 谁看过我：按天分组，每组一行（日期、“查看全部”、当天来访的人）。
 * “查看全部”onclick(组)；点某人的头像 Childonclick(user_id)。
 */
public class LookMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData. setData replaces the reference, so
     * the caller's later edits to that list show up here once refreshed.
     */
    private List<LookMeBean.DataDTO> data = new ArrayList<>();
    /**
     * Both click lambdas call this without a null check, so it must be set before the first tap.
     */
    LookListerner lookListerner;

    public void setData(List<LookMeBean.DataDTO> data) {
        this.data = data;
    }

    public void setLookListerner(LookListerner lookListerner) {
        this.lookListerner = lookListerner;
    }

    public interface LookListerner {
        void onclick(int position);

        void Childonclick(String user_id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LookMeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.like_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LookMeHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class LookMeHolder extends RecyclerView.ViewHolder {
        TextView date_tv, all_tv;
        RecyclerView child_rv;

        public LookMeHolder(@NonNull View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            all_tv = itemView.findViewById(R.id.all_tv);
            child_rv = itemView.findViewById(R.id.child_rv);
        }

        void show(int position) {
            date_tv.setText(data.get(position).getDate());
            // The lambda captures the bind-time position, which is the group index handed to
            // onclick.
            all_tv.setOnClickListener(v -> lookListerner.onclick(position));
            // A fresh child adapter and listener are created on every bind.
            LookMeDetailAdapter childAdapter = new LookMeDetailAdapter(data.get(position).getRows());
            // The grid index n maps back into this same group's rows. For example, tapping the
            // second cell of group 0 passes data.get(0).getRows().get(1).getUser_id().
            childAdapter.setChildListener(n -> lookListerner.Childonclick(data.get(position).getRows().get(n).getUser_id()));
            // With three columns, five visitors fill one full row and two cells of the next.
            child_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            child_rv.setAdapter(childAdapter);
        }
    }
}
