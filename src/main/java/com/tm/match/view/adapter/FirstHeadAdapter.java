/*
 * Shows a round avatar for every entry of a list and opens UserInfoActivity with the tapped
 * entry's user id. The list is set by reference through setData without any notify call.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.SkillBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 until setData is called.
     */
    private List<SkillBean.DataBean> data = new ArrayList<>();
    public void setData(List<SkillBean.DataBean> data) {
        // Replaces the reference without notifying, so the caller must call notifyDataSetChanged;
        // later edits to the passed list also change what is bound.
        this.data = data;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FirstHeadAdapteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firstheadadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FirstHeadAdapteHolder)holder).showFirstHeadAdapteHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class FirstHeadAdapteHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        public FirstHeadAdapteHolder( View itemView) {
            super(itemView);
            head_iv=itemView.findViewById(R.id.head_iv);
        }
        void showFirstHeadAdapteHolder(int position){
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getHeader_img(),head_iv);
            itemView.setOnClickListener(view -> {
                // The entry is read from the current list when tapped, so if the list was replaced
                // without a rebind, the tap uses whichever entry now sits at that index.
                itemView.getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
            });

        }
    }
}
