/*
 * Shows one liked post passed in through the intent. It reads the "data" extra, fills the author
 * and text views from it, gives its image list to a three-column grid, and builds the liker row.
 * The list handed to the horizontal liker adapter is the post's own ups with one made-up entry in
 * front whose id holds the number of likers, so the adapter always gets one more item than there
 * are likers.
 */
package com.tm.match.view.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.match.R;
import com.tm.match.bean.TagsDetailBean;
import com.tm.match.bean.TagsListBean2;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.adapter.TagsList2DetaiAdapter;
import com.tm.match.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞详情：我赞过的一条动态（"data" = TagsListBean2.DataDTO）：作者、内容、图片、时间，以及点赞的人（首项为人数）。
 */
public class TagsList2DetailActivity extends BaseActivity {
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
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.u_head_image1)
    SVGAImageView uHeadImage1;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.im_rv)
    RecyclerView im_rv;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.head_rv)
    RecyclerView headRv;

    @Override
    public int addContentView() {
        return R.layout.tagslist2detailactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("点赞详情");
        // The extra is cast directly and used with no null check, so every caller must put a
        // TagsListBean2.DataDTO under "data" before starting this screen.
        TagsListBean2.DataDTO bean = (TagsListBean2.DataDTO) getIntent().getSerializableExtra("data");
        ImageLoaderUtil.getInstance().loadCircleImage(this, bean.getHeader_img(), headIv);
        nameTv.setText(bean.getNick_name());
        ageTv.setText("" + bean.getAge());
        // Badge choice: coin_sort 5 picks the svip icon, any other non-zero value picks mine_vip1,
        // and 0 picks the plain pay icon. For example, 3 shows mine_vip1.
        if (bean.getCoin_sort() == 5) {
            vipIv.setImageResource(R.mipmap.svip_icon);
        } else if (bean.getCoin_sort() != 0) {
            vipIv.setImageResource(R.mipmap.mine_vip1);
        } else {
            vipIv.setImageResource(R.mipmap.pay_icon);
        }
        contentTv.setText(bean.getContent());
        createTimeTv.setText(bean.getCreate_time());

        Fragment_Child_Img_Adapter imgAdapter = new Fragment_Child_Img_Adapter();
        im_rv.setLayoutManager(new GridLayoutManager(this, 3));
        im_rv.setAdapter(imgAdapter);
        // The grid gets the post's image list as it is.
        imgAdapter.setImgs(bean.getImgs());

        // 首项是表头，显示点赞人数
        List<TagsDetailBean.UpsDTO> ups = new ArrayList<>();
        // The header entry carries only the count, stored in its id. For example, three ups give a
        // list of four items whose first id is 3. bean.getUps() must not be null here, because
        // both size() and addAll read it.
        TagsDetailBean.UpsDTO count = new TagsDetailBean.UpsDTO();
        count.setId(bean.getUps().size());
        ups.add(count);
        ups.addAll(bean.getUps());
        TagsList2DetaiAdapter adapter = new TagsList2DetaiAdapter();
        adapter.setUps(ups);
        // Likers scroll sideways in a single row.
        headRv.setLayoutManager(new MyLinearLayoutManager(this, MyLinearLayoutManager.HORIZONTAL, false));
        headRv.setAdapter(adapter);
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        // The back arrow is the only click bound here, and it just closes the screen.
        finish();
    }
}
