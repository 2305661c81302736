/*
 * Builds an order-dispatch screen for one room: the user picks a skill, service style, grades,
 * tags, sex, a time and a remark, then posts the order. Loading is chained: getShelf fetches the
 * listed skills and hands the first to getCateDetail, which stores the detail in beanBaseBean,
 * fills the shared grade and tag lists, and attaches both grid adapters. The time popup and the
 * style screen only get data once beanBaseBean is set. Skill and style changes come back through
 * onActivityResult, keyed on result codes 11112 and 1112. Tapping call_tv runs startNewActivity,
 * which checks the time, joins the checked grades and tags, and passes them to getFastOrder; that
 * method checks the remark, posts, and closes the screen on success.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.LightingLableBean;
import com.tm.match.bean.home.CateDetailBean;
import com.tm.match.bean.home.ClassStatic_bean;
import com.tm.match.bean.usercenter.Qualification_Self_Bean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.DateUtil;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.MyAndroidKeyboardHeight;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.Add_Qualifications_Activity;
import com.tm.match.view.adapter.activity.SendLightningLableAdapter;
import com.tm.match.view.adapter.activity.Send_Order_Adapter;
import com.tm.match.view.popwindows.Change_List_Popwindows;
import com.tm.match.view.popwindows.Lightning_PopWindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SendOrder_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_layout)
    RelativeLayout timeLayout;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.server_layout)
    RelativeLayout serverLayout;
    @BindView(R.id.all_sex_tv)
    TextView all_sex_tv;
    @BindView(R.id.man_tv)
    TextView man_tv;
    @BindView(R.id.woman_tv)
    TextView woman_tv;
    @BindView(R.id.call_tv)
    TextView callTv;
    @BindView(R.id.send_layout)
    LinearLayout send_layout;
    @BindView(R.id.class_name_tv)
    TextView class_name_tv;
    @BindView(R.id.lightining_rv)
    RecyclerView lightining_rv;
    @BindView(R.id.lightining_lable_rv)
    RecyclerView lightining_lable_rv;

    @BindView(R.id.evalute_edt)
    EditText evalute_edt;
    @BindView(R.id.style_tv)
    TextView style_tv;
    @BindView(R.id.style_layout)
    RelativeLayout styleLayout;

    Send_Order_Adapter adapter;
    SendLightningLableAdapter labadapter;

    /**
     * Static, so these lists outlive any one instance of the activity. Each successful
     * getCateDetail clears and refills them. startNewActivity reads their isCheck flags, and no
     * code in this class sets a flag to true.
     */
    public static List<ClassStatic_bean> classStatic_beans = new ArrayList<>();
    public static List<LightingLableBean> lightingLableBeans = new ArrayList<>();
    Lightning_PopWindows lightning_popWindows;
    /**
     * Stays null until a skill detail loads with at least one form. The time popup and the style
     * screen both test it before using it.
     */
    BaseBean<CateDetailBean> beanBaseBean;
    /**
     * sex is "0" for all, "1" or "2" from the toggles. num stays "1" until the time popup reports
     * a count. order_time stays null until a time is picked, and that blocks submission. id is the
     * skill id and form_ids the chosen style id.
     */
    private String sex = "0",order_time,id,form_ids,num="1",room_id;

    @Override
    public int addContentView() {
        return R.layout.activity_sendorder;
    }

    @Override
    public void initData() {
        // Hands the keyboard-height helper the bottom send_layout, the part that has to stay
        // usable while the keyboard is open.
        MyAndroidKeyboardHeight.assistActivity(this, send_layout);
        darkImmerseFontColor();
        // Taken from the launching intent and sent unchanged as room_id with the order.
        room_id=getIntent().getStringExtra("room_id");
        activityTitleIncludeCenterTv.setText("派单");
        // Both grids use three columns. Their adapters are only attached in getCateDetail, so the
        // grids stay empty until a detail load succeeds.
        lightining_rv.setLayoutManager(new GridLayoutManager(this, 3));
        lightining_lable_rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new Send_Order_Adapter();
        // A tap just passes the position back to the adapter. Nothing here touches the static
        // classStatic_beans list.
        adapter.setOnclickItem(new Send_Order_Adapter.onclickItem() {
            @Override
            public void itemlist(int pos) {
                adapter.setItem(pos);
            }
        });
        labadapter = new SendLightningLableAdapter();
        labadapter.setLightningLableListener(new SendLightningLableAdapter.SendLightningLableListener() {
            @Override
            public void onclckItem(int pos) {
                labadapter.setItem(pos);
            }
        });
        // Starts the load chain that picks a default skill and then loads its detail.
        getShelf();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode. Each child screen is launched with the
        // same number as its request code and as its "id" extra.
        if (resultCode == 1112) {
            if (data.hasExtra("FormBean")) {
                // Picking a style only changes form_ids and its label. The skill id, grades and
                // tags stay as they were.
                CateDetailBean.FormBean serializableExtra = (CateDetailBean.FormBean) data.getSerializableExtra("FormBean");
                form_ids = serializableExtra.getForm_id() + "";
                style_tv.setText(serializableExtra.getForm_name() + "");
            }
        } else if (resultCode == 11112) {
            // A new skill id triggers a fresh detail load, which resets the style, grade and tag
            // selections and, once loaded, shows the skill's name.
            getCateDetail(data.getStringExtra("id") + "", data.getStringExtra("name") + "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes the screen directly, the same as the title's left icon.
            finish();
            return true;
        } else { // 如果不是back键正常响应
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.time_layout, R.id.server_layout, R.id.all_sex_tv, R.id.man_tv, R.id.woman_tv, R.id.call_tv, R.id.style_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.time_layout:
                // A new popup is built on each tap. Before any detail has loaded, the popup still
                // opens but gets no spec and no listener, so a pick there leaves timeTv, num and
                // order_time unchanged.
                Change_List_Popwindows popwindows = new Change_List_Popwindows(SendOrder_Activity.this, null);
                showAsDropDown(popwindows, titleLayout, 0, 0);
                if (beanBaseBean != null) {
                    popwindows.setPopString(beanBaseBean.getData().getSpec());
                    popwindows.setListOnlcick(new Change_List_Popwindows.ListOnlcick() {
                        @Override
                        public void list_call_back(String year_string, String spec, String num_str) {
                            timeTv.setText(year_string);
                            num=num_str;
                            order_time = year_string;
                        }
                    });
                }
                break;
            case R.id.server_layout:
                // A skill picked there comes back with result 11112 and is loaded through
                // getCateDetail.
                startActivityForResult(new Intent(SendOrder_Activity.this, Add_Qualifications_Activity.class).putExtra("id", 11112),11112);
                break;
            case R.id.all_sex_tv:
                // The three sex buttons behave as one radio group: the chosen one gets
                // serach_sex_icon and the other two get refund_icon.
                sex = "0";
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.man_tv:
                sex = "1";
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.woman_tv:
                sex = "2";
                woman_tv.setBackground(getResources().getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                all_sex_tv.setBackground(getResources().getDrawable(R.mipmap.refund_icon));
                break;
            case R.id.call_tv:
                startNewActivity();
                break;
            case R.id.style_layout:
                if (beanBaseBean != null) {
                    // Sends the loaded detail so the style screen can list its forms. The result
                    // comes back as 1112 with a FormBean.
                    startActivityForResult(new Intent(SendOrder_Activity.this, Offer_Style_Activity.class).putExtra("bean", beanBaseBean.getData()).putExtra("id", 1112), 1112);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static helper that works on any popup and anchor.
     */
    public static void showAsDropDown(PopupWindow mPopupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // On API 24 and above, the height is set to the space between the anchor's bottom edge
            // and the bottom of the screen. For example, with a 1920-pixel screen and an anchor
            // ending at 200, the height is 1720. Older versions keep the popup's own height.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupWindow.setHeight(height);
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        } else {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * 获取技能详情
     */
    private void getCateDetail(final String id, final String name) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Signing comes after every parameter has been put, so the signature covers the id.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE_DETAIL).params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(SendOrder_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<CateDetailBean>>() {
                }.getType();
                BaseBean<CateDetailBean> detailBean = GsonHelper.gson.fromJson(response.body(), type);
                // If the code is not 1, nothing happens beyond closing the dialog. If the skill
                // has no forms, only a toast appears, and beanBaseBean, id and the lists keep the
                // previous skill.
                if (detailBean.getCode() == 1) {
                    if (detailBean.getData().getForm().size() > 0) {
                        beanBaseBean = detailBean;
                        // id is replaced only here, so a skill picked from the picker takes effect
                        // only after its detail loads.
                        SendOrder_Activity.this.id = id;
                        classTv.setText(name);
                        // The first form becomes the default style until the user picks another.
                        style_tv.setText(beanBaseBean.getData().getForm().get(0).getForm_name() + "");
                        form_ids=beanBaseBean.getData().getForm().get(0).getForm_id()+"";
                        // Each grade is rebuilt unchecked, with its index stored as its position.
                        classStatic_beans.clear();
                        for (int i = 0; i < beanBaseBean.getData().getGrade().size(); i++) {
                            ClassStatic_bean static_bean = new ClassStatic_bean();
                            static_bean.setGrade(beanBaseBean.getData().getGrade().get(i));
                            static_bean.setCheck(false);
                            static_bean.setPosition(i);
                            classStatic_beans.add(static_bean);
                        }
                        // Tags are rebuilt the same way, copying each tag value and its display
                        // name.
                        lightingLableBeans.clear();
                        for (int i = 0; i < beanBaseBean.getData().getTags().size(); i++) {
                            LightingLableBean bean = new LightingLableBean();
                            bean.setCheck(false);
                            bean.setTag(beanBaseBean.getData().getTags().get(i).getTag());
                            bean.setTag_name(beanBaseBean.getData().getTags().get(i).getTag_name());
                            bean.setPosition(i);
                            lightingLableBeans.add(bean);
                        }
                        // The adapters get the raw grade and tag lists from the response, not the
                        // static wrapper lists.
                        labadapter.setTags(beanBaseBean.getData().getTags());
                        lightining_lable_rv.setAdapter(labadapter);
                        adapter.setGrade(beanBaseBean.getData().getGrade());
                        // The grade heading is hidden when the skill has no grades.
                        if (beanBaseBean.getData().getGrade().size() <= 0) {
                            class_name_tv.setVisibility(View.GONE);
                        } else {
                            class_name_tv.setVisibility(View.VISIBLE);
                        }
                        lightining_rv.setAdapter(adapter);
                    } else {
                        UIhelper.ToastMessage(detailBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    // 派单
    public void startNewActivity() {
        // A time must be chosen before anything else is checked. Without one, the remark is never
        // validated.
        if(Tools.isEmpty(order_time)){
            Toast.makeText(SendOrder_Activity.this, "请选择预约时间 ", Toast.LENGTH_SHORT).show();
        }else{
            StringBuilder stringBuilder = new StringBuilder();
            // Checked grades are joined with commas and the trailing comma is cut off. For
            // example, checked grades A and C give "A,C", and no checked grade gives an empty
            // string.
            for (int i = 0; i < classStatic_beans.size(); i++) {
                if (classStatic_beans.get(i).isCheck()) {
                    stringBuilder.append(classStatic_beans.get(i).getGrade());
                    stringBuilder.append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
            }

            StringBuilder stringBuilderLing = new StringBuilder();
            for (int i = 0; i < lightingLableBeans.size(); i++) {
                if (lightingLableBeans.get(i).isCheck()) {
                    stringBuilderLing.append(lightingLableBeans.get(i).getTag());
                    stringBuilderLing.append(",");
                }
            }
            if (stringBuilderLing.length() > 0) {
                stringBuilderLing = new StringBuilder(stringBuilderLing.substring(0, stringBuilderLing.length() - 1));
            }
            // id and form_ids are whatever the last successful detail load left, or what getShelf
            // set.
            getFastOrder(stringBuilder.toString(), stringBuilderLing.toString(), id, form_ids);
        }

    }

    /**
     * 发单
     */
    private void getFastOrder(String grade, String tag, String id, String form_ids) {
        HttpParams params = new HttpParams();
        // Empty grade or tag strings are left out of the request, while sex is always sent.
        if (!Tools.isEmpty(grade))
            params.put("grade", grade);
        if (!Tools.isEmpty(tag))
            params.put("tag", tag);
        params.put("sex", sex);

        // A non-empty trimmed remark is required. Without one, only a toast is shown and none of
        // the order fields are added.
        if(!Tools.isEmpty(evalute_edt.getText().toString().trim())){
            params.put("remark", evalute_edt.getText().toString().trim());
            params.put("num", num);
            params.put("room_id", room_id);
            params.put("type", "order");
            // ":00" is appended to the picked time so DateUtil can parse it with seconds. The
            // millisecond result is divided by 1000, so for example 1500000 becomes 1500 seconds.
            long time= DateUtil.dateToTimeStamp(order_time+":00");
            params.put("order_time", time/1000);
            params.put("skill_id", id);
            params.put("form_id", form_ids);
            // Signing happens after the last put, so every field is covered.
            Tools.getSign(params);
            OkGo.<String>post(URLs.FASTORDER).params(params).execute(new StringCallback() {

                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    UIhelper.showLoadingDialog(SendOrder_Activity.this);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    UIhelper.stopLoadingDialog();
                    Type type = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                    // This call tests isSuccess, while getCateDetail tests getCode() == 1. A
                    // failure shows the server's message and leaves the form as it is.
                    if (bean.isSuccess()) {
                        finish();
                    } else {
                        UIhelper.ToastMessage(bean.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network error only closes the loading dialog, with no message to the user.
                    UIhelper.stopLoadingDialog();
                }
            });
        }else{
            Toast.makeText(SendOrder_Activity.this, "请填写说明", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取上架的游戏
     */
    private void getShelf() {
        HttpParams params = new HttpParams();
        // The only parameter is the signature.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL).params(params).execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(SendOrder_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Qualification_Self_Bean>>() {
                }.getType();
                BaseBean<Qualification_Self_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    if (bean.getData().getGame().size() > 0) {
                        // The first listed game becomes the default skill. id and classTv are set
                        // right away, before the detail reply arrives, so a failed detail load
                        // still leaves this id in place while beanBaseBean stays null. An empty
                        // game list leaves the screen with no skill selected.
                        getCateDetail(bean.getData().getGame().get(0).getSkill_id() + "", bean.getData().getGame().get(0).getSkill_name() + "");
                        id = bean.getData().getGame().get(0).getSkill_id() + "";
                        classTv.setText(bean.getData().getGame().get(0).getSkill_name() + "");
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // As in the other requests, an error only closes the loading dialog.
                UIhelper.stopLoadingDialog();
            }
        });
    }

}
