/*
 * Shows a list of forms and returns the one the user taps to the calling screen. The forms come
 * from either an OfferBean row or a CateDetailBean passed in the launching intent. initData reads
 * the extras, chooses which list feeds the adapter, and installs a tap callback. That callback
 * puts the chosen form in a "FormBean" extra and sets a result code that tells the caller which
 * source and mode were used. The back arrow closes the screen without setting a result.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.bean.home.CateDetailBean;
import com.tm.match.bean.home.OfferBean;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.activity.Offer_Style_Adapter;

import java.io.Serializable;

/**
 * 形式
 */
public class Offer_Style_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.offer_rv)
    RecyclerView offerRv;
    //传值
    private OfferBean.RowsBean rowsBean;
    /**
     * Used as the form source whenever no "rowsBean" extra was passed, and always when an "id"
     * extra is present.
     */
    CateDetailBean cateDetailBean;
    Offer_Style_Adapter adapter;
    /**
     * Stays -1 when no "id" extra arrives; any other value switches the tap handler to result code
     * 1112.
     */
    private int id = -1;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("形式");
        if(getIntent().hasExtra("rowsBean")){
            rowsBean = (OfferBean.RowsBean) getIntent().getSerializableExtra("rowsBean");
        }
        if(getIntent().hasExtra("bean")){
            cateDetailBean = (CateDetailBean) getIntent().getSerializableExtra("bean");
        }
        if(getIntent().hasExtra("id")){
            id = getIntent().getIntExtra("id", -1);
        }
        offerRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Offer_Style_Adapter();
        offerRv.setAdapter(adapter);
        // When rowsBean is absent, a "bean" extra must have been supplied, or
        // cateDetailBean.getForm() throws a NullPointerException here.
        if(rowsBean!=null){
            adapter.setForm(rowsBean.getForms());
        }else{
            adapter.setFormBeans(cateDetailBean.getForm());
        }
        adapter.setOfferStyleOnclick(position -> {
            Intent intent = new Intent();
            // Result codes: 1112 if an id was passed, else 121 for a rowsBean source, else 122 for
            // a cateDetailBean source. Example: extras rowsBean only, tap row 2 gives
            // rowsBean.getForms().get(2) with code 121.
            if(id!=-1){
                // With an id present, the form is read from cateDetailBean even if rowsBean was
                // also passed and fed the list.
                intent.putExtra("FormBean", (Serializable) cateDetailBean.getForm().get(position));
                setResult(1112, intent);
            }else{
                if(rowsBean!=null){
                    intent.putExtra("FormBean", (Serializable) rowsBean.getForms().get(position));
                    setResult(121, intent);
                }else{
                    intent.putExtra("FormBean", (Serializable) cateDetailBean.getForm().get(position));
                    setResult(122, intent);
                }
            }
            // setResult must come before finish so the caller receives the chosen form.
            finish();
        });
    }

    @Override
    public int addContentView() {
        return R.layout.activity_offer_style;
    }
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
