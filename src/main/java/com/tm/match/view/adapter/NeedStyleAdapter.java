/*
 * Shows one row per form, with a title, a checkbox and a horizontal list of that form's gifts.
 * Selection state does not live in the adapter. It lives in two static lists on
 * NeedStyle_Activity, indexed by form position: rowsBeanbl holds the checked flags and gitlist
 * holds the chosen gift index, or -1 for none. Both lists must therefore hold at least
 * forms.size() entries before rows bind. Tapping a gift or checking a box clears every other form,
 * so at most one form stays selected. Each change calls notifyDataSetChanged so every row rebinds
 * from the static lists.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.usercenter.Add_Detail_Bean;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.activity.home.NeedStyle_Activity;

import java.util.ArrayList;
import java.util.List;

public class NeedStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Owned list: setForm copies entries in, so later edits to the caller's list do not show until
     * setForm is called again.
     */
    private List<Add_Detail_Bean.SkillBean.FormsBean> forms=new ArrayList<>();

    public void setForm(List<Add_Detail_Bean.SkillBean.FormsBean> forms){
        this.forms.clear();
        this.forms.addAll(forms);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Qualification_Style_Child_AdapterHoldler(LayoutInflater.from(parent.getContext()).inflate(R.layout.qualification_style_child_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Qualification_Style_Child_AdapterHoldler)holder).showQualification_Style_Child_AdapterHoldler(position);
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    public class Qualification_Style_Child_AdapterHoldler extends RecyclerView.ViewHolder{

        @BindView(R.id.qualification_child_title_ctv)
        TextView qualificationChildTitleCtv;
        @BindView(R.id.check_bok)
        CheckBox check_bok;
        @BindView(R.id.gift_rv)
        RecyclerView gift_rv;
        NeedStyleChildAdapter adapter;
        boolean isFirst=true;
        public Qualification_Style_Child_AdapterHoldler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Every bind builds a new layout manager and a new child adapter, so each
         * notifyDataSetChanged rebuilds all gift lists. Passing position as the child's item tells
         * it which gitlist entry to read for highlighting.
         */
        void showQualification_Style_Child_AdapterHoldler(int position){
            qualificationChildTitleCtv.setText(forms.get(position).getForm_name()+"");
            gift_rv.setLayoutManager(new MyLinearLayoutManager(itemView.getContext(),RecyclerView.HORIZONTAL,false));
            adapter=new NeedStyleChildAdapter();
            adapter.setGift(forms.get(position).getGifts(),forms.get(position).getMy_gift_id(),position);
            gift_rv.setAdapter(adapter);
            adapter.setGiftOnclick(new NeedStyleChildAdapter.GiftOnclick() {
                @Override
                public void giftOnclick(int index,int flag) {
                    // Gift tap marks this form checked and stores the gift index. For example,
                    // tapping the third gift of form 1 sets rowsBeanbl[1]=true and gitlist[1]=2.
                    NeedStyle_Activity.rowsBeanbl.set(position,true);

                    NeedStyle_Activity.gitlist.set(position,index);


                    // This setChecked comes from code, so the isPressed guard in the checkbox
                    // listener ignores it and writes no state twice.
                    check_bok.setChecked(true);
                    // only one form may hold a selected gift at a time
                    for(int i=0;i<forms.size();i++){
                        if(i!=position){
                            NeedStyle_Activity.rowsBeanbl.set(i,false);
                            NeedStyle_Activity.gitlist.set(i,-1);
                        }
                    }
                    // Rebinds all rows so the cleared checkboxes and gift highlights of other
                    // forms are redrawn.
                    notifyDataSetChanged();
                }
            });
            // A recycled holder still carries the previous bind's listener, which captured the old
            // position. Because this change is not a press, that stale listener skips it.
            check_bok.setChecked(NeedStyle_Activity.rowsBeanbl.get(position));

            check_bok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only user touches change state; programmatic setChecked calls made during
                    // binding fall through.
                    if(compoundButton.isPressed()){
                        isFirst=false;
                        // Unchecking drops only this form's gift choice and leaves other forms
                        // untouched.
                        if(!b){
                            NeedStyle_Activity.gitlist.set(position,-1);
                        }else{
                            // Checking clears every other form, keeping the one-selected-form
                            // rule.
                            for(int i=0;i<forms.size();i++){
                                if(i!=position){
                                    NeedStyle_Activity.rowsBeanbl.set(i,false);

                                    NeedStyle_Activity.gitlist.set(i,-1);
                                }
                            }
                            notifyDataSetChanged();
                        }

                        // The flag is written after the loop, so the final state has this row as
                        // the only true entry when b is true.
                        NeedStyle_Activity.rowsBeanbl.set(position,b);
                        notifyDataSetChanged();
                    }


                }
            });
        }
    }
}
