package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.activity.InviteBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.CancleSubscribeActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 主动邀约：我发出的邀约（SKILL_RECEIOT type 2，分页）。还在等待的邀约可以取消（CancleSubscribeActivity）。
 */
public class Fragment_Invite_Record extends BaseFragment {
    @BindView(R.id.invite_no_layout)
    LinearLayout inviteNoLayout;
    @BindView(R.id.invite_rv)
    RecyclerView inviteRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Activity activity;
    InviteAdapter adapter;
    private int page = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static Fragment_Invite_Record newInstance(String flag) {
        Fragment_Invite_Record fragment = new Fragment_Invite_Record();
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
        adapter = new InviteAdapter("取消", row -> startActivity(new Intent(activity, CancleSubscribeActivity.class)
                .putExtra("id", "" + row.getId())));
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
        load(2, page, adapter, inviteNoLayout);
    }

    /** Loads one page of invitations of the type into the adapter; an empty first page shows noLayout. */
    static void load(int type, int page, InviteAdapter adapter, View noLayout) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("type", type);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_RECEIOT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<InviteBean>>() {
                }.getType();
                BaseBean<InviteBean> bean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (bean.isSuccess()) {
                    if (page == 1) {
                        adapter.rows.clear();
                    }
                    adapter.rows.addAll(bean.getData().getData());
                    adapter.notifyDataSetChanged();
                    noLayout.setVisibility(adapter.rows.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }

    /** The rows of both invitation pages; a waiting one shows an action (取消 / 拒绝). */
    static class InviteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface Action {
            void on(InviteBean.DataBean row);
        }

        static final String[] STATES = {"待处理", "已同意", "已拒绝", "已取消"};
        final List<InviteBean.DataBean> rows = new ArrayList<>();
        final String actionText;
        final Action action;

        InviteAdapter(String actionText, Action action) {
            this.actionText = actionText;
            this.action = action;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_adapter, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            InviteBean.DataBean row = rows.get(position);
            View v = holder.itemView;
            ImageLoaderUtil.getInstance().loadCircleImage(v.getContext(), row.getHeader_img(), (ImageView) v.findViewById(R.id.head_iv));
            ((TextView) v.findViewById(R.id.name_tv)).setText(row.getNick_name());
            ((TextView) v.findViewById(R.id.skill_tv)).setText(row.getSkill_name() + "  ¥" + row.getPrice());
            ((TextView) v.findViewById(R.id.time_tv)).setText(row.getCreate_time());
            ((TextView) v.findViewById(R.id.state_tv)).setText(STATES[row.getStatus()]);
            TextView action_tv = v.findViewById(R.id.action_tv);
            action_tv.setText(actionText);
            action_tv.setVisibility(row.getStatus() == 0 ? View.VISIBLE : View.GONE);
            action_tv.setOnClickListener(view -> action.on(row));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
