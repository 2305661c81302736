/*
 * Shows a list of text tags, one row per string given to setTags, each in a fixed layout whose
 * single text view gets a background image and the tag text. The holder finds its text view once
 * when created, and the adapter refills it for each position.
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

public class Server_Detail_H_Childe_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> tags = new ArrayList<>();

    /**
     * Copies the strings into its own list and redraws every row; a null list throws from addAll.
     */
    public void setTags(List<String> list) {
        tags.clear();
        tags.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Detail_H_Childe_Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_commit_h, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Server_Detail_H_Childe_Holder viewHolder = (Server_Detail_H_Childe_Holder) holder;
        viewHolder.showServer_Detail_H_Childe_Holder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class Server_Detail_H_Childe_Holder extends RecyclerView.ViewHolder {
        TextView commit_tv;

        public Server_Detail_H_Childe_Holder(@NonNull View itemView) {
            super(itemView);
            commit_tv = itemView.findViewById(R.id.commit_tv);
        }

        void showServer_Detail_H_Childe_Holder(int position) {
            commit_tv.setBackground(itemView.getResources().getDrawable(R.mipmap.tag_type));
            // Concatenating with an empty string makes a null tag show as the text null instead of
            // failing.
            commit_tv.setText(""+tags.get(position));
        }
    }
}
