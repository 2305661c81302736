/*
 * Lets the user search other users by nickname and shows the matches in a list. initData reads a
 * cached sensitive-word list from shared preferences. The keyboard's search action and the search
 * icon both start a search: they copy the trimmed text into the second edit box, switch from the
 * first layout to the second, and call getSearch. getSearch refuses text that contains a sensitive
 * word; otherwise it posts nick_name to the search endpoint and fills the adapter, showing either
 * the list or the empty-result layout. onResume and the cancel button put the screen back on the
 * first layout with both boxes cleared.
 */
package com.tm.match.view.activity.msg;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tm.match.R;
import com.tm.match.bean.SensitiveBean;
import com.tm.match.bean.activity.Add_Friennd_Bean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Condition_Serach_Activity;
import com.tm.match.view.adapter.activity.Search_Add_Friend_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Search_Add_Friend_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_wechat_layout)
    RelativeLayout searchWechatLayout;
    @BindView(R.id.search_qq_layout)
    RelativeLayout searchQqLayout;
    @BindView(R.id.search_two_edt)
    EditText searchTwoEdt;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.search_one_layout)
    LinearLayout search_one_layout;
    @BindView(R.id.search_two_layout)
    LinearLayout search_two_layout;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    /**
     * Trimmed query of the latest search. It is set just before getSearch, which reads it for both
     * the sensitive-word check and the request.
     */
    String search;
    Search_Add_Friend_Adapter add_friend_adapter;
    @BindView(R.id.invite_no_layout)
    LinearLayout inviteNoLayout;
    /**
     * Words from the cached sensitive-word response. It stays null when nothing is cached or the
     * cached response is not a success, and getSearch then skips the check.
     */
    private List<String> sensitiveRowsBeanList;

    @Override
    public int addContentView() {
        return R.layout.activity_search_add_friend;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("添加好友");
        searchRv.setLayoutManager(new MyLinearLayoutManager(this));
        add_friend_adapter = new Search_Add_Friend_Adapter();
        searchRv.setAdapter(add_friend_adapter);
        // The preference is read twice, once for the emptiness check and once for parsing, so only
        // a non-empty cached value is parsed.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String Sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            java.lang.reflect.Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            versionBeanBaseBean = GsonHelper.gson.fromJson(Sensitive, type);
            // Only a successful cached response fills the word list.
            if (versionBeanBaseBean.isSuccess()) {
                sensitiveRowsBeanList = versionBeanBaseBean.getData().getRows();
            }
        }
    }

    /**
     * Parsed cached sensitive-word response; only its rows are used after parsing.
     */
    BaseBean<SensitiveBean> versionBeanBaseBean;

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume, including a return from the condition search screen, clears both boxes and
        // shows the first layout, so an earlier result list is hidden.
        searchTwoEdt.setText("");
        searchEdt.setText("");
        search_one_layout.setVisibility(View.VISIBLE);
        search_two_layout.setVisibility(View.GONE);
        // The listener is set again on every resume and replaces the one set before.
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Handles both IME_ACTION_SEARCH and actionId 0 (IME_ACTION_UNSPECIFIED), which covers
            // the Enter key from a hardware keyboard or an editor without a search action.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs for an action without a KeyEvent, or on the key-down of
                    // one, so a single key press searches once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search = searchEdt.getText().toString().trim();
                        // Blank input shows a toast and makes no request. Because the text is
                        // trimmed, input made only of spaces counts as blank.
                        if (Tools.isEmpty(search)) {
                            Toast.makeText(Search_Add_Friend_Activity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // The query is mirrored into the second layout's box before the
                            // layouts switch, so the result view shows what was searched.
                            searchTwoEdt.setText(search);
                            search_one_layout.setVisibility(View.GONE);
                            search_two_layout.setVisibility(View.VISIBLE);
                            getSearch();
                            hideSoftInput();
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;

            }
        });
    }


    /**
     * Back finishes the screen, the search bar opens the condition search screen, the icon repeats
     * the keyboard search path, and cancel restores the initial state.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.search_iv, R.id.search_layout, R.id.cancel_tv,
            R.id.search_wechat_layout, R.id.search_qq_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.search_layout:
                startActivity(new Intent(this, Condition_Serach_Activity.class));
                break;
            case R.id.search_iv:

                // Same steps as the editor action: trim, reject blank input with a toast, mirror
                // the text, switch layouts, search, then hide the keyboard.
                search = searchEdt.getText().toString().trim();
                if (Tools.isEmpty(search)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                searchTwoEdt.setText(search);
                search_one_layout.setVisibility(View.GONE);
                search_two_layout.setVisibility(View.VISIBLE);
                getSearch();
                hideSoftInput();
                break;
            case R.id.cancel_tv:
                searchTwoEdt.setText("");
                searchEdt.setText("");
                search_one_layout.setVisibility(View.VISIBLE);
                search_two_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the current query to the search endpoint after a sensitive-word check. The reply
     * arrives on the callback, which updates the list and chooses between the list and the
     * empty-result layout.
     */
    private void getSearch() {
        HttpParams params = new HttpParams();
        if (sensitiveRowsBeanList != null) {
            // Substring match: with a word list of ["ab"] and a search of "cabd", contains is
            // true, so the toast shows and no request is sent.
            for (int i = 0; i < sensitiveRowsBeanList.size(); i++) {
                if (search.contains(sensitiveRowsBeanList.get(i))) {
                    Toast.makeText(this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // nick_name is the only request field, and Tools.getSign receives the params after it has
        // been added.
        params.put("nick_name", search, new boolean[0]);
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.post(URLs.SEARCH);
        postRequest.params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(Search_Add_Friend_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Add_Friennd_Bean>>() {
                }.getType();
                final BaseBean<Add_Friennd_Bean> tBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (tBaseBean.isSuccess()) {
                    // Two levels of getData: first the response wrapper's data, then the list
                    // inside Add_Friennd_Bean.
                    if (tBaseBean.getData().getData().size()>0){
                        searchRv.setVisibility(View.VISIBLE);
                        inviteNoLayout.setVisibility(View.GONE);
                    }else {
                        searchRv.setVisibility(View.GONE);
                        inviteNoLayout.setVisibility(View.VISIBLE);
                    }
                    // The list is set even when it is empty, so rows from a previous search are
                    // replaced rather than kept.
                    add_friend_adapter.setList(tBaseBean.getData().getData());
                } else {
                    // A non-success reply shows the server's message and leaves the previous list
                    // and layouts as they were.
                    UIhelper.ToastMessage(tBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    private void goShare(final String str) {
    }
}
