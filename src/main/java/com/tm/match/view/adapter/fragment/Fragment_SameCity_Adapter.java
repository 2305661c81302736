/*
 * Shows a fixed list of ten placeholder rows that has no backing data. Row position 1 shows
 * class_tv and hides right_iv, and every other row does the reverse. Tapping any row opens
 * Server_Detail_Activity with no extras.
 */
package com.tm.match.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.view.activity.home.Server_Detail_Activity;

public class Fragment_SameCity_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_SameCity_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fragment_samecity,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_SameCity_AdapterHolder) holder).showFragment_SameCity_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10, so positions 0 through 9 are bound whatever data exists.
        return 10;
    }

    public class Fragment_SameCity_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView right_iv;
        TextView class_tv;

        public Fragment_SameCity_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // The two views are looked up once per holder and reused each time it is rebound.
            right_iv = itemView.findViewById(R.id.right_iv);
            class_tv = itemView.findViewById(R.id.class_tv);
        }


        void showFragment_SameCity_AdapterHolder(int position) {
            // Both views get their visibility set in each branch, so a recycled holder resets
            // correctly. For example, position 1 hides right_iv, while positions 0 and 2 show it.
            if (position == 1) {
                right_iv.setVisibility(View.GONE);
                class_tv.setVisibility(View.VISIBLE);
            } else {
                right_iv.setVisibility(View.VISIBLE);
                class_tv.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent carries no extras, so every row opens the same screen.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class));
                }
            });
        }
    }
}
