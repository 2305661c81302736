/*
 * Shows one room's list of banned users and lets a row be unbanned. newInstance stores the room id
 * under "from" and the room type under "roomType". getCondition and cancelBanned both read these
 * back, and the room type picks one of three endpoints. initAllMembersView wires pull-to-refresh
 * to getCondition, registers this fragment as the adapter's click callback and makes the first
 * load. A row click opens a confirmation popup whose confirm posts the unban, a successful unban
 * reloads the list, and cateBean keeps the parsed reply so a position can be mapped to a user id.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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
import com.tm.match.bean.ShutupBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.base.BaseListBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Fragment_Shutup_Adapter;
import com.tm.match.view.popwindows.Canbannd_Time_Popwindows;

import java.lang.reflect.Type;

public class Fragment_Shutup extends BaseFragment implements Fragment_Shutup_Adapter.CancleShutup {
  @BindView(R.id.online_rv)
  RecyclerView onlineRv;
  Fragment_Shutup_Adapter adapter;
  /**
   * Filled in onAttach by casting the host context, so a host that is not an Activity fails there
   * with a ClassCastException; it is the Context for the layout manager, dialogs and popup.
   */
  Activity activity;
  @BindView(R.id.refresh_find)
  SmartRefreshLayout refreshFind;
  /**
   * Last parsed list reply; Onclick reads its rows by adapter position, so it is null until the
   * first load succeeds.
   */
  BaseListBean<ShutupBean> cateBean;

  @Override
  public int getContentViewId() {
    return R.layout.fragment_online;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  /**
   * Create through this factory: each request calls getArguments() and reads both keys, and a
   * missing roomType reads as 0.
   */
  public static Fragment_Shutup newInstance(String from, int roomType) {
    Fragment_Shutup fragment = new Fragment_Shutup();
    Bundle bundle = new Bundle();
    bundle.putString("from", from);
    bundle.putInt("roomType", roomType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initAllMembersView(Bundle savedInstanceState) {
    refreshFind.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        getCondition();
        // finishRefresh(1000) ends the refresh animation after a fixed one-second delay, not when
        // the reply arrives.
        refreshFind.finishRefresh(1000);
      }
    });
    refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {

        // The list comes in one request without paging, so load-more only closes its indicator.
        refreshFind.finishLoadMore();
      }
    });
    adapter = new Fragment_Shutup_Adapter();
    onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
    onlineRv.setAdapter(adapter);
    adapter.setCancleShutup(this);
    getCondition();
  }

  private void getCondition() {
    //获取屏蔽用户列表
    HttpParams params = new HttpParams();
    params.put("room_id", getArguments().getString("from"), new boolean[0]);//房间id
    int roomType = getArguments().getInt("roomType");
    String URL;
    // Room type 1 uses BANDLIST and 3 uses DDBANDLIST; any other value, including 0 from a missing
    // key, falls through to YLBANDLIST.
    if (roomType == 1) {
      URL = URLs.BANDLIST;
    } else if (roomType == 3) {
      URL = URLs.DDBANDLIST;
    } else {
      URL = URLs.YLBANDLIST;
    }

    Tools.getSign(params);
    OkGo.<String>post(URL)
        .params(params)
        .execute(new StringCallback() {

          @Override
          public void onSuccess(Response<String> response) {
            // Dismissed before parsing, so the early return below still leaves the dialog closed.
            UIhelper.stopLoadingDialog();
            Type type = new TypeToken<BaseBean>() {
            }.getType();
            BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
            // The body is parsed twice. It is first parsed as a plain BaseBean to check success,
            // then parsed again as a row list. When that first check fails, it shows the server
            // message and returns.
            if (!baseBean.isSuccess()) {
              UIhelper.ToastMessage(baseBean.getMsg());
              return;
            }
            Type type2 = new TypeToken<BaseListBean<ShutupBean>>() {
            }.getType();
            // Stores the reply in cateBean, which Onclick later reads by position, and hands its
            // getRows() to the adapter.
            cateBean = GsonHelper.gson.fromJson(response.body(), type2);
            if (cateBean.isSuccess()) {
              adapter.setList(cateBean.getRows());
            } else {
              UIhelper.ToastMessage(cateBean.getMsg());
            }
          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            // Opens a loading dialog while the request runs; onSuccess and onError each dismiss
            // it.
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
   * pisiton is the tapped adapter position. Only the popup's confirm sends a request, and the user
   * id is looked up in cateBean at that moment, so a reload between opening and confirming can
   * change which row the position points to.
   */
  @Override
  public void Onclick(int pisiton) {
    new Canbannd_Time_Popwindows(activity, refreshFind).setTimeListListener(new Canbannd_Time_Popwindows.TimeListListener() {
      @Override
      public void onclick() {
        cancelBanned(cateBean.getRows().get(pisiton).getUser_id());
      }
    });
  }

  //取消禁言
  private void cancelBanned(String user_id) {
    HttpParams params = new HttpParams();
    params.put("id", user_id, new boolean[0]);//被解禁用户的id
    params.put("room_id", getArguments().getString("from"), new boolean[0]);//房间id
    int roomType = getArguments().getInt("roomType");
    String URL;
    // Same room-type split as getCondition: 1 for CANBANNED, 3 for DDCANBANNED, any other value
    // for YLCANBANNED.
    if (roomType == 1) {
      URL = URLs.CANBANNED;
    } else if (roomType == 3) {
      URL = URLs.DDCANBANNED;
    } else {
      URL = URLs.YLCANBANNED;
    }
    Tools.getSign(params);
    OkGo.<String>post(URL)
        .params(params)
        .execute(new StringCallback() {

          @Override
          public void onSuccess(Response<String> response) {
            UIhelper.stopLoadingDialog();
            Type type = new TypeToken<BaseBean>() {
            }.getType();
            BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
            // The server message is toasted on success and failure alike; only success reloads the
            // list, which replaces cateBean.
            UIhelper.ToastMessage(baseBean.getMsg());
            if (baseBean.isSuccess()) {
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
}
