/*
 * Always shows five rows of the shareregisteradapter layout with no data bound. The item count is
 * fixed, and the holder's bind method is empty, so each row shows the layout exactly as inflated.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;

public class ShareRegisterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareRegisterAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisteradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ShareRegisterAdapterHolder)holder).showShareRegisterAdapterHolder();
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five, because this adapter holds no data source.
        return 5;
    }

    public class ShareRegisterAdapterHolder extends RecyclerView.ViewHolder {

        public ShareRegisterAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Binding changes nothing, so each row always shows the layout's inflated content.
         */
        void showShareRegisterAdapterHolder() {
        }
    }
}
