/*
 * Holds option configs and a parallel list of quantity strings, which setConfig resets to "1" for
 * each config. Each bind writes the stored quantity into the row's EditText and installs a fresh
 * watcher. The watcher writes edits back into nums and reports them through imtemCheck. A tap
 * reports the row and its current quantity through check. setItem only moves the highlight and
 * reports nothing.
 */
package com.tm.match.view.adapter.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.LImit_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时活动的选项格：名称、价格、购买数量（默认 1）。点一格交出 check(格号, 数量)；改数量交出
 * imtemCheck(格号, 数量)。setItem 高亮选中的格。
 */
public class LimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setConfig copies the given list, so later changes by the caller don't affect the rows.
     */
    private List<LImit_Bean.ConfigBean> config = new ArrayList<>();
    /**
     * Same length as config; entry i is the quantity for config i. It survives recycling because
     * each bind re-sets the EditText from it.
     */
    private final List<String> nums = new ArrayList<>();
    /**
     * Starts at 0, so the first option is highlighted until setItem is called.
     */
    private int item = 0;
    LimitCheckListener limitCheckListener;

    public void setConfig(List<LImit_Bean.ConfigBean> config) {
        this.config = new ArrayList<>(config);
        nums.clear();
        for (int i = 0; i < config.size(); i++) nums.add("1");
        notifyDataSetChanged();
    }

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setLimitCheckListener(LimitCheckListener limitCheckListener) {
        this.limitCheckListener = limitCheckListener;
    }

    public interface LimitCheckListener {
        void check(int item, String nums);

        void imtemCheck(int item, String nums);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.limitadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        h.itemView.setSelected(position == item);
        h.name_tv.setText(config.get(position).getName());
        h.price_tv.setText(config.get(position).getPrice() + "钻");
        // The old watcher is removed before setText. Otherwise the setText call would write into
        // nums and fire imtemCheck, and a recycled holder would keep writing into its previous
        // position.
        h.num_et.removeTextChangedListener(h.watcher);
        h.num_et.setText(nums.get(position));
        h.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is stored and reported as "0". For example, clearing "3" gives
                // "0", and typing "12" gives "12".
                String num = s.toString().isEmpty() ? "0" : s.toString();
                nums.set(position, num);
                limitCheckListener.imtemCheck(position, num);
            }
        };
        h.num_et.addTextChangedListener(h.watcher);
        // Reads nums at tap time, so check receives the latest typed quantity.
        h.itemView.setOnClickListener(v -> limitCheckListener.check(position, nums.get(position)));
    }

    @Override
    public int getItemCount() {
        return config.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView name_tv, price_tv;
        EditText num_et;
        /**
         * Kept on the holder so the next bind can remove it before installing a new one.
         */
        TextWatcher watcher;

        Holder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            price_tv = itemView.findViewById(R.id.limit_price_tv);
            num_et = itemView.findViewById(R.id.num_et);
        }
    }
}
