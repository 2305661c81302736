/*
 * Builds nested lists. The outer RecyclerView has one row per day group in rows, and each row
 * creates a ChildAdapter holding only the group index. The ChildAdapter reads
 * rows.get(group).getRows() directly, so outer and inner lists share the same data. ChildHolder
 * draws each person and routes taps by that person's type. setRows swaps the reference without
 * notifying. The static setAge is also used by AllLikeAdapter.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.LikeMeBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.msg.AllLikeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢我的：按天分组，每组一行（日期、“查看全部”、该组的人）。
 * 点头像 StartOnclick(user_id)；点心形：还没回关的 Onclick(组, 人)，已互相喜欢的 StartOnclick(user_id)。
 * “查看全部”打开 AllLikeActivity（"data" = 该组）。
 */
public class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount works before setRows is called.
     */
    private List<LikeMeBean.DataDTO> rows = new ArrayList<>();
    LikeListener likeListener;

    public void setRows(List<LikeMeBean.DataDTO> rows) {
        this.rows = rows;
    }

    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public interface LikeListener {
        void Onclick(int position, int po);

        void StartOnclick(String user_id);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.like_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LikeAdapterHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LikeAdapterHolder extends RecyclerView.ViewHolder {
        TextView date_tv, all_tv;
        RecyclerView child_rv;

        public LikeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            all_tv = itemView.findViewById(R.id.all_tv);
            child_rv = itemView.findViewById(R.id.child_rv);
        }

        void show(int position) {
            date_tv.setText(rows.get(position).getDate());
            // rows.get(position) is read at tap time, so the extra is whatever group sits at that
            // index then. The putExtra call only compiles because the group type is Serializable
            // or Parcelable.
            all_tv.setOnClickListener(v -> itemView.getContext().startActivity(
                    new Intent(itemView.getContext(), AllLikeActivity.class).putExtra("data", rows.get(position))));
            // A recycled row may show another group, so a new layout manager and ChildAdapter are
            // made on every bind.
            child_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            child_rv.setAdapter(new ChildAdapter(position));
        }
    }

    /** 一组里的人。 */
    class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the index, not the list, so the count and the people are looked up again on each
         * call.
         */
        final int group;

        ChildAdapter(int group) {
            this.group = group;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likechildadapter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ChildHolder) holder).show(group, position);
        }

        @Override
        public int getItemCount() {
            return rows.get(group).getRows().size();
        }
    }

    class ChildHolder extends RecyclerView.ViewHolder {
        ImageView head_iv, like_iv, vip_iv;
        TextView name_tv, age_tv;

        ChildHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            like_iv = itemView.findViewById(R.id.like_iv);
            vip_iv = itemView.findViewById(R.id.vip_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
        }

        void show(int group, int n) {
            // The row object is fetched once per bind, and the click lambdas below capture that
            // object rather than re-reading by index.
            LikeMeBean.DataDTO.RowsDTO row = rows.get(group).getRows().get(n);
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), row.getHeader_img(), head_iv, 18);
            vip_iv.setVisibility(View.GONE);
            name_tv.setText(row.getNick_name());
            setAge(age_tv, row.getSex(), row.getAge());
            like_iv.setImageResource(row.getType() == 1 ? R.mipmap.quliaot : R.mipmap.dengdaiduifangxihuan);
            // A tap on the avatar always opens by user_id, whatever the row's type.
            head_iv.setOnClickListener(v -> likeListener.StartOnclick(row.getUser_id()));
            like_iv.setOnClickListener(v -> {
                // Type 1 opens the user like an avatar tap. Any other type reports the group and
                // person indexes, so the caller can locate the person in rows.
                if (row.getType() == 1) {
                    likeListener.StartOnclick(row.getUser_id());
                } else {
                    likeListener.Onclick(group, n);
                }
            });
        }
    }

    /** 年龄和性别图标（1 男，其余女）。 */
    static void setAge(TextView age_tv, int sex, int age) {
        Drawable drawable = age_tv.getResources().getDrawable(sex == 1 ? R.mipmap.nan : R.mipmap.nv);
        // setCompoundDrawables draws a drawable at its current bounds, so without this call the
        // icon would have zero size. Width comes from the intrinsic width and height from
        // getMinimumHeight.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        age_tv.setCompoundDrawables(drawable, null, null, null);
        age_tv.setBackground(age_tv.getResources().getDrawable(sex == 1 ? R.drawable.boder_all__sex_mnan : R.drawable.boder_all__sex_womnan));
        // Concatenating turns the number into text, so 23 shows as "23"; setText with an int would
        // instead look up a string resource with that id.
        age_tv.setText("" + age);
    }
}
