/*
 * Shows membership rows in a RecyclerView, with one row marked as selected. setRows copies the
 * caller's list into the adapter's own list and refreshes. setH_int_click moves the mark to
 * another position and refreshes. Each bound row takes its image from the row's noble id, its
 * border from comparing its position with the marked one, and its texts from price and give. A tap
 * hands the noble id and position to ItemOnclick, which must be set before any tap.
 */
package com.tm.match.view.adapter.activity;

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
import com.tm.match.bean.usercenter.MemberNonle_Bean;

import java.util.ArrayList;
import java.util.List;

public class Member_H_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Marked position; it starts at 0, so the first row is marked until a caller changes it. A
     * value outside 0..size-1 marks no row.
     */
    private int h_int_click = 0;
    public void setH_int_click(int h_int_click) {
        this.h_int_click = h_int_click;
        notifyDataSetChanged();
    }

    private List<MemberNonle_Bean.RowsBean> rows = new ArrayList<>();
    public void setRows(List<MemberNonle_Bean.RowsBean> rows) {
        // Clearing and then adding keeps the adapter's own list instance, so later changes to the
        // caller's list do not reach the adapter.
        this.rows.clear();
        this.rows.addAll(rows);
        notifyDataSetChanged();
    }
/**
 * Receives row taps; it stays null until setItemOnclick is called.
 */
ItemOnclick itemOnclick;
    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_h_adapterholder, parent, false);

        return new Member_H_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Member_H_AdapterHolder member_h_adapterHolder = (Member_H_AdapterHolder) holder;
        member_h_adapterHolder.showMember_H_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class Member_H_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        void showMember_H_AdapterHolder(int  position){
            // Noble ids 1 to 5 each load their own mipmap image into vipIv; any other id matches
            // no branch and loads nothing.
            if (rows.get(position).getNoble_id()==1){
                Glide.with(itemView.getContext()).load(R.mipmap.img_pw).into(vipIv);
            }else  if (rows.get(position).getNoble_id()==2){
                Glide.with(itemView.getContext()).load(R.mipmap.img_jw).into(vipIv);
            }else  if (rows.get(position).getNoble_id()==3){
                Glide.with(itemView.getContext()).load(R.mipmap.img_qw).into(vipIv);
            }else  if (rows.get(position).getNoble_id()==4){
                Glide.with(itemView.getContext()).load(R.mipmap.img_hd).into(vipIv);
            }else  if (rows.get(position).getNoble_id()==5){
                Glide.with(itemView.getContext()).load(R.mipmap.img_god).into(vipIv);
            }
            // Example: with h_int_click at 2, only the row bound at position 2 gets the first
            // drawable, and every other row gets the line-circle border.
            if (position==h_int_click){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_circular_yellpw_10));
            }else {
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle));
            }
            // The number is joined with a fixed text suffix, so a price of 30 shows as 30 followed
            // by that suffix; give is placed between a fixed prefix and the same suffix.
            priceTv.setText(rows.get(position).getPrice()+"钻");
            contentTv.setText("赠送金额"+rows.get(position).getGive()+"钻");
            // Each bind sets a new listener, replacing the previous one, and the listener reads
            // rows at the position captured by this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnclick.Onclick(rows.get(position).getNoble_id(),position);
                }
            });

        }

        public Member_H_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Callback for row taps: id is the row's noble id, and position is the index used when the row
     * was bound.
     */
    public interface ItemOnclick{
        void Onclick(int id,int position);
    }
}
