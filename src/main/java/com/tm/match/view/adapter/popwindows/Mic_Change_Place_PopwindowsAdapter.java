/*
 * Lists mic candidates as avatar and nickname rows and reports taps to a single PlaceListener,
 * which must be set before any row is tapped. setList copies the given list, so later changes to
 * the caller's list do not appear until setList is called again.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.activity.MicPlaceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 上麦候选人：头像、昵称；点“上麦”交出 (行号, 1)，点其余部分交出 (行号, 2)。
 */
public class Mic_Change_Place_PopwindowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MicPlaceBean> list = new ArrayList<>();
    PlaceListener placeListener;

    public void setList(List<MicPlaceBean> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setPlaceListener(PlaceListener placeListener) {
        this.placeListener = placeListener;
    }

    public interface PlaceListener {
        /**
         * postion is the row index as bound; type is 1 for the up_tv button and 2 for the rest of
         * the row.
         */
        void Onclick(int postion, int type);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mic_change_place_popwindowsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        Glide.with(h.itemView.getContext()).load(list.get(position).getHeader_img()).into(h.head_iv);
        h.name_tv.setText(list.get(position).getNick_name());
        // Both listeners capture the position from this bind. A tap on up_tv is consumed by its
        // own listener and does not also fire the row listener.
        h.up_tv.setOnClickListener(v -> placeListener.Onclick(position, 1));
        h.itemView.setOnClickListener(v -> placeListener.Onclick(position, 2));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three views found once per inflated row, so binding does not search the layout
     * again.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, up_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            up_tv = itemView.findViewById(R.id.up_tv);
        }
    }
}
