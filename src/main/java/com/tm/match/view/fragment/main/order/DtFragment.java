/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more. Each page is
 * fetched with a signed OkGo POST and written into the `data` list that the adapter renders.
 * Refresh resets `page` to 1, and a failed later page rolls `page` back so it is fetched again.
 * The parent screen calls refresh to change the region and sex filters, which re-runs the
 * first-page load. Item taps come back through OnClick, which likes or unlikes a post or deletes
 * it, after a verification check.
 */
package com.tm.match.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.tm.match.bean.DyBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.DynamicAdapter1;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.activity.user.DynamicActivity;
import com.tm.match.view.popwindows.JuBaoPopupWindows;
import com.tm.match.view.popwindows.TrueRePopWiondow;
import com.tm.match.view.popwindows.WalkPopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DtFragment extends BaseFragment implements DynamicAdapter1.DzListener {
    @BindView(R.id.dy_rv)
    RecyclerView dyRv;
    @BindView(R.id.refreshFind)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.dy_layout)
    ConstraintLayout dy_layout;
    @BindView(R.id.ImageView_Dt_fabudongtai)
    ImageView ImageView_Dt_fabudongtai;

    /**
     * Created in initAllMembersView and given the same `data` list on every load, so `data`
     * indices and adapter positions match.
     */
    DynamicAdapter1 adapter;
    /**
     * Holds one of the two literal labels set by refresh; only the 附近 label adds order=city to the
     * request.
     */
    String city = "全国";
    String sex = "all";
    Activity activity;

    private Set<String> setSum = new HashSet<>();
    /**
     * Index in `data` where the latest page's items begin, used to tell the adapter which range
     * was inserted.
     */
    private int start = 0;

    /**
     * Set from each successful response; while false, load-more neither increments `page` nor
     * sends a request.
     */
    private boolean hasNext = true;
    private int page = 1;
    /**
     * On the first page an empty DataEntity is put at index 0, so real posts start at index 1 and
     * OnClick's position indexes this list directly.
     */
    private List<DyBean.DataEntity> data = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // Kept for building popups and intents; the cast assumes the host context is an Activity.
        this.activity = (Activity) context;
        super.onAttach(context);
    }

    /**
     * Stores `from` in the arguments Bundle so the value is kept when the fragment is recreated.
     */
    public static DtFragment newInstance(String from) {
        DtFragment fragment = new DtFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        dyRv.setLayoutManager(new MyLinearLayoutManager(activity));
        adapter = new DynamicAdapter1(getActivity());
        dyRv.setAdapter(adapter);
        // finishRefresh(1000) ends the header animation after a fixed delay, whether or not the
        // request has finished.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            refreshFind.finishRefresh(1000);
            page = 1;
            getDy();
        });
        // finishLoadMore runs even when there is no next page, so the footer always closes.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                page++;
                getDy();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setDzListener(this);

        // Fires the refresh listener, so the first page loads as soon as the views are set up.
        refreshFind.autoRefresh();
        //动态
        ImageView_Dt_fabudongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored is_pay of 0 shows the payment prompt instead of opening the post
                // editor; choice 2 opens the payment screen.
                int is_pay = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0);
                if (is_pay == 0) {
                    WalkPopWiondow walkPopWiondow = new WalkPopWiondow(activity, dy_layout);
                    walkPopWiondow.setTg_listener(position -> {
                        if (position == 2) {
                            startActivity(new Intent(activity, Login_Pay_Activity.class));
                        }
                    });
                } else {
                    // A stored sex of 2 with is_real not 1 gets the verification popup;
                    // open_auto_check "1" picks GirlTrueActivity, any other value TwoTrueActivity.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2 && Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1) {
                        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(activity, dy_layout, Tools.getSharedPreferencesValues(activity, "is_real", 0),"发布动态");
                        trueRePopWiondow.setTg_listener(position -> {
                            if (Tools.getSharedPreferencesValues(activity,"open_auto_check").equals("1")) {
                                startActivity(new Intent(activity, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(activity, TwoTrueActivity.class));
                            }
                        });

                    } else {
                        startActivity(new Intent(activity, DynamicActivity.class));
                    }
                }

            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.dtfragment;
    }

    /**
     * Position 0 selects the nationwide label and any other value the nearby label; autoRefresh
     * then resets `page` to 1 through the refresh listener.
     */
    public void refresh(int position, String sex) {
        this.city = position == 0 ? "全国" : "附近";
        this.sex = sex;
        refreshFind.autoRefresh();
    }

    //动态
    public void getDy() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Only the nearby label adds an ordering parameter; `page`, get_all and sex are always
        // sent.
        if (city.equals("附近")) {
            params.put("order", "city");
        }
        params.put("get_all", 1);
        params.put("sex", sex);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.DYLIST).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<DyBean>>() {
                }.getType();
                // The TypeToken keeps the generic BaseBean<DyBean> type so Gson fills the nested
                // data.
                BaseBean<DyBean> mBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.stopLoadingDialog();
                if (mBean.isSuccess()) {
                    hasNext = mBean.getData().isHasNext();
                    // A first-page result replaces the list, so a refresh drops pages loaded
                    // earlier and adds the placeholder at index 0 again.
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                        data.add(new DyBean.DataEntity());
                    }
                    // Example: page 1 returned 10 posts, so size is 11; page 2 adds 10 more,
                    // giving start 11 and an insert of 10 items at positions 11 to 20.
                    start = data.size();
                    data.addAll(mBean.getData().getData());
                    adapter.setData(data, "");
                    if (page > 1) {
                        adapter.notifyItemRangeInserted(start, data.size() - start);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    UIhelper.ToastMessage(mBean.getMsg());
                    // Undoing the increment makes the next load-more ask for the same page again;
                    // page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
                if (page > 1) {
                    page--;
                }
            }
        });
    }



    @Override
    //动态点赞   1点赞  其他举报或者删除
    public void OnClick(int i, int type) {
        if (Tools.getSharedPreferencesValues(activity, "is_real", 0) != 1) {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(activity, dy_layout, Tools.getSharedPreferencesValues(activity, "is_real", 0),"");
                trueRePopWiondow.setTg_listener(position -> {
                    if (Tools.getSharedPreferencesValues(activity,"open_auto_check").equals("1")) {
                        startActivity(new Intent(activity, GirlTrueActivity.class));
                    } else {
                        startActivity(new Intent(activity, TwoTrueActivity.class));
                    }
                });
                return;
            }
        }
        // Type 1 toggles the like; any other type opens the report/delete popup.
        if (type == 1) {
            HttpParams params = new HttpParams();
            params.put("id", data.get(i).getId());
            Tools.getSign(params);
            PostRequest<String> request = OkGo.<String>post(URLs.POSTUP).params(params);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    Type type = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean mBean = GsonHelper.gson.fromJson(response.body(), type);
                    if (mBean.isSuccess()) {
                        // The flag is flipped first, and the next line reads the new flag: with
                        // is_up 0 and up_num 5, it becomes is_up 1 and up_num 6, and the reverse
                        // on unlike.
                        data.get(i).setIs_up(data.get(i).getIs_up() == 1 ? 0 : 1);
                        data.get(i).setUp_num(data.get(i).getIs_up() == 1 ? data.get(i).getUp_num() + 1 : data.get(i).getUp_num() - 1);
                        adapter.notifyItemChanged(i);
                    }
                }

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } else {
            // The popup's callback sends the delete request; on success autoRefresh reloads the
            // feed from page 1, and the server message is shown either way.
            JuBaoPopupWindows menuWindow = new JuBaoPopupWindows(activity, dy_layout);
            menuWindow.setShowPhoto(() -> {
                HttpParams params = new HttpParams();
                params.put("id", data.get(i).getId());
                Tools.getSign(params);
                PostRequest<String> request = OkGo.<String>post(URLs.DELETE).params(params);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean mBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(mBean.getMsg());
                        if (mBean.isSuccess()) {
                            refreshFind.autoRefresh();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
            });
        }
    }
}
