/*
 * Fills a grid of skills by copying CateBean.Underline items into a final list that setData clears
 * and refills before refreshing. Each cell loads the skill image as a circle and shows the skill
 * name. A tap hands the listener the skill id as a string, the name and the index. The caller
 * therefore needs no copy of the list to know which skill was chosen.
 */
package com.tm.match.view.adapter.activity;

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
 * 可申请的技能格子：图标和名称，点一格把技能 id、名称和位置交给 AddListener。
 */
public class Add_Qualifications_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Final and filled in place. The caller's list is copied, not kept.
     */
    private final List<CateBean.Underline> data = new ArrayList<>();
    AddListener addListener;

    public void setData(List<CateBean.Underline> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Qualifications_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_qualifications_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Qualifications_AdapterHolder) holder).showAdd_Qualifications_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Add_Qualifications_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView classify_child_image;
        TextView class_childe_name_tv;

        public Add_Qualifications_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            classify_child_image = itemView.findViewById(R.id.classify_child_image);
            class_childe_name_tv = itemView.findViewById(R.id.class_childe_name_tv);
        }

        void showAdd_Qualifications_AdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), classify_child_image);
            class_childe_name_tv.setText(data.get(position).getSkill_name());
            // The lambda reads data.get(position) at tap time, not at bind time, so it sees the
            // list as it is when tapped. The empty-string prefix turns the id into text: id 12 is
            // passed as "12". The listener must be set first, since it is not null-checked.
            itemView.setOnClickListener(v -> addListener.onclick("" + data.get(position).getSkill_id(),
                    data.get(position).getSkill_name(), position));
        }
    }

    public interface AddListener {
        void onclick(String skill_id, String skill_name, int position);
    }
}
