/*
 * Shows one of three skill lists as rows of an icon and a name, and reports taps through a
 * listener. Separate setters fill the three lists, but only one is shown: the first non-empty list
 * among data, game and fun, in that order, decides both the row count and what each row shows.
 * Each tap passes the tapped skill's id and name to the listener, with a flag that is false for
 * the data list and true otherwise.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.home.CateBean;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Skill_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three lists are checked in this order everywhere, so a non-empty data list hides game
     * and fun entirely.
     */
    private List<CateBean.Underline> data = new ArrayList<>();
    private List<CateBean.Underline> game = new ArrayList<>();
    private List<CateBean.Underline> fun = new ArrayList<>();

    /**
     * Each setter replaces only its own list. Filling data while game is already set switches the
     * whole adapter to data, and a null argument throws from addAll.
     */
    public void setData(List<CateBean.Underline> skill) {
        data.clear();
        data.addAll(skill);
        notifyDataSetChanged();
    }

    public void setGame(List<CateBean.Underline> skill) {
        game.clear();
        game.addAll(skill);
        notifyDataSetChanged();
    }

    public void setFun(List<CateBean.Underline> skill) {
        fun.clear();
        fun.addAll(skill);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Qualifications_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_allclassify_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Add_Qualifications_AdapterHolder viewHolder = (Add_Qualifications_AdapterHolder) holder;
        viewHolder.showAdd_Qualifications_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Example: data empty, game with 4 items and fun with 6 gives 4 rows, and fun is not
        // shown.
        if (data.size() > 0) {
            return data.size();
        }
        if (game.size() > 0) {
            return game.size();
        }
        return fun.size();
    }

    public class Add_Qualifications_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_child_image)
        ImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;

        public Add_Qualifications_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showAdd_Qualifications_AdapterHolder(int position) {
            // This must choose the same list as getItemCount, or the position could fall outside
            // the list being read.
            if (data.size() > 0) {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), classifyChildImage);
                classChildeNameTv.setText("" + data.get(position).getSkill_name());
            } else if (game.size() > 0) {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), game.get(position).getImg(), classifyChildImage);
                classChildeNameTv.setText("" + game.get(position).getSkill_name());
            } else {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), fun.get(position).getImg(), classifyChildImage);
                classChildeNameTv.setText("" + fun.get(position).getSkill_name());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(data.size() > 0){
                        String skill_id = "" + data.get(position).getSkill_id();
                        String skill_name = data.get(position).getSkill_name();
                        // setAddListener must have been called before any tap, since the listener
                        // is called here without a check.
                        addListener.onclick(skill_id, skill_name,false);
                    }else if(game.size() > 0){
                        String skill_id = "" + game.get(position).getSkill_id();
                        String skill_name = game.get(position).getSkill_name();
                        addListener.onclick(skill_id, skill_name,true);
                    }else{
                        String skill_id = "" + fun.get(position).getSkill_id();
                        String skill_name = fun.get(position).getSkill_name();
                        addListener.onclick(skill_id, skill_name,true);
                    }
                }
            });
        }
    }

    /**
     * Package-visible and set through setAddListener. It is read at tap time, so it can be set
     * after the rows are bound.
     */
    AddListener addListener;

    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public interface AddListener {
        void onclick(String skill_id, String skill_name, boolean isGame);
    }
}
