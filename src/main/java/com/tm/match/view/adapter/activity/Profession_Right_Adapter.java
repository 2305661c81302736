/*
 * Lists the jobs given to setItems, which replaces the adapter's own list and redraws. Each bind
 * shows the job name and sets a click that passes the name and id to RightInterface. No selection
 * state is kept.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.login.ProfessionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the category picked in Profession_Activity; a tap reports the job's name and id.
 */
public class Profession_Right_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setItems clears it and adds all the entries, so the caller's list
     * reference is not kept.
     */
    private List<ProfessionBean.ItemsBean> items = new ArrayList<>();
    RightInterface rightInterface;

    public void setItems(List<ProfessionBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setRightInterface(RightInterface rightInterface) {
        this.rightInterface = rightInterface;
    }

    public interface RightInterface {
        void onclick(String classname, String id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Profession_Right_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.profession_right_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Profession_Right_AdapterHolder) holder).showProfession_Right_AdapterHolder(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Profession_Right_AdapterHolder extends RecyclerView.ViewHolder {
        TextView profession_name_tv;

        public Profession_Right_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            profession_name_tv = itemView.findViewById(R.id.profession_name_tv);
        }

        void showProfession_Right_AdapterHolder(ProfessionBean.ItemsBean bean) {
            profession_name_tv.setText(bean.getClassname());
            // The bean is captured per bind, so a recycled holder reports the job it currently
            // shows.
            itemView.setOnClickListener(v -> rightInterface.onclick(bean.getClassname(), bean.getId()));
        }
    }
}
