/*
 * Lists BlackBean.DataBean users, each row with a circle-cropped avatar, a nickname and a remove
 * button. A tap on remove hands the listener that user's id rather than a position, so the caller
 * does not need to index into any list. setData keeps the caller's list rather than a copy.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.fragment.BlackBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：头像、昵称和“移除”，点移除把该用户的 id 交给 RemoverInter。
 */
public class Fragment_Blacklist_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by reference in setData, so edits to the caller's list appear here after a notify.
     */
    private List<BlackBean.DataBean> data = new ArrayList<>();
    RemoverInter removerInter;

    public void setData(List<BlackBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setRemoverInter(RemoverInter removerInter) {
        this.removerInter = removerInter;
    }

    public interface RemoverInter {
        void removerOnclick(String userId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlacklistHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_blacklist_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BlacklistHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class BlacklistHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        /**
         * Only remove_tv gets a listener; tapping elsewhere in the row does nothing.
         */
        TextView name_tv, remove_tv;

        public BlacklistHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            remove_tv = itemView.findViewById(R.id.remove_tv);
        }

        void show(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), head_iv);
            name_tv.setText(data.get(position).getNick_name());
            // The id is read when the tap happens, from the position captured at bind time, and
            // handed to RemoverInter as a string.
            remove_tv.setOnClickListener(v -> removerInter.removerOnclick(data.get(position).getUser_id()));
        }
    }
}
