/*
 * Category picker that reads an OfferBean from the launching intent's "rows" extra and splits its
 * rows into two lists. Type 1 rows go to an online grid with two columns, and all other rows go to
 * an offline grid with four columns. Tapping an entry returns that row to the caller under
 * "RowsBean" with result code 120. Offline taps pass through a gate that checks two
 * shared-preference flags and may show a popup instead.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.bean.home.OfferBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.Category_Adapter;
import com.tm.match.view.popwindows.CategoryPopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Category_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.online_rv)
    RecyclerView online_rv;
    @BindView(R.id.offline_rv)
    RecyclerView offline_rv;
    Category_Adapter adapter;
    Category_Adapter offlineadapter;
    @BindView(R.id.online_tv)
    TextView online_tv;
    @BindView(R.id.offline_tv)
    TextView offline_tv;
    @BindView(R.id.cate_layout)
    LinearLayout cate_layout;
    OfferBean offerBean;
    /**
     * Both lists stay null when the intent has no "rows" extra, and the code below treats a null
     * list differently from an empty one.
     */
    private List<OfferBean.RowsBean> offlinerows, onlinerows;

    @Override
    public int addContentView() {
        return R.layout.activity_category;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("品类");
        if (getIntent().hasExtra("rows")) {
            offerBean = (OfferBean) getIntent().getSerializableExtra("rows");
            onlinerows = new ArrayList<>();
            offlinerows = new ArrayList<>();
            // Example: rows with types 1, 2, 1 put the first and third rows in onlinerows and the
            // second in offlinerows, since any type other than 1 counts as offline.
            for (int ik = 0; ik < offerBean.getRows().size(); ik++) {
                if (offerBean.getRows().get(ik).getType() == 1) {
                    onlinerows.add(offerBean.getRows().get(ik));
                } else {
                    offlinerows.add(offerBean.getRows().get(ik));
                }
            }
        }
        // An empty list hides its header here, and a null list hides it in the else branches
        // further down.
        if (onlinerows != null && onlinerows.size() == 0) {
            online_tv.setVisibility(View.GONE);
        }
        if (offlinerows != null && offlinerows.size() == 0) {
            offline_tv.setVisibility(View.GONE);
        }
        online_rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new Category_Adapter();
        online_rv.setAdapter(adapter);
        if (onlinerows != null) {
            adapter.setRows(onlinerows);
        } else {
            online_tv.setVisibility(View.GONE);
        }
        // The position indexes into onlinerows, the same list handed to the adapter, so each tap
        // maps to the row shown at that cell.
        adapter.setCategoryOnclik((position) -> {
            Intent intent = new Intent();
            intent.putExtra("RowsBean", onlinerows.get(position));
            setResult(120, intent);
            finish();
        });
        offline_rv.setLayoutManager(new GridLayoutManager(this, 4));
        offlineadapter = new Category_Adapter();
        offline_rv.setAdapter(offlineadapter);
        if (offlinerows != null) {
            offlineadapter.setRows(offlinerows);
        } else {
            offline_tv.setVisibility(View.GONE);
        }
        offlineadapter.setCategoryOnclik((position) -> {
            // The row is returned when either "cityUnline" or "is_member" equals "1"; otherwise a
            // popup opens and no result is set.
            if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1")
                    && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                // The popup is anchored on cate_layout, and only a callback type of 1 opens
                // HeartBRechargeActivity, leaving this screen open.
                new CategoryPopWiondow(Category_Activity.this, cate_layout, 1).setTg_listener(type -> {
                    if (type == 1)
                        startActivity(new Intent(Category_Activity.this, HeartBRechargeActivity.class));
                });
            } else {
                Intent intent = new Intent();
                intent.putExtra("RowsBean", offlinerows.get(position));
                setResult(120, intent);
                finish();
            }
        });
    }

    /**
     * The back arrow finishes without calling setResult, so the caller receives the default
     * cancelled result and no row.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
