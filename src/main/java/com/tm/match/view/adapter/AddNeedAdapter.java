/*
 * Shows a grid of skills, each drawn as a circular image with its name, and passes the tapped
 * skill's id as text to the AddNeedListenrer. setData replaces the whole list and redraws every
 * cell; the type passed with it is stored but not read by the binding here. The listener is read
 * only at tap time, so it can be set after binding but must be set before the first tap.
 */
package com.tm.match.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.CateBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加需求：某一类型（0 暖心服务，1 兴趣约玩，2 游戏陪玩）的技能格子，点一格把技能 id 交给监听。
 */
public class AddNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list do not show until setData is called again.
     */
    private final List<CateBean.Underline> data = new ArrayList<>();
    private int type;
    AddNeedListenrer addNeedListenrer;

    public AddNeedAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CateBean.Underline> data, int type) {
        // The contents are replaced in place, not the reference, and notifyDataSetChanged then
        // rebinds every cell.
        this.data.clear();
        this.data.addAll(data);
        this.type = type;
        notifyDataSetChanged();
    }

    public void setAddNeedListenrer(AddNeedListenrer addNeedListenrer) {
        this.addNeedListenrer = addNeedListenrer;
    }

    public interface AddNeedListenrer {
        void Onclick(String id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.addneed_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CateBean.Underline skill = data.get(position);
        ImageLoaderUtil.getInstance().loadCircleImage(context, skill.getImg(), (ImageView) holder.itemView.findViewById(R.id.need_iv));
        ((TextView) holder.itemView.findViewById(R.id.need_name_tv)).setText(skill.getSkill_name());
        // The id is turned into a String by concatenation, so an id of 12 reaches the listener as
        // "12".
        holder.itemView.setOnClickListener(v -> addNeedListenrer.Onclick("" + skill.getSkill_id()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
