/*
 * Shows one list of liked users as grid cells, taken from one of two lists chosen by type: 1 reads
 * mrows, any other value reads rows. Both lists are held by reference and never copied, so the
 * caller edits them and notifies. Each cell gets an avatar, a name, age with a sex icon through
 * LikeAdapter.setAge, and a heart icon chosen by that row's own type.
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
import com.tm.match.bean.LikeMeBean;
import com.tm.match.bean.MeLikeBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 一组喜欢的人（宫格）。type 1 显示 mrows（我喜欢的），否则显示 rows（喜欢我的）。
 * 点头像 StartOnclick(位置)；点心形（还没互相喜欢时）Onclick(位置)。
 */
public class AllLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LikeMeBean.DataDTO.RowsDTO> rows;
    /**
     * Fixed at construction. With type 1, rows is never read; otherwise mrows is never read, so
     * the unused list is never dereferenced.
     */
    private final int type;
    private final List<MeLikeBean.DataDTO.RowsDTO> mrows;
    AllListener allListener;

    public AllLikeAdapter(List<LikeMeBean.DataDTO.RowsDTO> rows, int type, List<MeLikeBean.DataDTO.RowsDTO> mrows) {
        this.rows = rows;
        this.type = type;
        this.mrows = mrows;
    }

    public void setAllListener(AllListener allListener) {
        this.allListener = allListener;
    }

    public interface AllListener {
        void Onclick(int position);

        void StartOnclick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllLikeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likechildadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AllLikeHolder) holder).show(position);
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list show reads, or positions would run past the end
        // of the other list.
        return type == 1 ? mrows.size() : rows.size();
    }

    public class AllLikeHolder extends RecyclerView.ViewHolder {
        ImageView head_iv, like_iv, vip_iv;
        TextView name_tv, age_tv;

        public AllLikeHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            like_iv = itemView.findViewById(R.id.like_iv);
            vip_iv = itemView.findViewById(R.id.vip_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
        }

        /**
         * Both branches copy the same five fields into locals, so the drawing below is shared even
         * though the two row classes differ.
         */
        void show(int position) {
            String head, name;
            int sex, age, rowType;
            if (type == 1) {
                MeLikeBean.DataDTO.RowsDTO row = mrows.get(position);
                head = row.getHeader_img();
                name = row.getNick_name();
                sex = row.getSex();
                age = row.getAge();
                rowType = row.getType();
            } else {
                LikeMeBean.DataDTO.RowsDTO row = rows.get(position);
                head = row.getHeader_img();
                name = row.getNick_name();
                sex = row.getSex();
                age = row.getAge();
                rowType = row.getType();
            }
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), head, head_iv, 18);
            // The VIP badge is hidden on every cell.
            vip_iv.setVisibility(View.GONE);
            name_tv.setText(name);
            LikeAdapter.setAge(age_tv, sex, age);
            // A row type of 1 gets the quliaot icon; any other value gets dengdaiduifangxihuan.
            like_iv.setImageResource(rowType == 1 ? R.mipmap.quliaot : R.mipmap.dengdaiduifangxihuan);
            // The position is the one this cell was bound with. The caller maps it back to the
            // list it passed in: mrows for type 1, rows otherwise.
            head_iv.setOnClickListener(v -> allListener.StartOnclick(position));
            like_iv.setOnClickListener(v -> {
                // When the row type is 1, a tap on the heart does nothing.
                if (rowType != 1) {
                    allListener.Onclick(position);
                }
            });
        }
    }
}
