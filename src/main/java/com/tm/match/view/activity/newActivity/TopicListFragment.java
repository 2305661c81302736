/*
 * Loads one page of square topics from the server into a list and decorates each item with a line
 * from a local string array. newInstance packs the title and position into the arguments, and
 * initAllMembersView turns them into the adapter title and the page number. It then starts an
 * automatic refresh, which runs getSquare through the refresh listener. Each successful response
 * replaces the whole adapter list, and the server page number also selects which slice of the
 * string array supplies the signs.
 */
package com.tm.match.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.newActivity.adapter.TopicListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends BaseFragment {
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    TopicListAdapter adapter;
    String[] contents;
    /**
     * Cached in onAttach so the layout manager can be built with it before any other context
     * lookup.
     */
    Activity activity;
    private BaseBean<SquareBean> squareBeanBaseBean;
    private int page = 1;
    /**
     * Held at 2 in the shown code, so getSquare leaves out the get_number parameter.
     */
    private int sex = 2;
    private List<SquareBean.DataBean> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * The "from" entry is stored but not read anywhere in this class; "title" and "position" are
     * read back in initAllMembersView.
     */
    public static TopicListFragment newInstance(String from, String title, int position) {

        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("title", title);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {


        String title = getArguments().getString("title");

        // Pull-to-refresh and load-more both call getSquare with the current page, so both reload
        // the same page rather than append a new one.
        refreshFind.setOnRefreshListener((refreshlayout) -> {
            getSquare();
            // Closes the refresh animation after a 1000 ms delay whether or not the request has
            // finished; onSuccess and onError also close it.
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener((refreshlayout) ->
        {

            getSquare();
            refreshFind.finishLoadMore();

        });

        firstChildRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TopicListAdapter(title);
        firstChildRv.setAdapter(adapter);
        // Read before autoRefresh so getSquare can index into it when the first response arrives.
        contents = getResources().getStringArray(R.array.content);

        // the topic position selects the page to load
        page = getArguments().getInt("position") + 1;

        // Fires the refresh listener, which makes the first getSquare call.
        refreshFind.autoRefresh();

    }

    private void getSquare() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pageSize", 10);
        if (sex == 1) {
            params.put("get_number", 1);
        }
        params.put("look", 1);
        String url = URLs.square_top;
        // Runs after every parameter is added, so the signing step sees the full set.
        Tools.getSign(params);
        PostRequest request = OkGo.post(url)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> s) {
                final Type Type = new TypeToken<BaseBean<SquareBean>>() {
                }.getType();
                squareBeanBaseBean = GsonHelper.gson.fromJson(s.body(), Type);
                if ((squareBeanBaseBean).isSuccess()) {
                    if (data == null)
                        data = new ArrayList<>();
                    data.clear();
                    if (refreshFind != null)
                        refreshFind.finishRefresh(1000);
                    // Swaps in the server's list; the clear above only empties the previous list
                    // object.
                    data = squareBeanBaseBean.getData().getData();
                    for (int i = 0; i < data.size(); i++) {
                        Log.v("this", "i=====" + i);
                        Log.v("this", "page=====" + page);

                        Log.v("this", "contents=====" + contents.length);
                        if (contents != null)
                            data.get(i).setSign(contents[(page - 1) * 10 + i]);

                    }

                    // The adapter gets the same list reference that this fragment holds.
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                } else {
                    UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                    refreshFind.finishRefresh();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

                super.onStart(request);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshFind.finishRefresh();
            }
        });

    }
}
