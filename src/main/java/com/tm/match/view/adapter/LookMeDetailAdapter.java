/*
 * Renders one day's visitors as grid cells, bound from the rows list given to the constructor.
 * That list is fixed for the adapter's life and read directly, so its size is the cell count. Each
 * bind loads a rounded avatar, hides two badge images and sets the nickname. LikeAdapter.setAge
 * then formats the age view from sex and age. A tap forwards only the cell index, and the parent
 * adapter maps it to a user.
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
import com.tm.match.bean.usercenter.LookMeBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 一组来访的人（宫格）：头像、昵称、年龄；点一格 ChildListener.Onclick(位置)。
 */
public class LookMeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied. It must be non-null, since getItemCount calls size() on it.
     */
    private final List<LookMeBean.DataDTO.RowsDTO> rows;
    /**
     * show calls this without a null check, so it must be set before the first tap.
     */
    ChildListener childListener;

    public LookMeDetailAdapter(List<LookMeBean.DataDTO.RowsDTO> rows) {
        this.rows = rows;
    }

    public void setChildListener(ChildListener childListener) {
        this.childListener = childListener;
    }

    public interface ChildListener {
        void Onclick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LookMeDetailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likechildadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LookMeDetailHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class LookMeDetailHolder extends RecyclerView.ViewHolder {
        ImageView head_iv, like_iv, vip_iv;
        TextView name_tv, age_tv;

        public LookMeDetailHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            like_iv = itemView.findViewById(R.id.like_iv);
            vip_iv = itemView.findViewById(R.id.vip_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
        }

        void show(int position) {
            LookMeBean.DataDTO.RowsDTO row = rows.get(position);
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), row.getHeader_img(), head_iv, 18);
            // Both badges are hidden on every bind, so these cells never show the vip or like
            // images the layout provides.
            vip_iv.setVisibility(View.GONE);
            like_iv.setVisibility(View.GONE);
            name_tv.setText(row.getNick_name());
            LikeAdapter.setAge(age_tv, row.getSex(), row.getAge());
            // The index passed is the position this cell was bound with.
            itemView.setOnClickListener(v -> childListener.Onclick(position));
        }
    }
}
