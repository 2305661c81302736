/*
 * Shows a header row followed by a row of avatars for a tag detail. Position 0 uses the first
 * layout and shows the id of the first entry. Every later position shows a circular avatar that
 * opens the user info screen. The item count equals the list size, so the first entry fills only
 * the header: a list of n entries gives one header and n - 1 avatars.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.TagsDetailBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class TagsList2DetaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list starts empty, so no rows appear until setUps is called. setUps stores the reference
     * and does not notify.
     */
    private List<TagsDetailBean.UpsDTO> ups = new ArrayList<>();

    public void setUps(List<TagsDetailBean.UpsDTO> ups) {
        this.ups = ups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 is returned by getItemViewType only for position 0, which selects the header
        // layout.
        if (viewType == 1) {
            return new TagsList2DetaiAdapterHoulder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslist2detaiadapter1, parent, false));
        } else {
            return new TagsList2DetaiAdapterHoulder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.tagslist2detaiadapter2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out from the position again, so the cast always matches the holder
        // class created for that type.
        if (getItemViewType(position) == 1) {
            ((TagsList2DetaiAdapterHoulder) holder).showTagsList2DetaiAdapterHoulder();
        } else {
            ((TagsList2DetaiAdapterHoulder1) holder).showTagsList2DetaiAdapterHoulder1(position);
        }
    }

    @Override
    public int getItemCount() {
        return ups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three entries, position 0 gives type 1 (the header), and positions 1
        // and 2 give type 0 (avatars).
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }


    public class TagsList2DetaiAdapterHoulder extends RecyclerView.ViewHolder {
        TextView dz_tv;

        public TagsList2DetaiAdapterHoulder(@NonNull View itemView) {
            super(itemView);
            dz_tv = itemView.findViewById(R.id.dz_tv);
        }

        void showTagsList2DetaiAdapterHoulder() {
            // The header always reads index 0, whatever position it is bound at.
            dz_tv.setText(ups.get(0).getId() + "");
        }
    }

    public class TagsList2DetaiAdapterHoulder1 extends RecyclerView.ViewHolder {
        ImageView head_iv;

        public TagsList2DetaiAdapterHoulder1(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
        }

        void showTagsList2DetaiAdapterHoulder1(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), ups.get(position).getHeader_img(), head_iv);
            itemView.setOnClickListener(view -> {
                // The user id is concatenated with "" so that the extra is always sent as a
                // String.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", ups.get(position).getUser_id() + ""));
            });
        }
    }
}
