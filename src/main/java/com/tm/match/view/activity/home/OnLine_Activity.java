/*
 * Lists a room's online members page by page and lets the user pick one to put on a mic seat. A
 * successful pick returns user_id and wheat_id with result code 12345. initData reads the intent
 * extras and wires pull-to-refresh and load-more to getCondition. The tap handler rejects the
 * current user, and rejects the host in room types 2 and 4. In room type 1 it first checks the
 * picked user's guard levels through getGuardList, and in other types it returns the pick at once.
 * The fields page, hasNext and data carry paging state between the refresh callbacks and the
 * network responses.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.activity.GuardBean;
import com.tm.match.bean.activity.GuardQBean;
import com.tm.match.bean.fragment.OnLineBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.popwindows.Fragment_Online_Adapter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 在线成员
 */
public class OnLine_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Fragment_Online_Adapter adapter;
    /**
     * position comes from the "position" extra (default 1) and decides which guard level
     * getGuardList requires; roomType defaults to 1.
     */
    int position,roomType;
    /**
     * Records the index of the last tapped row.
     */
    int item=-1;
    private String room_id;//房间id
    private String User_id,uid;//user id,当前用户id
    private String wheat_id;
    /**
     * Accumulated member list across loaded pages; null until the first successful response, and
     * tap indexes point into it.
     */
    private List<OnLineBean.DataBean> data;
    /**
     * Set from each successful response; when false, load-more leaves page unchanged and sends no
     * request.
     */
    private boolean hasNext = true;
    private int page = 1;
    /**
     * Holds the parsed GUARD response.
     */
    BaseBean<GuardBean> guardBeanBaseBean;
    GuardQBean guardQBean;
    @Override
    public void initData() {
        // The current user id is taken as the first eight characters of the stored token; a token
        // shorter than eight characters throws StringIndexOutOfBoundsException.
        uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
        darkImmerseFontColor();
        //设置标题
        activityTitleIncludeCenterTv.setText("在线成员");
        // Resetting page to 1 makes the success handler replace data instead of appending; the
        // refresh animation ends after one second whatever the request does.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getCondition();

            refreshFind.finishRefresh(1 * 1000);
        });
        // finishLoadMore runs even when hasNext is false, so the footer never stays spinning.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                page++;
                getCondition();
            }
            refreshFind.finishLoadMore();
        });
        adapter = new Fragment_Online_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(this));
        onlineRv.setAdapter(adapter);
        adapter.setOnlineOnlcick(position -> {
            this.item=position;
            //自己
            if(data.get(position).getUser_id().equals(uid)){
                Toast.makeText(this, "不能选择自己", Toast.LENGTH_SHORT).show();
            }else{
               // In room types 2 and 4 a member with power 1 cannot be picked, and the handler
               // returns without any result.
               if(roomType==2|| roomType==4){
                   if(data.get(position).getPower()==1){
                       Toast.makeText(this, "不能选择房主", Toast.LENGTH_SHORT).show();
                       return;
                   }
               }
                // Room type 1 defers the result until the guard query answers; User_id is the
                // value from the "User_id" extra.
                if(roomType==1){
                    getGuardList( User_id,data.get(position).getUser_id(),position);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("user_id", data.get(position).getUser_id());
                    intent.putExtra("wheat_id", wheat_id);
                    setResult(12345,intent);
                    finish();
                }

            }
        });
        // Extras are read before the first requests below, which depend on room_id.
        room_id = getIntent().getStringExtra("room_id");
        wheat_id = getIntent().getStringExtra("wheat_id");
        User_id = getIntent().getStringExtra("User_id");
        roomType = getIntent().getIntExtra("roomType", 1);
        position = getIntent().getIntExtra("position", 1);
        // getGuard and getCondition run concurrently; neither waits for the other.
        getGuard();
        getCondition();
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
    /**
     * Posts signed empty params to URLs.GUARD and stores the parsed BaseBean<GuardBean> in
     * guardBeanBaseBean; errors only reach the superclass handler.
     */
    private void getGuard() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.GUARD)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type mRefreshType = new TypeToken<BaseBean<GuardBean>>() {
                }.getType();
                guardBeanBaseBean = GsonHelper.gson.fromJson(response.body(), mRefreshType);
                boolean success = guardBeanBaseBean.isSuccess();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    /**
     * 守护权限
     * @param user_id
     */
    private void getGuardList(String id, String user_id, int itemPosition) {
        // Sends the "User_id" extra as id and the picked member's id as user_id; both are added
        // before getSign sees the params.
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("user_id",user_id);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.GUARDQUERY)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type mRefreshType = new TypeToken<GuardQBean>() {
                }.getType();
                guardQBean = GsonHelper.gson.fromJson(response.body(), mRefreshType);
                // Only code 1 is handled; any other code ends silently with no toast and no
                // result.
                if(guardQBean.getCode() == 1){
                   // An empty level list means the member has no guard at all, whatever seat is
                   // requested.
                   if(guardQBean.getData().size()==0){
                        Toast.makeText(OnLine_Activity.this, "对方没有开通守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                   }else{
                       boolean is = false;
                       // A match sets is: seat 1 needs level 3, seat 2 needs level 2, seats 3 and
                       // 4 need level 1. Example: seat 2 with data [1, 2] matches at i = 1.
                       for (int i = 0; i < guardQBean.getData().size(); i++) {
                           // The switch tests the position field (the seat from the intent), not
                           // the loop index or the tapped row, so seats outside 1 to 4 never
                           // match.
                           switch (position) {
                               case 1://黄
                               case 2://白
                               case 3://青铜
                               case 4://青铜
                                   if(position == 1){
                                       if(guardQBean.getData().get(i) == 3){
                                           is = true;
                                       }
                                   }else if(position == 2){
                                       if(guardQBean.getData().get(i) == 2){
                                           is = true;
                                       }
                                   }else if(position == 3 || position == 4){
                                        if(guardQBean.getData().get(i) == 1){
                                            is = true;
                                        }
                                   }
                                    break;
                           }
                       }
                       // A seat of -1 ends the response with neither a result nor a toast.
                       if(position==-1){
                           return;
                       }
                       if(is){
                           Intent intent = new Intent();
                           // itemPosition was captured at tap time; if a refresh replaced data
                           // before this response, it indexes the new list.
                           intent.putExtra("user_id", data.get(itemPosition).getUser_id());
                           intent.putExtra("wheat_id", wheat_id);
                           setResult(12345,intent);
                           OnLine_Activity.this.finish();
                       }else{
                           // Each toast names the guard tier the seat requires; seats outside 1 to
                           // 4 get no message.
                           switch (position){
                               case 1:
                                   Toast.makeText(OnLine_Activity.this, "对方没有开通黄金守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                                   break;
                               case 2:
                                   Toast.makeText(OnLine_Activity.this, "对方没有开通白银守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                                   break;
                               case 3:
                               case 4:
                                   Toast.makeText(OnLine_Activity.this, "对方没有开通青铜守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                                   break;
                           }
                       }
                   }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

        });
    }

    @Override
    public int addContentView() {
        return R.layout.activity_online;
    }


    /**
     * 拦截返回键处理
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setResult, so the caller receives a cancelled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OnLine_Activity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 用户列表
     */
    private void getCondition() {
        // Fetches one page of members for room_id, using the current page value.
        HttpParams params = new HttpParams();
        params.put("room_id", room_id);
        params.put("page", page);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.ONLINELIST)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog opened in onStart is closed on every success path.
                UIhelper.stopLoadingDialog();
                Type mRefreshType = new TypeToken<BaseBean<OnLineBean>>() {
                }.getType();
                BaseBean  bean = GsonHelper.gson.fromJson(response.body(), mRefreshType);
                if(bean.isSuccess()) {
                    hasNext = ((OnLineBean) bean.getData()).isHasNext();
                    // Page 1, or no data yet, replaces the list; later pages append. Example: 20
                    // rows held, page 2 brings 20 more, and the adapter gets 40.
                    if(page == 1 || data == null){
                        data = ((OnLineBean) bean.getData()).getData();
                    }else{
                        data.addAll(((OnLineBean) bean.getData()).getData());
                    }
                    adapter.setData(data);
                }else{
                    // Rolling page back lets the next load-more request the same page again; page
                    // 1 is never decremented.
                    if (page > 1) page--;
                    UIhelper.ToastMessage(bean.getMsg());
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown for every member request, including refresh and load-more.
                UIhelper.showLoadingDialog(OnLine_Activity.this);

            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same rollback as a failed response, and the dialog is closed here too, since
                // onSuccess does not run.
                if (page > 1) page--;
                UIhelper.stopLoadingDialog();
            }

        });
    }
}
