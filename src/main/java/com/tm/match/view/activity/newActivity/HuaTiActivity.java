/*
 * Lists the user's topics from local preferences in one of two modes, chosen by the "title" extra.
 * initData fixes the mode and builds the views once. onResume reloads the rows every time the
 * screen comes back, so a topic created or joined on another screen shows up on return. The inner
 * adapter reads the shared rows list and the published flag: published mode draws an image with a
 * pending label, the other mode draws a quoted topic name.
 */
package com.tm.match.view.activity.newActivity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题，标题为 extra "title"。话题只留在本机：
 * “发布的话题”列出 CreateActivity 创建的话题（pref "huati" 为其介绍图，审核中），右上“创建”打开 CreateActivity；
 * “参与的话题”列出 PublishTopicActivity 记下的话题名（pref "join_huati"）。
 */
public class HuaTiActivity extends BaseActivity {
    TextView empty_tv;
    RecyclerView huati_rv;
    String title;
    private final List<String> rows = new ArrayList<>();
    /**
     * True only when the title matches the published-topics label exactly; any other title, null
     * included, gives the joined-topics mode.
     */
    private boolean published;

    @Override
    public int addContentView() {
        return R.layout.huatiactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        title = getIntent().getStringExtra("title");
        published = "发布的话题".equals(title);
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText(title);
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        TextView right = findViewById(R.id.activity_title_include_right_tv);
        // The right title text and its click are set only in published mode; otherwise the text
        // keeps its layout default.
        if (published) {
            right.setText("创建");
            right.setOnClickListener(v -> startActivity(new Intent(this, CreateActivity.class)));
        }
        empty_tv = findViewById(R.id.empty_tv);
        huati_rv = findViewById(R.id.huati_rv);
        huati_rv.setLayoutManager(new LinearLayoutManager(this));
        huati_rv.setAdapter(new HuaTiAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are rebuilt from scratch on each resume, so nothing is listed twice.
        rows.clear();
        // Which preference key is read depends on the mode.
        String saved = Tools.getSharedPreferencesValues(AppContext.applicationContext, published ? "huati" : "join_huati");
        if (!Tools.isEmpty(saved)) {
            if (published) {
                // Published mode holds at most one row: the whole stored value is a single image
                // location.
                rows.add(saved);
            } else {
                // Joined mode splits on commas. For example, "a,b" gives two rows.
                for (String name : saved.split(",")) {
                    rows.add(name);
                }
            }
        }
        // The adapter is refreshed before the empty view is toggled, so the list and the
        // placeholder agree.
        huati_rv.getAdapter().notifyDataSetChanged();
        empty_tv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    class HuaTiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.huatiadapter, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView img_iv = holder.itemView.findViewById(R.id.img_iv);
            TextView title_tv = holder.itemView.findViewById(R.id.title_tv);
            if (published) {
                img_iv.setVisibility(View.VISIBLE);
                // Rows are image locations in this mode, drawn with corner radius 6.
                ImageLoaderUtil.getInstance().loadRoundImage(HuaTiActivity.this, rows.get(position), img_iv, 6);
                title_tv.setText("审核中");
            } else {
                img_iv.setVisibility(View.GONE);
                // The topic name is shown wrapped in a hash sign and quotation marks.
                title_tv.setText("# “" + rows.get(position) + "”");
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
