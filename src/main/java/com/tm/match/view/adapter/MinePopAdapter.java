/*
 * Lists the explanation strings passed to the constructor in a RecyclerView, one text row per
 * string. The list reference is kept as given, so its size drives getItemCount, and changes to it
 * appear only after the adapter is notified. A null list would fail on the first count.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

import java.util.List;

public class MinePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> money_explain;

    public MinePopAdapter(List<String> money_explain) {
        this.money_explain = money_explain;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MinePopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.minepopadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MinePopAdapterHolder) holder).showMinePopAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return money_explain.size();
    }

    public class MinePopAdapterHolder extends RecyclerView.ViewHolder {
        TextView mine_tv;

        public MinePopAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mine_tv = itemView.findViewById(R.id.mine_tv);
        }

        /**
         * Binds the string at the index RecyclerView supplies, so adapter positions map one-to-one
         * onto list entries.
         */
        void showMinePopAdapterHolder(int position) {
            mine_tv.setText(money_explain.get(position));
        }
    }
}
