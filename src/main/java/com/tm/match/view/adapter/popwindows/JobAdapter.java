/*
 * Lists job names as tappable labels and reports the tapped position through LabelInterface.
 * setData copies the given jobs into the adapter's own list and redraws every row. Each bind reads
 * the job at its position and sets a fresh click listener.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.login.TagBean;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LabelInterface labelInterface;
    private List<TagBean.JobsDTO> data = new ArrayList<>();

    public void setData(List<TagBean.JobsDTO> datas) {
        this.data.clear();
        this.data.addAll(datas);
        notifyDataSetChanged();
    }

    public void setLabel_adapter(LabelInterface label_adapter) {
        this.labelInterface = label_adapter;
    }

    public interface LabelInterface {
        void Onclick(int i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the shared label_adapter row layout, which must contain label_tv.
        return new JobAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.label_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((JobAdapterHolder) holder).showJobAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class JobAdapterHolder extends RecyclerView.ViewHolder {
        TextView label_tv;

        public JobAdapterHolder(@NonNull View itemView) {
            super(itemView);
            label_tv = itemView.findViewById(R.id.label_tv);
        }

        void showJobAdapterHolder(int i) {
            // String concatenation makes text of whatever getJob returns, so a null value shows as
            // the word null instead of throwing.
            label_tv.setText("" + data.get(i).getJob());
            // The lambda captures this row's index and calls labelInterface without a null check,
            // so setLabel_adapter must run before taps.
            itemView.setOnClickListener(v -> labelInterface.Onclick(i));
        }
    }
}
