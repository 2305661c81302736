package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.popwindows.OrderPopwindows;

/**
 * 被邀约：别人发给我的邀约（SKILL_RECEIOT type 1，分页）。还在等待的邀约可以拒绝：OrderPopwindows 选原因后提交。
 */
public class Fragment_Invite_Receiving extends BaseFragment {
    @BindView(R.id.invite_no_layout)
    LinearLayout inviteNoLayout;
    @BindView(R.id.invite_rv)
    RecyclerView inviteRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Activity activity;
    Fragment_Invite_Record.InviteAdapter adapter;
    private int page = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static Fragment_Invite_Receiving newInstance(String flag) {
        Fragment_Invite_Receiving fragment = new Fragment_Invite_Receiving();
        Bundle args = new Bundle();
        args.putString("from", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_invite;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        adapter = new Fragment_Invite_Record.InviteAdapter("拒绝", row ->
                new OrderPopwindows(activity, refreshFind, "时间不合适,暂时不接单,技能不匹配")
                        .setEstimateListener(reason -> refuse(row.getId(), reason)));
        inviteRv.setLayoutManager(new LinearLayoutManager(activity));
        inviteRv.setAdapter(adapter);
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getInvites();
            refreshFind.finishRefresh();
        });
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getInvites();
            refreshFind.finishLoadMore();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getInvites();
    }

    private void getInvites() {
        Fragment_Invite_Record.load(1, page, adapter, inviteNoLayout);
    }

    private void refuse(int id, String reason) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("status", 2);
        params.put("reason", reason);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_RECEIOT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    page = 1;
                    getInvites();
                }
            }
        });
    }
}
