/*
 * Lists income records as one line of text each. The line joins the related user's nickname, the
 * record title, and the amount after a fixed ",返现" label. The adapter keeps a reference to the
 * caller's list rather than a copy.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.IncomsBean;

import java.util.List;

public class ShareDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IncomsBean.DataDTO> dataDTOS;

    /**
     * This only swaps the reference and does not notify the RecyclerView. The caller must trigger
     * a refresh for new data to appear.
     */
    public void setDataDTOS(List<IncomsBean.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    public ShareDetailAdapter(List<IncomsBean.DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareDetailAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sharedetailadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShareDetailAdapterHolder) holder).showShareDetailAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null before the first layout, because its size is read directly.
        return dataDTOS.size();
    }

    public class ShareDetailAdapterHolder extends RecyclerView.ViewHolder {
        TextView detail_tv;

        public ShareDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            detail_tv = itemView.findViewById(R.id.detail_tv);
        }

        void showShareDetailAdapterHolder(int position) {
            // The parts are joined with no separator between nickname and title. For example,
            // nickname "A", title "B" and amount 5 give "AB,返现5", where the amount is written by
            // string conversion of its value.
            detail_tv.setText(dataDTOS.get(position).getRelation_user().getNick_name()+ dataDTOS.get(position).getTitle() + ",返现"+dataDTOS.get(position).getAmount());
        }
    }
}
