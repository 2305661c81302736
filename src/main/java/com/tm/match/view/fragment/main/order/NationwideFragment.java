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
import com.tm.match.bean.activity.NeedBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.base.BaseListBean;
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
 * 接单大厅“全国”页：大家发布的需求，按 SendOrderFragment 选定的技能（semd_SKill_Id）或类别（skill_type）
 * 筛选；下拉刷新、上拉加载下一页（每页 10 条）。
 */
public class NationwideFragment extends BaseFragment {
    SmartRefreshLayout refresh_find;
    TextView empty_tv;
    RecyclerView hall_rv;
    final NeedAdapter adapter = new NeedAdapter();
    private int page = 1;

    public static NationwideFragment newInstance(String from) {
        NationwideFragment fragment = new NationwideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.nationwidefragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh_find = view.findViewById(R.id.refresh_find);
        empty_tv = view.findViewById(R.id.empty_tv);
        hall_rv = view.findViewById(R.id.hall_rv);
        hall_rv.setLayoutManager(new MyLinearLayoutManager(context));
        hall_rv.setAdapter(adapter);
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

    /** 筛选改变后：回到顶部，从第一页重新加载。 */
    public void Refreshs() {
        if (hall_rv != null) {
            hall_rv.scrollToPosition(0);
        }
        Refresh();
    }

    private void getList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        if (!Tools.isEmpty(SendOrderFragment.semd_SKill_Id)) {
            params.put("skill_id", SendOrderFragment.semd_SKill_Id);
        }
        if (!Tools.isEmpty(SendOrderFragment.skill_type)) {
            params.put("skill_type", SendOrderFragment.skill_type);
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.ORDER_HALL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh_find == null) {
                    return;
                }
                refresh_find.finishRefresh();
                refresh_find.finishLoadMore();
                Type type = new TypeToken<BaseListBean<NeedBean>>() {
                }.getType();
                BaseListBean<NeedBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    adapter.setData(bean.getRows(), page == 1);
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
        hall_rv = null;
    }

    /** 需求行：发布人头像与昵称、技能形式与定价、需求说明。点一行打开发布人的主页。 */
    static class NeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<NeedBean> data = new ArrayList<>();

        void setData(List<NeedBean> rows, boolean first) {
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
            NeedBean need = data.get(position);
            View v = holder.itemView;
            ImageLoaderUtil.getInstance().loadCircleImage(v.getContext(), need.getHeader_img(), (ImageView) v.findViewById(R.id.head_iv));
            ((TextView) v.findViewById(R.id.name_tv)).setText(need.getNick_name());
            ((TextView) v.findViewById(R.id.skill_tv)).setText(need.getSkill_name()
                    + (Tools.isEmpty(need.getPrice()) ? "" : " " + need.getForm_name() + " " + need.getPrice() + "钻"));
            ((TextView) v.findViewById(R.id.explain_tv)).setText(need.getExplain());
            v.setOnClickListener(view -> view.getContext().startActivity(new Intent(view.getContext(), UserInfoActivity.class)
                    .putExtra("user_id", need.getUser_id())));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
