/*
 * Lists the three room categories and returns the tapped one to the caller through setResult. The
 * returned category number is the row position plus one, and the label is sent with it. Back
 * closes without setting a result, so the caller receives the default cancelled result.
 */
package com.tm.match.view.activity.msg;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;

/**
 * 创建房间时选择房间分类（1 交友、2 娱乐、3 派单，同房间的 roomType）；选中后带 "roomType"、"name" 返回。
 */
public class Create_Room_Class_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.room_cate_rv)
    RecyclerView room_cate_rv;

    /**
     * Row order defines the returned number: index 0 becomes 1. Reordering these names changes the
     * values sent back.
     */
    private final String[] names = {"交友", "娱乐", "派单"};

    @Override
    public int addContentView() {
        return R.layout.create_room_class_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("选择分类");
        room_cate_rv.setLayoutManager(new MyLinearLayoutManager(this));
        room_cate_rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row inflates label_adapter. The empty anonymous subclass is needed because
                // RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.label_adapter, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.label_tv)).setText(names[position]);
                holder.itemView.setOnClickListener(v -> {
                    // For example, tapping 派单 at position 2 returns roomType 3 and name 派单.
                    setResult(RESULT_OK, new Intent().putExtra("roomType", position + 1).putExtra("name", names[position]));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return names.length;
            }
        });
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no extras.
        finish();
    }
}
