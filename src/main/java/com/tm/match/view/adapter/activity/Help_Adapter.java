/*
 * Inflates help_adapter rows into a holder that only wraps the view, and binding writes nothing
 * into it.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

/**
 * The top list of Help_Activity. Help_Activity gives it no rows, so it shows none.
 */
public class Help_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Help_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at 0 with no setter, so RecyclerView never reaches onCreateViewHolder or
        // onBindViewHolder.
        return 0;
    }

    public class Help_AdapterHolder extends RecyclerView.ViewHolder {
        public Help_AdapterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
