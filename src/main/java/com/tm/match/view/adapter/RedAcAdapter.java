/*
 * Lists red packet grabs with one row per entry: the grabber's circle avatar, a sentence naming
 * who grabbed from whom, and the amount. Each bind reads the nested red packet's user for the
 * sender name and the entry's own user for the avatar and grabber name, so every entry needs both
 * objects. The type fixed at construction picks one sentence form for the whole list.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.RedBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 红包记录。type 0（红包墙）：“A 抢到了 B 的红包”；type 1（我的记录）：“抢到了 B 的红包”；金额以元显示。
 * The callers fill the list they hand over and pass the same list to setData, so it is kept, not copied.
 */
public class RedAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setData swaps this reference without notifying, so the caller must refresh the adapter
     * afterwards.
     */
    private List<RedBean.DataDTO> data;
    private final int type;

    public RedAcAdapter(List<RedBean.DataDTO> data, int type) {
        this.data = data;
        this.type = type;
    }

    public void setData(List<RedBean.DataDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.redacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        RedBean.DataDTO bean = data.get(position);
        String from = bean.getRed_packet().getUser().getNick_name();
        ImageLoaderUtil.getInstance().loadCircleImage(h.itemView.getContext(), bean.getUser().getHeader_img(), h.head_iv);
        // Any type other than 0 gets the short form, which leaves out the grabber's name.
        h.name_tv.setText(type == 0 ? bean.getUser().getNick_name() + " 抢到了 " + from + " 的红包" : "抢到了 " + from + " 的红包");
        // The amount is shown as given with 元 appended, with no conversion here: 1.5 becomes
        // "1.5元".
        h.amount_tv.setText(bean.getAmount() + "元");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, amount_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            amount_tv = itemView.findViewById(R.id.amount_tv);
        }
    }
}
