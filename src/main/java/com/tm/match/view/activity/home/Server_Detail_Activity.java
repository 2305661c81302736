/*
 * Shows a service detail screen made of four lists under a title bar whose back arrow closes the
 * activity. initData finds each RecyclerView, gives it a layout manager and a newly built adapter,
 * and keeps that adapter in a field. No request is made here, so each list shows whatever its
 * adapter's no-argument constructor provides.
 */
package com.tm.match.view.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.Server_Im_Adapter;
import com.tm.match.view.adapter.activity.Server_Detail_H_Adapter;
import com.tm.match.view.adapter.activity.Server_Detail_H_Childe_Adapter;
import com.tm.match.view.adapter.activity.Server_Detail_Video_Adapter;

/**
 * 服务详情（同城服务列表进入，无 extra）：介绍视频、图片视频方块、评价标签和评价列表。
 */
public class Server_Detail_Activity extends BaseActivity {
    ImageView activity_title_include_left_iv;
    TextView activity_title_include_center_tv;
    RecyclerView video_rv;
    RecyclerView im_rv;
    RecyclerView tags_rv;
    RecyclerView comment_rv;

    /**
     * Each adapter is kept in a field so later code can reach the list it feeds; all four are
     * assigned only in initData.
     */
    Server_Detail_Video_Adapter videoAdapter;
    Server_Im_Adapter imAdapter;
    Server_Detail_H_Childe_Adapter tagsAdapter;
    Server_Detail_H_Adapter commentAdapter;

    @Override
    public int addContentView() {
        return R.layout.activity_server_detail;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activity_title_include_left_iv = findViewById(R.id.activity_title_include_left_iv);
        activity_title_include_center_tv = findViewById(R.id.activity_title_include_center_tv);
        video_rv = findViewById(R.id.video_rv);
        im_rv = findViewById(R.id.im_rv);
        tags_rv = findViewById(R.id.tags_rv);
        comment_rv = findViewById(R.id.comment_rv);
        activity_title_include_center_tv.setText("服务详情");
        activity_title_include_left_iv.setOnClickListener(v -> finish());

        // Video clips stack vertically through the project's own linear layout manager, the same
        // one the comment list uses.
        video_rv.setLayoutManager(new MyLinearLayoutManager(this));
        videoAdapter = new Server_Detail_Video_Adapter();
        video_rv.setAdapter(videoAdapter);

        // Pictures and videos fill a grid three cells wide, so seven items take three rows (3, 3,
        // 1).
        im_rv.setLayoutManager(new GridLayoutManager(this, 3));
        imAdapter = new Server_Im_Adapter();
        im_rv.setAdapter(imAdapter);

        // Tags scroll sideways in one row, and false keeps the normal left-to-right order.
        tags_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagsAdapter = new Server_Detail_H_Childe_Adapter();
        tags_rv.setAdapter(tagsAdapter);

        comment_rv.setLayoutManager(new MyLinearLayoutManager(this));
        commentAdapter = new Server_Detail_H_Adapter();
        comment_rv.setAdapter(commentAdapter);
    }
}
