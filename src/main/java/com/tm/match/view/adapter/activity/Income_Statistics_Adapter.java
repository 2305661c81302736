/*
 * Fills a RecyclerView with five identical rows of one layout; no data is held or bound, so each
 * row shows the layout as inflated.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

public class Income_Statistics_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Income_Statistics_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_income_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Income_Statistics_AdapterHolder)holder).showIncome_Statistics_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five regardless of any data.
        return 5;
    }

    public class Income_Statistics_AdapterHolder extends RecyclerView.ViewHolder {
        public Income_Statistics_AdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        void showIncome_Statistics_AdapterHolder(){
            // Each bind installs a fresh click listener on the whole row, replacing the one set
            // before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
