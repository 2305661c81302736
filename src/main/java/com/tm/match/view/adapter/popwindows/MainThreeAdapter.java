/*
 * Shows each string of the given array as one text row, in array order. The array is held by
 * reference, not copied, and the row count is its length, so a null array throws as soon as the
 * list asks for its size.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

public class MainThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; changes to its elements show on the next redraw.
     */
    private String[] join;

    public MainThreeAdapter(String[] join) {
        this.join = join;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainThreeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mainthreeadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MainThreeAdapterHolder) holder).showMainThreeAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return join.length;
    }

    public class MainThreeAdapterHolder extends RecyclerView.ViewHolder {
        TextView pay_text_tv;

        public MainThreeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            pay_text_tv = itemView.findViewById(R.id.pay_text_tv);
        }

        void showMainThreeAdapterHolder(int i) {
            // Row i shows join[i] exactly as given.
            pay_text_tv.setText(join[i]);
        }
    }
}
