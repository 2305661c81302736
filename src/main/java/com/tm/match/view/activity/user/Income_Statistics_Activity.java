/*
 * Shows an income statistics screen. initData gives the RecyclerView a MyLinearLayoutManager and a
 * new Income_Statistics_Adapter created without arguments. Only the left title image reacts to
 * taps, and it closes the screen; the other bound views are not changed here.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.activity.Income_Statistics_Adapter;

public class Income_Statistics_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.wallet_iv)
    ImageView walletIv;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.income_layout)
    RelativeLayout incomeLayout;
    @BindView(R.id.income_rv)
    RecyclerView incomeRv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;

    /**
     * Created in initData and set on incomeRv; it is null before initData runs.
     */
    Income_Statistics_Adapter adapter;
    @Override
    public void initData() {
        darkImmerseFontColor();

        incomeRv.setLayoutManager(new MyLinearLayoutManager(Income_Statistics_Activity.this));
        adapter=new Income_Statistics_Adapter();
        incomeRv.setAdapter(adapter);

    }

    @Override
    public int addContentView() {
        return R.layout.activity_income_statistics;
    }


    /**
     * Only the left title image is wired, so the single case finishes the activity.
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
