/*
 * Shows a two-page pager, with Fragment_Invite_Record at index 0 and Fragment_Invite_Receiving at
 * index 1, switched by two tab text views, plus a count badge fetched from the server. initData
 * builds the pager once, after the views from addContentView's layout are bound. onResume then
 * posts a request each time the screen comes back to the foreground and shows or hides num_tv from
 * the reply. A tab click restyles both tabs and moves the pager to that tab's index.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.InviteBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.MyPagerAdapter;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Invite_Receiving;
import com.tm.match.view.fragment.main.usermanagement.Fragment_Invite_Record;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Invite_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.contacts_viewpager)
    ViewPager contactsViewpager;
    @BindView(R.id.tab_tv1)
    TextView tab_tv1;
    @BindView(R.id.tab_tv2)
    TextView tab_tv2;
    /**
     * Badge that getSkillReceipt fills in on each resume.
     */
    @BindView(R.id.num_tv)
    TextView num_tv;

    @Override
    public int addContentView() {
        return R.layout.activity_invite;
    }

    /**
     * Sets the title and builds the pager only; the badge is left to onResume so it is fetched
     * again whenever the screen returns.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的订单");
        initViewPager();

    }

    /**
     * Fetches the badge count again on every resume, so a change made on another screen shows up
     * on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSkillReceipt();
    }

    /**
     * The order of the list fixes the pager indices: 0 is Fragment_Invite_Record and 1 is
     * Fragment_Invite_Receiving, which the setCurrentItem calls in onViewClicked rely on.
     */
    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(Fragment_Invite_Record.newInstance("主动邀约"));
        list.add(Fragment_Invite_Receiving.newInstance("被邀约"));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(list);
        // An offscreen limit equal to the page count (2) keeps both fragments alive, so switching
        // tabs does not rebuild them.
        contactsViewpager.setOffscreenPageLimit(list.size());
        contactsViewpager.setAdapter(adapter);
    }

    @OnClick({R.id.activity_title_include_left_iv,R.id.tab_tv1,R.id.tab_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.tab_tv1:
                // The two cases set different drawable pairs on both tabs, so each click restyles
                // both tabs together before moving the pager.
                tab_tv1.setBackground(getResources().getDrawable(R.drawable.invite_boder_no_right));
                tab_tv2.setBackground(getResources().getDrawable(R.drawable.invite_boder_no_left));
                contactsViewpager.setCurrentItem(0);

                break;
            case R.id.tab_tv2:

                tab_tv1.setBackground(getResources().getDrawable(R.drawable.invite_boder_no_left1));
                tab_tv2.setBackground(getResources().getDrawable(R.drawable.invite_boder_no_right1));
                contactsViewpager.setCurrentItem(1);

                break;
        }
    }

    /**
     * Sends the fixed values page 1 and type 1, and calls Tools.getSign on the same params object
     * after both are put.
     */
    private void getSkillReceipt()
    {
        HttpParams params = new HttpParams();
        int page = 1;
        params.put("page", page);
        int type = 1;
        params.put("type", type);
        Tools.getSign(params);

        OkGo.<String>post(URLs.SKILL_RECEIOT)
                .params(params) //
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // The anonymous TypeToken subclass keeps the generic BaseBean<InviteBean>
                        // type, which Gson cannot get from a plain class literal because of
                        // erasure.
                        Type jsonType = new TypeToken<BaseBean<InviteBean>>(){
                        }.getType();
                        BaseBean<InviteBean> baseBean = GsonHelper.gson.fromJson( response.body(), jsonType);
                        // Code 1 counts as success here; any other code shows the server's message
                        // as a toast and leaves the badge as it was.
                        if (baseBean.getCode()==1)
                        {
                            // A count of 0 or less hides the badge.
                            if (baseBean.getData().getCount()>0)
                            {
                                num_tv.setVisibility(View.VISIBLE);
                                // Appending an empty string turns the int count into text, e.g. 3
                                // becomes "3"; passing the int itself to setText would be read as
                                // a resource id.
                                num_tv.setText(baseBean.getData().getCount()+"");

                            } else {
                                num_tv.setVisibility(View.GONE);
                            }

                        }else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the badge keeps whatever state it had before.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

}
