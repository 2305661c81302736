/*
 * Shows seven fixed cells in a three-column vertical staggered grid. The inner adapter inflates
 * grad_item_1 for position 0 and grad_item_2 for every other position. The cells are built from
 * their layouts alone, because binding puts no data into them. The title bar, refresh layout and
 * other views are bound to fields, and initData only configures dyRv.
 */
package com.tm.match.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;

public class Grad_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.publish_need_tv)
    TextView publishNeedTv;
    @BindView(R.id.need_layout)
    LinearLayout needLayout;
    @BindView(R.id.dy_layout)
    ConstraintLayout dyLayout;


    @Override
    public int addContentView() {
        return R.layout.dynamicactivity;
    }

    Grad_Acadadapter acadadapter;

    @Override
    public void initData() {
        acadadapter = new Grad_Acadadapter();
        // Three spans, filled vertically; position 0 takes a single span like every other cell.
        dyRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        dyRv.setAdapter(acadadapter);
    }

    public class Grad_Acadadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType comes from getItemViewType, which returns 0 only for position 0.
            if (viewType == 0) {
                // Passing parent with false gives the item layout parameters from the list without
                // attaching it; RecyclerView attaches it itself.
                return new Grad_AcadadapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grad_item_1, parent, false));
            } else {
                return new Grad_AcadadapterHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.grad_item_2, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            // A fixed count: one type-0 cell followed by six type-1 cells.
            return 7;
        }

        /**
         * Holds no view references; it only separates the two layouts by class.
         */
        public class Grad_AcadadapterHolder extends RecyclerView.ViewHolder {
            public Grad_AcadadapterHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public class Grad_AcadadapterHolder1 extends RecyclerView.ViewHolder {
            public Grad_AcadadapterHolder1(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}
