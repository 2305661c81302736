/*
 * Shows category tags as selectable labels and caps the selection at three. Tag names come from
 * this adapter's tags list, but the checked state lives in the static list
 * Frist_Child_List_Activity.lightingLableBeans. That list must have an entry for every tag, with
 * matching indexes. A tap counts the checked entries there, flips the tapped one if allowed and
 * tells the listener. The adapter does not call notify after a toggle, so a row's background
 * changes only when something redraws it, such as setItem or setTags.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.CateDetailBean;
import com.tm.match.view.activity.home.Frist_Child_List_Activity;

import java.util.ArrayList;
import java.util.List;

public class LightningLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CateDetailBean.TagsBean> tags = new ArrayList<>();
    private int item = -1;
    LightningLableListener lightningLableListener;

    public void setTags(List<CateDetailBean.TagsBean> datas) {
        this.tags.clear();
        this.tags.addAll(datas);
        notifyDataSetChanged();
    }

    public interface LightningLableListener {
        void Onclick(int i);
    }

    public void setLightningLableListener(LightningLableListener lightningLableListener) {
        this.lightningLableListener = lightningLableListener;
    }

    /**
     * Stores the index and redraws every row.
     */
    public void setItem(int i) {
        item = i;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LightningLableAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frist_child_lst_pop_adapter, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LightningLableAdapterHolder) holder).showLightningLableAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class LightningLableAdapterHolder extends RecyclerView.ViewHolder {

        TextView child_list_tv;
        LinearLayout linearLayout;

        public LightningLableAdapterHolder(@NonNull View itemView) {
            super(itemView);
            child_list_tv = itemView.findViewById(R.id.child_list_tv);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }

        void showLightningLableAdapterHolder(int i) {
            // The background comes from the shared static list, not from tags, so position i must
            // index both lists.
            if (Frist_Child_List_Activity.lightingLableBeans.get(i).isCheck()) {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.serach_sex_icon));
            } else {

                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));
            }
            child_list_tv.setText(tags.get(i).getTag_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // at most three tags may be selected; a selected tag can always be unselected
                    int selectCount = 0;
                    // Counts checked entries across the whole shared list, not only the tags shown
                    // here.
                    for (int j = 0; j < Frist_Child_List_Activity.lightingLableBeans.size(); j++) {
                        if (Frist_Child_List_Activity.lightingLableBeans.get(j).isCheck()) {
                            selectCount++;
                        }

                    }
                    // Example: with two checked, tapping an unchecked tag makes three; with three
                    // checked, only a checked tag can be toggled, and any other tap shows the
                    // toast.
                    if (selectCount < 3) {
                        Frist_Child_List_Activity.lightingLableBeans.get(i).setCheck(!Frist_Child_List_Activity.lightingLableBeans.get(i).isCheck());
                        lightningLableListener.Onclick(i);
                    } else {
                        if (Frist_Child_List_Activity.lightingLableBeans.get(i).isCheck()) {
                            // The entry is known to be checked here, so this toggle always
                            // unchecks it and lowers the count below three.
                            Frist_Child_List_Activity.lightingLableBeans.get(i).setCheck(!Frist_Child_List_Activity.lightingLableBeans.get(i).isCheck());
                            lightningLableListener.Onclick(i);
                        } else {
                            Toast.makeText(itemView.getContext(), "最多选择三个标签", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            });
        }
    }
}
