/*
 * Shows each entry's name as a tappable label, with the entry whose index equals chick drawn on a
 * blue bordered background and all others on a gray one. The caller supplies entries through
 * setTags and moves the highlight through setChick; both rebind every row. Taps are passed out
 * through EvaluateListener as the row index.
 */
package com.tm.match.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.WaitBean;

import java.util.ArrayList;
import java.util.List;

public class Evaluate_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list, filled by setTags; it starts empty, so getItemCount is 0 before any
     * data arrives.
     */
    private List<WaitBean.DataDTO> data = new ArrayList<>();
    /**
     * Index of the highlighted row; it is 0 by default, so the first row is blue until setChick
     * changes it, and a value outside 0..size-1 highlights no row.
     */
    private int chick = 0;
    public void setTags(List<WaitBean.DataDTO> data)
    {
        // Clearing and then copying keeps a list separate from the caller's, so later edits to the
        // passed list do not show until setTags is called again.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public void setChick(int chick) {
        // Rebinds all rows because both the previously highlighted row and the new one must change
        // background.
        this.chick = chick;
        notifyDataSetChanged();
    }
    EvaluateListener evaluateListener;
    public void setEvaluateListener(EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    public interface EvaluateListener {
        void Onclick(int pos);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Evaluate_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_adapter,parent,false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Evaluate_AdapterHolder)holder).showEvaluate_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class Evaluate_AdapterHolder extends RecyclerView.ViewHolder {
        TextView type_1;
        public Evaluate_AdapterHolder( View itemView) {
            super(itemView);
            type_1=itemView.findViewById(R.id.type_1);
        }
        @SuppressLint("UseCompatLoadingForDrawables")
        void showEvaluate_AdapterHolder(int position){
            type_1.setText(data.get(position).getName());
            if (position==chick)
            {
                type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_blue_10));
            }
            else {
                type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_gray_10));
            }
            // A tap only reports the index bound here; the highlight moves only if the listener's
            // owner then calls setChick. A listener must be set before any row is tapped.
            itemView.setOnClickListener(view -> {
                evaluateListener.Onclick(position);
            });
        }
    }
}
