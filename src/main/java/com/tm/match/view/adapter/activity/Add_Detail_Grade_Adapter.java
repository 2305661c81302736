/*
 * Shows grade names, one text row each, from a private list. setGrade clears that list, refills it
 * from the caller's list, then refreshes, so the caller's list is copied and can be reused
 * afterwards. A row tap passes only its index, so the caller must keep its own list in the same
 * order to map the index back to a grade.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能等级列表：一行一个等级，点一行把它的位置交给 ItemOnclick。
 */
public class Add_Detail_Grade_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setGrade fills this in place, and the field is never reassigned.
     */
    private List<String> grade = new ArrayList<>();
    ItemOnclick itemOnclick;

    public void setGrade(List<String> grade) {
        this.grade.clear();
        this.grade.addAll(grade);
        notifyDataSetChanged();
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Detail_Grade_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_detail_grade_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Detail_Grade_AdapterHolder) holder).showAdd_Detail_Grade_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return grade.size();
    }

    public class Add_Detail_Grade_AdapterHolder extends RecyclerView.ViewHolder {
        TextView grade_tv;

        public Add_Detail_Grade_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            grade_tv = itemView.findViewById(R.id.grade_tv);
        }

        void showAdd_Detail_Grade_AdapterHolder(int position) {
            grade_tv.setText(grade.get(position));
            // No null check on itemOnclick, so setItemOnclick must be called before the first tap.
            // The index passed is the bind-time position.
            itemView.setOnClickListener(v -> itemOnclick.Onclick(position));
        }
    }

    public interface ItemOnclick {
        void Onclick(int position);
    }
}
