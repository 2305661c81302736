/*
 * RecyclerView adapter for a list of followed users. setData replaces the backing list and redraws
 * all rows. Each row shows the user's circular avatar and nickname. Tapping a row opens
 * UserInfoActivity for that user's id.
 */
package com.tm.match.view.activity.newActivity.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.AttentionBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<AttentionBean.DataDTO>  data = new ArrayList<>();
    /**
     * Keeps the caller's list reference instead of a copy; a null list would make getItemCount
     * fail on size().
     */
    public void setData(List<AttentionBean.DataDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attentionadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttentionAdapterHolder viewHolder = (AttentionAdapterHolder) holder;
        viewHolder.showAttentionAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return  data.size();
    }
    public class AttentionAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;
       /**
        * Looked up, but showAttentionAdapterHolder does not set any text on it.
        */
       TextView sex_tv;
        public AttentionAdapterHolder(View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            sex_tv = itemView.findViewById(R.id.sex_tv);

        }
        /**
         * Reads the row's entry from the outer adapter's current list by position, so the list
         * must not shrink between the notify and the bind.
         */
        void showAttentionAdapterHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), head_iv);
            name_tv.setText(data.get(position).getNick_name());

            // The click handler captures the position from bind time and sends that row's user id
            // as the "user_id" extra.
            itemView.setOnClickListener(v->
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                    .putExtra("user_id", data.get(position).getUser_id())));

        }



    }
}
