/*
 * Shows the user's published needs from a private list that setBeanList clears and refills, so the
 * caller's list is copied and can change later without touching the rows. Binding finds each view
 * inside the row through an anonymous ViewHolder instead of a holder subclass. The up button
 * reports the need's id as a string.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.NeedBean;
import com.tm.match.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发单：每行一条需求（技能、定价、说明），“置顶”把需求 id 交给 inviteUp。
 */
public class PublishNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and owned here. Only setBeanList changes its contents, and it notifies after doing so.
     */
    private final List<NeedBean> beanList = new ArrayList<>();
    PublishNeedListener publishNeedListener;

    public void setBeanList(List<NeedBean> beanList) {
        this.beanList.clear();
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    public void setPublishNeedListener(PublishNeedListener publishNeedListener) {
        this.publishNeedListener = publishNeedListener;
    }

    public interface PublishNeedListener {
        void delete(String id);

        void inviteUp(String id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publishneed_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NeedBean bean = beanList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.need_skill_tv)).setText(bean.getSkill_name());
        ((TextView) v.findViewById(R.id.need_price_tv)).setText(Tools.isEmpty(bean.getPrice()) ? ""
                : bean.getForm_name() + " " + bean.getPrice() + "钻");
        ((TextView) v.findViewById(R.id.need_explain_tv)).setText(bean.getExplain());
        // The empty-string prefix turns the id into text, so id 42 is sent as "42". The listener
        // has no null check and must be set before a tap.
        v.findViewById(R.id.need_up_tv).setOnClickListener(view -> publishNeedListener.inviteUp("" + bean.getId()));
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }
}
