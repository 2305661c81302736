/*
 * Lists price explanation lines, numbered from 1, in the order given. The list is kept by
 * reference rather than copied, so changes the caller makes show on the next redraw. getItemCount
 * reads its size, so it must not be null.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

import java.util.List;

public class Login_Pay_Show_PopwindowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied.
     */
    private List<String> price_explain;

    public Login_Pay_Show_PopwindowsAdapter(List<String> price_explain) {
        this.price_explain = price_explain;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Login_Pay_Show_PopwindowsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_pay_show_popwindowsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Login_Pay_Show_PopwindowsAdapterHolder) holder).showLogin_Pay_Show_PopwindowsAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return price_explain.size();
    }

    public class Login_Pay_Show_PopwindowsAdapterHolder extends RecyclerView.ViewHolder {
        TextView num_t;
        TextView content_t;

        public Login_Pay_Show_PopwindowsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_t = itemView.findViewById(R.id.num_t);
            content_t = itemView.findViewById(R.id.content_t);
        }

        void showLogin_Pay_Show_PopwindowsAdapterHolder(int i) {
            // The number shown is the position plus one, so position 0 shows "1" and position 2
            // shows "3".
            num_t.setText((i + 1) + "");
            content_t.setText(price_explain.get(i));
        }
    }
}
