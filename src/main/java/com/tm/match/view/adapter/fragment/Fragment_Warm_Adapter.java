/*
 * Lists category items, each showing an image loaded as a circle, a name, a score with a fixed
 * label and an optional badge, and reports taps by position. setData replaces the list and redraws
 * it. onBindViewHolder passes the position to the holder, which looks up its views once in the
 * constructor and fills them on each bind. The badge depends on the position and on the type
 * string set through setType, and taps go to the WarmListener.
 */
package com.tm.match.view.adapter.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.CateBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Warm_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Only the value "0" changes behaviour, by adding a NEW badge on the third row.
     */
    private String type = "1";
    private List<CateBean.Underline> data = new ArrayList<>();
    Fragment activity;
    public void setData(List<CateBean.Underline> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public Fragment_Warm_Adapter(Fragment activity) {
        this.activity=activity;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new Fragment_Warm_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragement_about_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        Fragment_Warm_AdapterHolder warmAdapterHolder=(Fragment_Warm_AdapterHolder)holder;
        warmAdapterHolder.showFragment_Warm_AdapterHolder(position);
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }
    public class Fragment_Warm_AdapterHolder extends RecyclerView.ViewHolder
    {

        TextView num_tv;
        TextView about_play_tv;
        TextView hot_tv;
        ImageView about_play_image;
        public Fragment_Warm_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            about_play_tv=itemView.findViewById(R.id.about_play_tv);
            num_tv=itemView.findViewById(R.id.num_tv);
            hot_tv=itemView.findViewById(R.id.hot_tv);
            about_play_image=itemView.findViewById(R.id.about_play_image);
        }

        void showFragment_Warm_AdapterHolder(final int position)
        {
            // Every bind sets the badge's visibility, because a recycled row would otherwise keep
            // the badge of the item it showed before.
            if (position==0||position==1) {
                hot_tv.setVisibility(View.VISIBLE);
                hot_tv.setText("HOT");
                hot_tv.setBackgroundColor(Color.parseColor("#FF5555"));
            } else {
                hot_tv.setVisibility(View.GONE);
            }
            // This runs after the branch above and overrides its GONE for the third row. For
            // example, type "0" at position 2 shows NEW on the drawable background, while type "1"
            // at position 2 leaves the badge hidden.
            if (position==2&&type.equals("0")) {
                hot_tv.setVisibility(View.VISIBLE);
                hot_tv.setText("NEW");
                hot_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_yell_2));
            }
            num_tv.setText(data.get(position).getScore()+"人在玩");
            about_play_tv.setText(data.get(position).getSkill_name());
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getImg(),about_play_image);
            // Passes only the position, not the item, to the listener.
            itemView.setOnClickListener(view -> warmListener.Onclick(position));
        }
    }
    /**
     * Stays null until setWarmListener is called, and the click handler uses it without a check.
     */
    WarmListener warmListener;
    public void setWarmListener(WarmListener warmListener) {
        this.warmListener = warmListener;
    }
    public interface WarmListener{
        void Onclick(int position);
    }

}
