/*
 * Lists the grade entries of a skill handed in by the caller and returns the entry the user taps.
 * The caller puts a serialized Add_Detail_Bean.SkillBean under the "bean" extra; its grade list
 * feeds Add_Detail_Grade_Adapter, and a tap puts the chosen entry under the "string" extra with
 * result code 125 and finishes. The left title icon finishes without setting a result.
 */
package com.tm.match.view.popwindows;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.bean.usercenter.Add_Detail_Bean;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.activity.Add_Detail_Grade_Adapter;

public class Add_Detail_Grade_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.grade_rv)
    RecyclerView gradeRv;
    Add_Detail_Bean.SkillBean skillBean;
    Add_Detail_Grade_Adapter add_detail_grade_adapter;
    @Override
    public int addContentView() {
        return R.layout.activity_add_detail_grade;
    }


    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("等级");
        // Without the "bean" extra, skillBean stays null and the adapter is given no grades.
        if(getIntent().hasExtra("bean")){
            skillBean=(Add_Detail_Bean.SkillBean)getIntent().getSerializableExtra("bean");
        }
        gradeRv.setLayoutManager(new MyLinearLayoutManager(Add_Detail_Grade_Activity.this));
        add_detail_grade_adapter=new Add_Detail_Grade_Adapter();
        gradeRv.setAdapter(add_detail_grade_adapter);
        if(skillBean!=null){
            add_detail_grade_adapter.setGrade(skillBean.getGrade());
        }
        add_detail_grade_adapter.setItemOnclick(new Add_Detail_Grade_Adapter.ItemOnclick() {
            @Override
            public void Onclick(int position) {
                Intent intent = new Intent();
                // The position indexes the same grade list given to the adapter, so tapping the
                // third row returns getGrade().get(2).
                intent.putExtra("string", skillBean.getGrade().get(position));
                // Callers must match on 125 to pick up the chosen grade.
                setResult(125, intent);
                finish();
            }
        });

    }



    /**
     * The click is wired by the binding class, which calls this method for the left title icon.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view ) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
               finish();
                break;
            default:
        }
    }
}
