/*
 * Shows a room's log page by page for the room id given to newInstance. page, hasNext and data
 * track paging together. A pull resets page to 1, and a load-more advances it while the server
 * last reported more rows. Each successful reply either replaces data (page 1) or appends to it,
 * and the adapter then receives the whole accumulated list. A failed later page steps page back,
 * so the next load-more asks for that page again.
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
import com.tm.match.bean.fragment.LogBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.fragment.Frament_Log_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Frament_Log extends BaseFragment {
  @BindView(R.id.online_rv)
  RecyclerView onlineRv;
  Frament_Log_Adapter adapter;
  @BindView(R.id.refresh_find)
  SmartRefreshLayout refreshFind;
  Activity activity;
  private boolean hasNext = true; //当前页是否有下一页

  /**
   * Page of the latest request, counted from 1; refresh sets it back to 1.
   */
  private int page = 1;
  /**
   * Rows gathered across pages; null until the first successful reply.
   */
  private List<LogBean.DataBean> data;

  @Override
  public int getContentViewId() {
    return R.layout.fragment_online;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  public static Frament_Log newInstance(String from) {
    Frament_Log fragment = new Frament_Log();
    Bundle bundle = new Bundle();
    bundle.putString("from", from);//房间ID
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
          // page advances only once a first page has arrived: with data still null, a load-more
          // asks for page 1 again.
          if (data != null) page++;
          getCondition();
        }
        refreshFind.finishLoadMore();
      }
    });
    adapter = new Frament_Log_Adapter();
    onlineRv.setLayoutManager(new MyLinearLayoutManager(activity));
    onlineRv.setAdapter(adapter);
    getCondition();
  }

  private void getCondition() {
    //获取房间日志
    HttpParams params = new HttpParams();
    params.put("room_id", getArguments().getString("from"), new boolean[0]);//房间id
    params.put("page", page, new boolean[0]);//page
    // Captures the page this request is for, since page may change before the reply comes back;
    // the callback uses this copy to choose between replace and append and to decide on rollback.
    final int requestPage = page;
    Tools.getSign(params);
    OkGo.<String>post(URLs.ROOMLOG)
        .params(params)
        .execute(new StringCallback() {

          @Override
          public void onSuccess(Response<String> response) {
            UIhelper.stopLoadingDialog();
            Type type = new TypeToken<BaseBean<LogBean>>() {
            }.getType();
            BaseBean<LogBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
            if (baseBean.isSuccess()) {
              hasNext = baseBean.getData().isHasNext();
              // Page 1 replaces the list and later pages append, e.g. a 10-row page 3 on top of 20
              // rows gives 30.
              if (requestPage == 1) {
                data = baseBean.getData().getData();
              } else {
                data.addAll(baseBean.getData().getData());
              }
              adapter.setData(data);
            } else {
              UIhelper.ToastMessage(baseBean.getMsg());
              // Steps back only if no newer request has moved page meanwhile: a failed page 3 with
              // page still 3 returns it to 2, so the next load-more asks for page 3 again.
              if (requestPage > 1 && page == requestPage) {
                page--;
              }
            }
          }

          @Override
          public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            // The dialog shown here is dismissed in onSuccess and onError.
            UIhelper.showLoadingDialog(activity);
          }

          @Override
          public void onError(Response<String> response) {
            super.onError(response);
            UIhelper.stopLoadingDialog();
            // Transport errors get the same rollback as a failure reported by the server.
            if (requestPage > 1 && page == requestPage) {
              page--;
            }
          }
        });
  }
}
