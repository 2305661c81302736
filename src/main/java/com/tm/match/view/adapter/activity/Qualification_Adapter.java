/*
 * Lists the user's skills from a list owned by the adapter. Rows are inflated with the Context
 * passed to the constructor. Each bind shows the name with an online/offline suffix, the grade and
 * price, and a status line, and shows the shelf button only for approved skills. The shelf and
 * delete buttons call ShelfSkill with the skill id as a string.
 */
package com.tm.match.view.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.usercenter.QualificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的技能：名称、等级和价格、审核状态；审核通过的技能可以上架或下架（onclick 的第一个参数是要设成的 is_use），每个都可以删除。
 */
public class Qualification_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by status: 0 is 审核中 (under review), 1 is 已通过 (approved), 2 is 未通过 (rejected). The
     * text for status 1 is replaced by the shelf state, so only entries 0 and 2 are actually
     * shown.
     */
    private static final String[] STATES = {"审核中", "已通过", "未通过"};
    private final Context context;
    private final List<QualificationBean.DataBean> data = new ArrayList<>();
    ShelfSkill shelfSkill;

    public Qualification_Adapter(Context context) {
        this.context = context;
    }

    public void setData(List<QualificationBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setShelfSkill(ShelfSkill shelfSkill) {
        this.shelfSkill = shelfSkill;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new Qualification_AdapterHolder(LayoutInflater.from(context).inflate(R.layout.qualification_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Qualification_AdapterHolder) holder).showQualification_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Qualification_AdapterHolder extends RecyclerView.ViewHolder {
        TextView skill_name_tv, price_tv, state_tv, shelf_tv, delete_tv;

        public Qualification_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            skill_name_tv = itemView.findViewById(R.id.skill_name_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            state_tv = itemView.findViewById(R.id.state_tv);
            shelf_tv = itemView.findViewById(R.id.shelf_tv);
            delete_tv = itemView.findViewById(R.id.delete_tv);
        }

        void showQualification_AdapterHolder(int position) {
            QualificationBean.DataBean bean = data.get(position);
            // Type 2 gets （线下） (offline); any other type gets （线上） (online).
            skill_name_tv.setText(bean.getSkill_name() + (bean.getType() == 2 ? "（线下）" : "（线上）"));
            // Grade, two spaces, then ¥ and the price. For example, grade "A" with price 50 shows
            // "A  ¥50".
            price_tv.setText(bean.getGrade() + "  ¥" + bean.getPrice());
            // An approved skill shows 已上架 (on shelf) when is_use is 1 and 已下架 (off shelf)
            // otherwise. Other statuses take their text from STATES.
            state_tv.setText(bean.getStatus() == 1 ? (bean.getIs_use() == 1 ? "已上架" : "已下架") : STATES[bean.getStatus()]);
            // The shelf button appears only for status 1; its text and click are still set for
            // every row.
            shelf_tv.setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
            shelf_tv.setText(bean.getIs_use() == 1 ? "下架" : "上架");
            // Passes the flipped is_use: 1 becomes 0, and any other value becomes 1.
            shelf_tv.setOnClickListener(v -> shelfSkill.onclick(bean.getIs_use() == 1 ? 0 : 1, "" + bean.getId()));
            // Delete is wired for every status, not only approved skills.
            delete_tv.setOnClickListener(v -> shelfSkill.delete("" + bean.getId()));
        }
    }

    /**
     * onclick: the is_use to set (1 on the shelf, 0 off) and the skill's id; delete: the skill's id.
     */
    public interface ShelfSkill {
        void onclick(int position, String id);

        void delete(String id);
    }
}
