/*
 * Lists SquareBean entries as rows with an avatar, name, level, signature, skill and lowest price.
 * setData replaces the rows. Each bind reads the entry at its position and wires three click
 * targets to a WalkListener supplied through setWalkListener. The booking icon and the whole row
 * both call Onclickk. The voice label calls voice_iv with the row's position. setPositiont records
 * a position and a time string, then asks for only that row to be rebound.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class Walk_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at −1 and a blank time until setPositiont is first called.
     */
    private int positiont=-1;
    private String time="";
    /**
     * notifyItemChanged rebinds just the given row instead of the whole list.
     */
    public void setPositiont(int positiont,String time) {
        this.positiont = positiont;
        this.time=time;
        notifyItemChanged(positiont);
    }

    private List<SquareBean.DataBean>data=new ArrayList<>();
    /**
     * Copies the caller's entries after clearing, so each call replaces the list rather than
     * adding to it.
     */
    public void setData(List<SquareBean.DataBean>data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Walk_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.walk_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((Walk_AdapterHolder)holder).showWalk_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Walk_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView walk_iv;
        TextView name_tv;
        TextView vip_tv;
        TextView content_tv;
        TextView style_tv;
        ImageView yue_iv;
        TextView yuyin_tv;
        TextView price_tv;
        public Walk_AdapterHolder(View itemView) {
            super(itemView);
            walk_iv=itemView.findViewById(R.id.walk_iv);
            name_tv=itemView.findViewById(R.id.name_tv);
            vip_tv=itemView.findViewById(R.id.vip_tv);
            content_tv=itemView.findViewById(R.id.content_tv);
            style_tv=itemView.findViewById(R.id.style_tv);
            yue_iv=itemView.findViewById(R.id.yue_iv);
            yuyin_tv=itemView.findViewById(R.id.yuyin_tv);
            price_tv=itemView.findViewById(R.id.price_tv);
        }

        void showWalk_AdapterHolder(int position){
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(walk_iv);
            name_tv.setText(data.get(position).getNick_name());
            vip_tv.setText(data.get(position).getLevel());
            // A custom signature takes priority. Only when Tools.isEmpty reports it empty does the
            // row fall back to the plain sign.
            if (Tools.isEmpty(data.get(position).getCustom_sign())){
                content_tv.setText(data.get(position).getSign());
            }else {
                content_tv.setText(data.get(position).getCustom_sign());
            }
            style_tv.setText(data.get(position).getSkill_name());
            // The lowest price is shown with the 元 unit appended, so a price of 30 reads "30元".
            price_tv.setText(data.get(position).getMini_price()+"元");
            // Every listener calls walkListener directly, so setWalkListener must be called before
            // the user can tap a row.
            yue_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    walkListener.Onclickk();
                }
            });
            yuyin_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. Rows moved without a rebind report
                    // their old index.
                    walkListener.voice_iv(position);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    walkListener.Onclickk();
                }
            });
        }
    }
    /**
     * Shared by every row; it stays null until setWalkListener is called.
     */
    WalkListener walkListener;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public interface WalkListener{
        void Onclickk();
        void voice_iv(int position);
    }
}
