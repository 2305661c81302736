package com.tm.match.view.fragment.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 接单大厅“最新注册”页：最新注册的用户，下拉刷新、上拉加载下一页（每页 10 个）。
 */
public class NewRegisterFragment extends BaseFragment {
    SmartRefreshLayout refresh_find;
    TextView empty_tv;
    final UserAdapter adapter = new UserAdapter();
    private int page = 1;

    public static NewRegisterFragment newInstance(String from) {
        return args(new NewRegisterFragment(), from);
    }

    static <T extends BaseFragment> T args(T fragment, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 列表的接口。 */
    String url() {
        return URLs.NEW_REGISTER;
    }

    @Override
    public int getContentViewId() {
        return R.layout.newregisterfragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh_find = view.findViewById(R.id.refresh_find);
        empty_tv = view.findViewById(R.id.empty_tv);
        RecyclerView user_rv = view.findViewById(R.id.user_rv);
        user_rv.setLayoutManager(new MyLinearLayoutManager(context));
        user_rv.setAdapter(adapter);
        refresh_find.setOnRefreshListener(refreshLayout -> Refresh());
        refresh_find.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        Refresh();
    }

    /** 从第一页重新加载。 */
    public void Refresh() {
        if (refresh_find == null) {
            return;
        }
        page = 1;
        getList();
    }

    private void getList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(url()).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh_find == null) {
                    return;
                }
                refresh_find.finishRefresh();
                refresh_find.finishLoadMore();
                Type type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                BaseBean<SquareBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    adapter.setData(bean.getData().getData(), page == 1);
                    empty_tv.setVisibility(adapter.data.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                if (refresh_find != null) {
                    refresh_find.finishRefresh();
                    refresh_find.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refresh_find = null;
    }

    /** 用户行：头像、昵称、性别年龄；有技能时显示技能和最低价。点一行打开该用户的主页。 */
    static class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<SquareBean.DataBean> data = new ArrayList<>();

        void setData(List<SquareBean.DataBean> rows, boolean first) {
            if (first) {
                data.clear();
            }
            data.addAll(rows);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_hall_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SquareBean.DataBean user = data.get(position);
            View v = holder.itemView;
            ImageLoaderUtil.getInstance().loadCircleImage(v.getContext(), user.getHeader_img(), (ImageView) v.findViewById(R.id.head_iv));
            ((TextView) v.findViewById(R.id.name_tv)).setText(user.getNick_name());
            ((TextView) v.findViewById(R.id.skill_tv)).setText(Tools.isEmpty(user.getSkill_name()) ? ""
                    : user.getSkill_name() + " " + user.getMini_price() + "钻起");
            ((TextView) v.findViewById(R.id.explain_tv)).setText((user.getSex() == 1 ? "男" : "女") + " " + user.getAge() + "岁");
            v.setOnClickListener(view -> view.getContext().startActivity(new Intent(view.getContext(), UserInfoActivity.class)
                    .putExtra("user_id", user.getUser_id())));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
