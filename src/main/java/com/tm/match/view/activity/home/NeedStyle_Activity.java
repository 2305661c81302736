/*
 * Reads the skill passed in, resets the two static selection lists to one unselected entry per
 * form, and hands the forms to NeedStyleAdapter for display.
 */
package com.tm.match.view.activity.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.usercenter.Add_Detail_Bean;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.NeedStyleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 形式与礼物：列出技能（extra "bean"，Add_Detail_Bean.SkillBean）的每种形式和它的礼物价位，最多一种形式选中一个礼物。
 * 选择保存在静态的 rowsBeanbl（每种形式是否选中）与 gitlist（每种形式选中的礼物序号，-1 为未选），按形式序号排列。
 */
public class NeedStyle_Activity extends BaseActivity {
    /**
     * Static, so the last opened screen's selections stay readable after it closes, until the next
     * open clears them.
     */
    public static List<Boolean> rowsBeanbl = new ArrayList<>();
    public static List<Integer> gitlist = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.activity_need_style;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("形式");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        Add_Detail_Bean.SkillBean bean = (Add_Detail_Bean.SkillBean) getIntent().getSerializableExtra("bean");
        // A missing bean or missing forms becomes an empty list, so both static lists end up empty
        // and the list shows nothing.
        List<Add_Detail_Bean.SkillBean.FormsBean> forms = bean == null || bean.getForms() == null ? new ArrayList<>() : bean.getForms();
        // Cleared and refilled on every open so their sizes match forms; e.g. three forms give
        // [false,false,false] and [-1,-1,-1].
        rowsBeanbl.clear();
        gitlist.clear();
        for (int i = 0; i < forms.size(); i++) {
            rowsBeanbl.add(false);
            gitlist.add(-1);
        }
        RecyclerView need_style_rv = findViewById(R.id.need_style_rv);
        need_style_rv.setLayoutManager(new MyLinearLayoutManager(this));
        NeedStyleAdapter adapter = new NeedStyleAdapter();
        need_style_rv.setAdapter(adapter);
        adapter.setForm(forms);
    }
}
