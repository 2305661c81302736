/*
 * Shows a paged list of the users in one room, fetched from URLs.ONLINELIST, with pull-to-refresh
 * and load-more driving the shared page, hasNext and data fields. Tapping a row other than the
 * current user's own opens an action popup, and the choice comes back through Onclick(int). The
 * actions are: blacklist a user, post a gift event, open a profile, change or cancel a management
 * role, or pick a ban duration, which returns through onclick(int). The roomType argument picks
 * one of three endpoint families for each action (1, 3 or anything else). A successful blacklist,
 * cancel or manage call resets to page 1 and reloads the list.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.match.R;
import com.tm.match.bean.fragment.OnLineBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.adapter.popwindows.Fragment_Online_Adapter;
import com.tm.match.view.popwindows.Fragment_Online_Popwindows;
import com.tm.match.view.popwindows.bannd_Time_Popwindows;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fragment_Online extends BaseFragment implements Fragment_Online_Popwindows.OnLineListener, bannd_Time_Popwindows.TimeListListener {

    /**
     * Set in onAttach. Used as the context for the layout manager, popups, toasts and loading
     * dialogs, and to finish the host or start another activity.
     */
    Activity activity;

    @BindView(R.id.online_rv)
    RecyclerView onlineRv;

    Fragment_Online_Adapter adapter;

    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    /**
     * Index into data of the row whose action popup was last opened. It stays -1 until a row other
     * than the user's own is tapped, and the popup callbacks below read it.
     */
    int item = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * The value of from is sent as room_id on every request. power is the viewer's role value,
     * compared with each row's getPower(). roomType selects the endpoint family.
     */
    public static Fragment_Online newInstance(String from, int power,int roomType) {

        Bundle args = new Bundle();
        args.putString("from", from);
        args.putInt("power", power);
        args.putInt("roomType", roomType);
        Fragment_Online fragment = new Fragment_Online();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * List handed to the adapter. Page 1 replaces it and later pages append to it. It is null
     * until the first successful load.
     */
    private List<OnLineBean.DataBean> data;

    /**
     * Copied from the last successful response and checked before load-more requests another page.
     */
    private boolean hasNext = true;
    /**
     * Page number of the most recent request. Load-more increments it before sending, and
     * rollbackPage undoes that if the request fails.
     */
    private int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes getCondition's success branch replace data instead of
                // appending to it.
                page = 1;

                getCondition();
                // Closes the refresh header after a 1000 ms delay, whether or not the response has
                // arrived by then.
                refreshFind.finishRefresh(1000);
            }
        });

        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // When hasNext is false, page is not incremented and nothing is sent, but the
                // footer is still finished below so it does not stay spinning.
                if (hasNext) {
                    page++;

                    getCondition();

                }
                refreshFind.finishLoadMore();
            }
        });

        adapter = new Fragment_Online_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
        onlineRv.setAdapter(adapter);

        adapter.setOnlineOnlcick(new Fragment_Online_Adapter.OnlineOnlcick() {
            @Override
            public void Onclick(int position) {

                // The current user's id is compared with the first 8 characters of the stored token
                String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0,8);
                if (!data.get(position).getUser_id().equals(token)) {
                    item = position;
                    // The popup receives the viewer's power, the tapped row's power and roomType.
                    // The action it reports arrives in Onclick(int) below through
                    // setOnLineListener.
                    new Fragment_Online_Popwindows(activity, refreshFind, getArguments().getInt("power"), data.get(item).getPower(),getArguments().getInt("roomType")).setOnLineListener(Fragment_Online.this);
                } else {
                    Toast.makeText(activity, "不能对自己操作", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Triggers the refresh listener above, so the first page loads through the same path as a
        // manual pull.
        refreshFind.autoRefresh();

    }

    private void getCondition() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("room_id", getArguments().getString("from"));
        httpParams.put("page", page);
        // Captures the page at send time. A refresh or another load-more can change page before
        // this response arrives, so the callbacks use requestPage instead.
        final int requestPage = page;
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.ONLINELIST).params(httpParams).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                Type contentType = new TypeToken<BaseBean<OnLineBean>>(){}.getType();
                BaseBean<OnLineBean> questionBean = GsonHelper.gson.fromJson(response.body(), contentType);

                if (questionBean.isSuccess()) {

                    hasNext = questionBean.getData().isHasNext();

                    // Example: a refresh sends page 1 and the result replaces data; a load-more
                    // then sends page 2 and its rows are appended after the first page's rows.
                    if (requestPage == 1) {
                        data = questionBean.getData().getData();
                    } else {
                        data.addAll(questionBean.getData().getData());
                    }

                    adapter.setData(data);

                } else {
                    // On failure, data and hasNext keep their values, page goes back to the last
                    // loaded page, and the server message is shown.
                    UIhelper.ToastMessage(questionBean.getMsg());
                    rollbackPage(requestPage);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP error takes the same rollback path as a server-side failure.
                rollbackPage(requestPage);
            }
        });
    }

    /**
     * Steps back only for requests beyond page 1, and only if no later refresh or load-more has
     * moved page since. Example: page 3 fails while page is still 3, so page becomes 2 and the
     * next load-more asks for 3 again. If a refresh reset page to 1 in the meantime, page stays 1.
     */
    private void rollbackPage(int requestPage) {
        if (requestPage > 1 && page == requestPage) {
            page--;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_online;
    }

    /**
     * Action codes reported by the row popup. Code 1 blacklists, 2 posts the gift event, 3 opens
     * the profile, 4 and 5 change the management role, and 6 opens the ban-duration popup.
     */
    @Override
    public void Onclick(int i) {
        switch (i) {
            case 1:
                if (item!=-1) {
                    // A viewer with power 1 can blacklist any row. Any other viewer can blacklist
                    // only rows whose power is 4.
                    if (getArguments().getInt("power") == 1) {
                        addBlack(data.get(item).getUser_id(), getArguments().getString("from"));
                    } else {
                        if (data.get(item).getPower() == 4) {
                            addBlack(data.get(item).getUser_id(), getArguments().getString("from"));
                        }
                    }
                }
                break;
            case 2:
                // Posts the plain string "give_gift" on the default EventBus for subscribers
                // elsewhere, then closes the host activity.
                EventBus.getDefault().post("give_gift");
                activity.finish();
                break;
            case 3:
                activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("user_id", "" + data.get(item).getUser_id()));
                break;
            case 4:
                // Acts only when the row's power value is greater than the viewer's. Example: a
                // viewer with power 1 tapping a row with power 2 cancels that row's role, while
                // tapping a row with power 4 calls addManage with status 2.
                if (data.get(item).getPower() > getArguments().getInt("power")) {
                    if (data.get(item).getPower() != 4) {
                        getCancel(data.get(item).getUser_id(), getArguments().getString("from"));
                    } else {
                        addManage(data.get(item).getUser_id(), getArguments().getString("from"), 2);
                    }

                }
                break;
            case 5:
                // Same rule as case 4, except that a row with power 4 gets status 3.
                if (data.get(item).getPower() > getArguments().getInt("power")) {
                    if (data.get(item).getPower() != 4) {
                        getCancel(data.get(item).getUser_id(), getArguments().getString("from"));
                    } else {
                        addManage(data.get(item).getUser_id(), getArguments().getString("from"), 3);
                    }

                }
                break;
            case 6:
                // The chosen duration comes back through onclick(int) at the end of this class.
                new bannd_Time_Popwindows(activity, refreshFind).setTimeListListener(this);
                break;
        }
    }

    /**
     * Sends the user id, room id and duration to BANNED, DDBANNED or YLBANNED according to
     * roomType. A loading dialog is shown in onStart and dismissed on success or error. On success
     * only the server message is shown and the list is not reloaded.
     */
    private void banned(String user_id, String room_id, int time) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        httpParams.put("room_id", room_id);
        httpParams.put("time", time);

        String url;

        if (getArguments().getInt("roomType")==1) {
            url = URLs.BANNED;
        } else {
            if (getArguments().getInt("roomType")==3) {
                url = URLs.DDBANNED;
            } else {
                url = URLs.YLBANNED;
            }

        }

        Tools.getSign(httpParams);

        OkGo.<String>post(url).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                UIhelper.stopLoadingDialog();

                Type contentType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean StringBean = GsonHelper.gson.fromJson(response.body(), contentType);
                UIhelper.ToastMessage(StringBean.getMsg());
                if (StringBean.isSuccess()) {


                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Uses the same roomType routing as banned, but the time parameter is fixed at 60. On success
     * the list is reloaded from page 1 so it shows the change.
     */
    private void addBlack(String user_id, String room_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        httpParams.put("room_id", room_id);
        httpParams.put("time", 60);

        String url ;

        if (getArguments().getInt("roomType")==1) {
            url = URLs.ADDBLACK;
        } else {
            if (getArguments().getInt("roomType")==3) {
                url = URLs.DDADDBLACK;
            } else {
                url = URLs.YLADDBLACK;
            }

        }

        Tools.getSign(httpParams);

        OkGo.<String>post(url).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                UIhelper.stopLoadingDialog();

                Type contentType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean StringBean = GsonHelper.gson.fromJson(response.body(), contentType);
                UIhelper.ToastMessage(StringBean.getMsg());
                if (StringBean.isSuccess()) {
                    // Resets page so the reload replaces data instead of appending to it.
                    page = 1;
                    getCondition();

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * Sends only id and room_id, with no status, to the cancel endpoint for this roomType. On
     * success it reloads from page 1.
     */
    private void getCancel(String user_id, String room_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        httpParams.put("room_id", room_id);

        String url;

        if (getArguments().getInt("roomType")==1) {
            url = URLs.CANCELMANAGE;
        } else {
            if (getArguments().getInt("roomType")==3) {
                url = URLs.DDCANCELMANAGE;
            } else {
                url = URLs.YLCANCELMANAGE;
            }

        }


        Tools.getSign(httpParams);

        OkGo.<String>post(url).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                UIhelper.stopLoadingDialog();

                Type contentType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean StringBean = GsonHelper.gson.fromJson(response.body(), contentType);
                UIhelper.ToastMessage(StringBean.getMsg());
                if (StringBean.isSuccess()) {

                    page = 1;
                    getCondition();

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * status comes from Onclick: 2 for action 4 and 3 for action 5. On success the list is
     * reloaded from page 1.
     */
    private void addManage(String user_id, String room_id, int status) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", user_id);
        httpParams.put("room_id", room_id);
        httpParams.put("status", status);

        String url;

        if (getArguments().getInt("roomType")==1) {
            url = URLs.ROOMMANAGE;
        }else {
            if (getArguments().getInt("roomType")==3) {
                url = URLs.DDMANAGE;
            } else {
                url = URLs.YLMANAGE;
            }

        }

        Tools.getSign(httpParams);

        OkGo.<String>post(url).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                UIhelper.stopLoadingDialog();

                Type contentType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean StringBean = GsonHelper.gson.fromJson(response.body(), contentType);
                UIhelper.ToastMessage(StringBean.getMsg());
                if (StringBean.isSuccess()) {
                    page = 1;
                    getCondition();

                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(activity);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Callback from the ban-duration popup. t is passed unchanged as the time for the user at
     * index item.
     */
    @Override
    public void onclick(int t) {
        banned(data.get(item).getUser_id(), getArguments().getString("from"), t);
    }
}
