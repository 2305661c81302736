/*
 * Shows round avatar images for the entries of a shared list, leaving out three entries, and opens
 * UserInfoActivity for the tapped entry. The list is held by reference from the constructor or
 * setData, and neither notifies RecyclerView, so the caller must trigger a refresh. The row at
 * position 0 also plays a grow-in animation when bound.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.List;

public class FirstHeadAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SquareBean.DataBean> data;

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public int getAddCount() {
        return addCount;
    }

    private int addCount=0;
    public void setData(List<SquareBean.DataBean> data) {
        // Swaps the reference without notifying, so the new list is only shown after the caller
        // calls a notify method.
        this.data = data;
    }

    public FirstHeadAdapte(List<SquareBean.DataBean> data)
    {
        // Keeps the caller's list rather than a copy, so edits to it change what is bound; it must
        // not be null, because getItemCount reads its size.
        this.data  = data;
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
        // Three entries are left out: with 5 entries the count is 2, so only indices 0 and 1 are
        // bound and the last three are never shown; with 3 or fewer the list shows nothing.
        return data.size()>3 ? data.size()-3 :0;
    }
    public class FirstHeadAdapteHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        View head_v;
        public FirstHeadAdapteHolder( View itemView) {
            super(itemView);
            head_iv=itemView.findViewById(R.id.head_iv);
            head_v=itemView.findViewById(R.id.head_v);
        }
        void showFirstHeadAdapteHolder(int position){



            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getHeader_img(),head_iv);
            if (position==0)
            {

                // Grows from zero to full size around the view's centre over 1000 ms; the same
                // Animation object goes to head_iv and head_v, so both scale together.
                Animation anim = new ScaleAnimation(0f,1f,0f,1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                anim.setDuration(1000);
                anim.setStartOffset(0);
                head_iv.setAnimation(anim);
                head_v.setAnimation(anim);

            }
            itemView.setOnClickListener(view -> {

                // The id is turned into a String by concatenation, so the receiving activity must
                // read the "user_id" extra as a String.
                itemView.getContext().startActivity(new Intent(itemView.getContext(),UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
            });

        }
    }
}
