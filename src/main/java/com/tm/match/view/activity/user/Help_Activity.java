/*
 * Builds the help screen: a title bar, a vertical list using Help_Adapter, and a two-column grid
 * using Help_Bottom_Adapter. initData creates twelve fixed HeleBean entries, each with a title, a
 * subtitle and a mipmap icon, and gives them to the grid adapter only. The back icon is the one
 * click handler and simply finishes the activity.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.bean.activity.HeleBean;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.view.adapter.activity.Help_Adapter;
import com.tm.match.view.adapter.activity.Help_Bottom_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Help_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.help_recycle)
    RecyclerView helpRecycle;
    @BindView(R.id.help_bottom_rv)
    RecyclerView helpBottomRv;

    /**
     * Help_Adapter is attached to the vertical list but receives no data in this class.
     */
    Help_Adapter adapter;
    Help_Bottom_Adapter bottom_adapter;

    /**
     * Built again on each initData call, so the grid shows exactly the twelve entries added there.
     */
    private List<HeleBean> heleBeans;
    @BindView(R.id.u_share_layout)
    RelativeLayout uShareLayout;
    @BindView(R.id.u_share_iv)
    ImageView uShareIv;

    @Override
    public int addContentView() {
        return R.layout.activity_help;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("帮助");
        helpRecycle.setLayoutManager(new MyLinearLayoutManager(this));
        // A span count of 2 lays the twelve entries out as six rows of two.
        helpBottomRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new Help_Adapter();
        helpRecycle.setAdapter(adapter);
        bottom_adapter = new Help_Bottom_Adapter();
        helpBottomRv.setAdapter(bottom_adapter);

        heleBeans = new ArrayList<>();

        // Each entry takes a display title, a short subtitle and an icon resource id.
        HeleBean bean = new HeleBean();
        bean.setTitle("认证用户");
        bean.setContent("只能介绍 审核标准");
        bean.setImage(R.mipmap.icon_rzyh);

        HeleBean bean1 = new HeleBean();
        bean1.setTitle("邀约问题");
        bean1.setContent("邀约攻略 退款申诉");
        bean1.setImage(R.mipmap.icon_yywt);

        HeleBean bean2 = new HeleBean();
        bean2.setTitle("接单攻略");
        bean2.setContent("快速赚取第一桶金");
        bean2.setImage(R.mipmap.icon_jdgl);

        HeleBean bean3 = new HeleBean();
        bean3.setTitle("收入提现");
        bean3.setContent("收入结算 提现规则");
        bean3.setImage(R.mipmap.icon_srtx);

        HeleBean bean4 = new HeleBean();
        bean4.setTitle("价格体系");
        bean4.setContent("充值未到账、未扣款");
        bean4.setImage(R.mipmap.icon_jgtx);

        HeleBean bean5 = new HeleBean();
        bean5.setTitle("权益保护");
        bean5.setContent("防骚扰、防投诉退单");
        bean5.setImage(R.mipmap.icon_qybh);

        HeleBean bean6 = new HeleBean();
        bean6.setTitle("账号充值");
        bean6.setContent("充值未到账、未扣款");
        bean6.setImage(R.mipmap.icon_zhcz);

        HeleBean bean7 = new HeleBean();
        bean7.setTitle("信息发布规范");
        bean7.setContent("蓝鲸视频信息发布规范");
        bean7.setImage(R.mipmap.icon_xxfb);

        HeleBean bean8 = new HeleBean();
        bean8.setTitle("用户行为规范");
        bean8.setContent("行为规范 处罚方式");
        bean8.setImage(R.mipmap.icon_yhxwgf);

        HeleBean bean9 = new HeleBean();
        bean9.setTitle("聊天室管理规范");
        bean9.setContent("聊天室管理规范");
        bean9.setImage(R.mipmap.icon_ltsgl);

        HeleBean bean10 = new HeleBean();
        bean10.setTitle("信用体系");
        bean10.setContent("信用体系");
        bean10.setImage(R.mipmap.icon_xytx);

        HeleBean bean11 = new HeleBean();
        bean11.setTitle("家族介绍");
        bean11.setContent("家族介绍");
        bean11.setImage(R.mipmap.icon_jzjs);

        // The add order sets the grid order, so bean and bean1 fill the first row and bean10 and
        // bean11 fill the last.
        heleBeans.add(bean);
        heleBeans.add(bean1);
        heleBeans.add(bean2);
        heleBeans.add(bean3);
        heleBeans.add(bean4);
        heleBeans.add(bean5);
        heleBeans.add(bean6);
        heleBeans.add(bean7);
        heleBeans.add(bean8);
        heleBeans.add(bean9);
        heleBeans.add(bean10);
        heleBeans.add(bean11);

        // The list is complete before it is handed over, so the grid adapter receives all twelve
        // entries at once.
        bottom_adapter.setHeleBeans(heleBeans);
    }

    /**
     * The switch handles only the back icon, because it is the only id bound to this method.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
