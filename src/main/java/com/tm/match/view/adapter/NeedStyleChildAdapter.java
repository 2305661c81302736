/*
 * Lists one form's gifts horizontally, each with an image loaded by Glide, a name, and a price
 * followed by a unit character. A gift is highlighted when its position equals the static gitlist
 * entry for this adapter's form. Taps are reported through GiftOnclick so the owner can update the
 * shared state and rebind. The listener must be set before any row binds on the preselect path or
 * is tapped, because both call it without a null check.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.usercenter.Add_Detail_Bean;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.NeedStyle_Activity;

import java.util.ArrayList;
import java.util.List;

public class NeedStyleChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> gift=new ArrayList<>();
    /**
     * -2 is the default, before setGift, and it enables preselection from my_gift_id. A value >= 0
     * is the owning form's index into gitlist.
     */
    private int item=-2;
    GiftOnclick giftOnclick;
    private String my_gift_id;

    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    /**
     * Copies the gifts and stores the form index; the list argument must be non-null for addAll.
     */
    public void setGift(List<Add_Detail_Bean.SkillBean.FormsBean.GiftsBean> gift,String my_gift_id,int item) {
        this.gift.clear();
        this.gift.addAll(gift);
        this.my_gift_id=my_gift_id;
        this.item=item;
        notifyDataSetChanged();
    }

    public interface GiftOnclick{
        /**
         * i is the gift position; flag is 1 for a preselection from my_gift_id and -1 for a tap.
         */
        void giftOnclick(int i,int flag);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qualification_Gift_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qualification_gift_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Qualification_Gift_AdapterHolder)holder).showQualification_Gift_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return gift.size();
    }

    public class Qualification_Gift_AdapterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;
        public Qualification_Gift_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showQualification_Gift_AdapterHolder(int position){
            Glide.with(itemView.getContext()).load(gift.get(position).getThumbnail()).into(giftIv);
            giftAdapterNameTv.setText(gift.get(position).getGift_name()+"");

            giftNumTv.setText(gift.get(position).getPrice()+"钻");
            // The item>=0 check keeps a negative item from indexing gitlist. For example,
            // gitlist[item]=2 highlights only the third gift.
            if(item>=0&&NeedStyle_Activity.gitlist.get(item)==position){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }else{
                // Clearing is needed because a recycled view may still carry an earlier highlight.
                itemView.setBackground(null);
            }

            // Preselect compares only the first comma-separated id with the gift id as text. For
            // example, "15,20" matches the gift whose id is 15.
            if(!Tools.isEmpty(my_gift_id)&&item==-2){
                if(my_gift_id.split(",")[0].equals(gift.get(position).getGift_id()+"")){
                    giftOnclick.giftOnclick(position,1);
                    itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftOnclick.giftOnclick(position,-1);

                }
            });
        }
    }
}
