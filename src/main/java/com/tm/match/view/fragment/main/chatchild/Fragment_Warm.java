/*
 * Shows two two-column grids of skill categories that are filled from a single server request.
 * initAllMembersView sets up both grids, their adapters and their click listeners, then calls
 * getCate. The success callback of getCate parses the reply into cateBean and fills the first grid
 * from getOnline() and the second from getOnline2(). A click checks login, reports the skill id
 * through addSkillClickNum, and opens Frist_Child_List_Activity with that skill's id and name.
 * Both listeners read cateBean, which is assigned only in that callback.
 */
package com.tm.match.view.fragment.main.chatchild;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.home.CateBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Frist_Child_List_Activity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.adapter.fragment.Fragment_Warm_Adapter;

import java.lang.reflect.Type;

public class Fragment_Warm extends BaseFragment {
    @BindView(R.id.about_play_rv)
    RecyclerView aboutPlayRv;
    /**
     * about_adapter serves aboutPlayRv with the online list, and about_adapter1 serves
     * about_play1_rv with the online2 list.
     */
    private Fragment_Warm_Adapter about_adapter;
    private Fragment_Warm_Adapter about_adapter1;


    @BindView(R.id.about_play1_rv)
    RecyclerView about_play1_rv;
    @BindView(R.id.refresh_find)
    NestedScrollView refreshFind;
    private Activity activity;

    /**
     * Holds the last parsed category reply. Listener positions are indexes into its two lists.
     */
    BaseBean<CateBean> cateBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity= (Activity) context ;
    }

    public static Fragment_Warm newInstance(String from) {
        Fragment_Warm fragment = new Fragment_Warm();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragement_about_play;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // A span count of 2 lays the items out in two columns.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        aboutPlayRv.setLayoutManager(manager);
        about_adapter = new Fragment_Warm_Adapter(this);
        aboutPlayRv.setAdapter(about_adapter);

        GridLayoutManager manager1 = new GridLayoutManager(activity, 2);
        about_play1_rv.setLayoutManager(manager1);
        about_adapter1 = new Fragment_Warm_Adapter(this);
        about_play1_rv.setAdapter(about_adapter1);

        // pos is the adapter position, used directly as an index into getOnline(). This is valid
        // because getCate gives the adapter that same list.
        about_adapter.setWarmListener(new Fragment_Warm_Adapter.WarmListener() {
            @Override
            public void Onclick(int pos) {
                // When checkLogin returns false, the click ends here; no count is sent and no
                // screen opens.
                if(!Login_Activity.checkLogin(activity)){
                    return ;
                }
                // Skips replies that carry no data object.
                if(cateBean.getData() == null)return ;
                // The click count is sent first, but its result is not awaited before the new
                // screen starts.
                addSkillClickNum(cateBean.getData().getOnline().get(pos).getSkill_id());
                // The skill id is turned into a String by concatenation. type is "1" for items
                // from both grids.
                startActivity(new Intent(activity, Frist_Child_List_Activity.class)
                        .putExtra("id",cateBean.getData().getOnline().get(pos).getSkill_id()+"")
                        .putExtra("name",cateBean.getData().getOnline().get(pos).getSkill_name())
                        .putExtra("type","1"));
            }
        });

        // Same flow as the first grid, but reads getOnline2(), which is the list given to
        // about_adapter1.
        about_adapter1.setWarmListener(new Fragment_Warm_Adapter.WarmListener() {
            @Override
            public void Onclick(int pos) {
                if(!Login_Activity.checkLogin(activity)){
                    return ;
                }
                if(cateBean.getData() == null)return ;
                addSkillClickNum(cateBean.getData().getOnline2().get(pos).getSkill_id());
                startActivity(new Intent(activity, Frist_Child_List_Activity.class)
                        .putExtra("id",cateBean.getData().getOnline2().get(pos).getSkill_id()+"")
                        .putExtra("name",cateBean.getData().getOnline2().get(pos).getSkill_name())
                        .putExtra("type","1"));
            }
        });

        getCate();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Posts the skill id to the click counter. onSuccess is empty and the other callbacks only
     * call super, so the reply is ignored.
     */
    private void addSkillClickNum(int id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGo.<String>post(URLs.addSkillClickNum)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Requests every category with type=getAll. One reply feeds both grids.
     */
    private void getCate() {
        HttpParams params = new HttpParams();
        params.put("type","getAll");
        String url = URLs.CATE;
        // Called on params before they are attached to the request, so any entries it adds are
        // sent with the POST.
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the generic argument, so Gson builds a BaseBean
                        // whose data is a CateBean rather than a raw map.
                        Type type =  new TypeToken<BaseBean<CateBean>>() {}.getType();
                        // cateBean is assigned before the code check, so a failed reply still
                        // replaces the previous one.
                        cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A code of 1 means success; any other code shows the server's message as
                        // a toast.
                        if (cateBean.getCode()==1) {
                            // The raw reply JSON is stored under the "AllCate" key before the
                            // grids are filled.
                            Tools.setSharedPreferencesValues(activity, "AllCate", response.body());
                            about_adapter.setData(cateBean.getData().getOnline());
                            // Type "0" marks the first grid's adapter and "1" the second, so the
                            // shared adapter class can tell them apart.
                            about_adapter.setType("0");
                            about_adapter1.setData(cateBean.getData().getOnline2());
                            about_adapter1.setType("1");
                        } else {
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }
                    }
                });
    }
}
