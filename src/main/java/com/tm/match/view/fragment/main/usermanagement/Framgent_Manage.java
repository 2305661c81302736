/*
 * Lists a room's managers page by page and lets one be removed when the viewer's power is below
 * that row's status. newInstance puts the room id, room type and power into the arguments, and the
 * room type picks one of three endpoints for both listing and removal. The refresh and load-more
 * listeners drive getCondition through page and hasNext. The first load goes through autoRefresh
 * and that same refresh listener. A successful removal resets page to 1 and reloads, so the list
 * starts over from the first page.
 */
package com.tm.match.view.fragment.main.usermanagement;

import android.app.Activity;
import android.content.Context;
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
import com.tm.match.bean.fragment.ManageListBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Framgent_Manage_Adapter;
import com.tm.match.view.popwindows.Framgent_Manage_Popwindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Framgent_Manage extends BaseFragment {
  @BindView(R.id.online_rv)
  RecyclerView onlineRv;
  Framgent_Manage_Adapter adapter;
  @BindView(R.id.refresh_find)
  SmartRefreshLayout refreshFind;
  Activity activity;
  /**
   * Rows shown by the adapter and read by the click handler; it starts empty, and an empty page 1
   * reply also leaves a fresh empty list here.
   */
  private List<ManageListBean.DataBean> data = new ArrayList<>();
  private boolean hasNext = true; //当前页是否有下一页

  /**
   * Counted from 1; refresh and a successful removal set it back to 1, and load-more adds one
   * while hasNext holds.
   */
  private int page = 1;

  @Override
  public int getContentViewId() {
    return R.layout.fragment_online;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  public static Framgent_Manage newInstance(String from, int power, int roomType) {
    Framgent_Manage fragment = new Framgent_Manage();
    Bundle bundle = new Bundle();
    bundle.putString("from", from);//房间ID
    bundle.putInt("roomType", roomType);//房间类型
    bundle.putInt("power", power);//权限
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initAllMembersView(Bundle savedInstanceState) {
    refreshFind.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getCondition();
        refreshFind.finishRefresh(1000);
      }
    });
    refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        if (hasNext) {
          // page advances as soon as hasNext holds; requestPage in getCondition decides whether
          // the reply replaces or appends.
          page++;
          getCondition();
        }
        refreshFind.finishLoadMore();
      }
    });

    adapter = new Framgent_Manage_Adapter(getArguments().getInt("roomType"));
    onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
    onlineRv.setAdapter(adapter);
    adapter.setManageItemOncilck(new Framgent_Manage_Adapter.ManageItemOncilck() {
      @Override
      public void Onclick(int positon) {
        // Removal is offered only when the viewer's power is strictly lower than the row's status:
        // power 1 against status 2 opens the popup, while power 2 against status 2 shows the
        // toast.
        if ((getArguments().getInt("power")) < data.get(positon).getStatus()) {
          final String userId = data.get(positon).getUser_id();
          //取消管理员
          new Framgent_Manage_Popwindows(activity, refreshFind).setCancleManngerListener(new Framgent_Manage_Popwindows.CancleManngerListener() {
            @Override
            public void Onclick() {
              // The row is read when the popup opens, not when it is confirmed.
              getCancel(userId, getArguments().getString("from"));
            }
          });

        } else {
          // Reached when power is equal to or above the row's status; no request is sent.
          Toast.makeText(activity, "权限不够", Toast.LENGTH_SHORT).show();
        }
      }
    });
    // autoRefresh plays the refresh animation and fires the refresh listener, which sets page to 1
    // and makes the first request.
    refreshFind.autoRefresh();
  }

  private void getCondition() {
    //获取管理员列表
    HttpParams params = new HttpParams();
    params.put("room_id", getArguments().getString("from"), new boolean[0]);//房间id
    params.put("page", page, new boolean[0]);//page
    // Fixes which page this reply belongs to, because page may move before it returns.
    final int requestPage = page;
    int roomType = getArguments().getInt("roomType");
    String URL;
    // 1 selects MANAGELIST, 3 DDMANAGELIST, and anything else YLMANAGELIST; getCancel makes the
    // same split for removal.
    if (roomType == 1) {
      URL = URLs.MANAGELIST;
    } else if (roomType == 3) {
      URL = URLs.DDMANAGELIST;
    } else {
      URL = URLs.YLMANAGELIST;
    }
    Tools.getSign(params);
    OkGo.<String>post(URL)
        .params(params)
        .execute(new StringCallback() {

          @Override
          public void onSuccess(Response<String> response) {
            Type type = new TypeToken<BaseBean<ManageListBean>>() {
            }.getType();
            BaseBean<ManageListBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
            if (baseBean.isSuccess()) {
              hasNext = baseBean.getData().isHasNext();
              if (requestPage == 1) {
                data.clear();
                data = baseBean.getData().getData();
                // A page 1 reply with zero rows puts a new ArrayList in data, so later appends go
                // to a list created here.
                if (baseBean.getData().getData().size() == 0) {
                  data = new ArrayList<ManageListBean.DataBean>();
                }
              } else {
                // Later pages append, e.g. 20 rows plus a 20-row page gives 40, all handed to
                // setData.
                data.addAll(baseBean.getData().getData());
              }

              adapter.setData(data);
            } else {
              UIhelper.ToastMessage(baseBean.getMsg());
            }
          }

          // List loads show no loading dialog; onStart and onError only call through to the base
          // callback.
          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);

          }

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
          }
        });
  }


  //取消管理员
  private void getCancel(String id, final String room_id) {
    // id is the user id captured when the row was tapped; room_id comes from the caller rather
    // than from the arguments.
    HttpParams params = new HttpParams();
    params.put("id", id, new boolean[0]);//被取消用户id
    params.put("room_id", room_id, new boolean[0]);//房间ID
    int roomType = getArguments().getInt("roomType");
    String URL;
    if (roomType == 1) {
      URL = URLs.CANCELMANAGE;
    } else if (roomType == 3) {
      URL = URLs.DDCANCELMANAGE;
    } else {
      URL = URLs.YLCANCELMANAGE;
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
            // The server message is toasted either way; only success resets page to 1 and reloads,
            // replacing data with the first page.
            UIhelper.ToastMessage(baseBean.getMsg());
            if (baseBean.isSuccess()) {
              page = 1;
              getCondition();
            }
          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            // Closed again in onSuccess and onError.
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
