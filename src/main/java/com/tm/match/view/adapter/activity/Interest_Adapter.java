/*
 * Shows one row per string in the array given to the constructor, each row's text view set to that
 * string.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

public class Interest_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the array reference is stored, so changes to its entries show up on the next bind; a
     * null array makes getItemCount throw.
     */
    String[] tag;
    public Interest_Adapter(String[] tag) {
        this.tag=tag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Interest_AdapterHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.interest_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Interest_AdapterHolder)holder).showInterest_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tag.length;
    }

    public class Interest_AdapterHolder extends RecyclerView.ViewHolder {
        TextView interest_tv;
        public Interest_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is found once per holder and reused for every later bind.
            interest_tv=itemView.findViewById(R.id.interest_tv);
        }
        void showInterest_AdapterHolder(int position){
            // A null entry is shown as the text "null" because of the empty-string concatenation.
            interest_tv.setText(""+tag[position]);
        }
    }
}
