/*
 * Builds the screen for adding a need under one skill, then publishes it after removing the user's
 * existing needs. initData reads the skill id and type from the Intent and starts two requests:
 * getSkill loads the skill's forms, gifts and any earlier entry, and getInvite loads the user's
 * current needs. It also loads the sensitive-word list from shared preferences. On commit, the
 * text is validated, then every existing need is deleted through deleteInvite, and change
 * publishes the new one once the last deletion succeeds. The chosen form and gift are shared
 * between the popup callback, getSkill's preselection and change.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.SensitiveBean;
import com.tm.match.bean.activity.CommitNeedBean;
import com.tm.match.bean.activity.NeedBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseListBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.MyAndroidKeyboardHeight;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.ChangeSendActivity;
import com.tm.match.view.popwindows.Commit_Style_Popwindows;

import java.lang.reflect.Type;
import java.util.List;

public class CommitNeedActivity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.explain_edt)
    EditText explainEdt;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.commit_need_layout)
    RelativeLayout commit_need_layout;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.type1_tv)
    TextView type1_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.chang_tv)
    TextView chang_tv;
    @BindView(R.id.chang1_tv)
    TextView chang1_tv;
    @BindView(R.id.price_layput)
    RelativeLayout price_layput;


    /**
     * Skill detail from getSkill; it stays null until that request succeeds, and the price popup
     * and the form check both test it first.
     */
    BaseBean<CommitNeedBean> add_detail_beanBaseBean;
    private String explain;
    /**
     * Chosen form and gift ids, sent by change only when form_id is non-empty; getSkill fills them
     * with a default, and the price popup replaces them.
     */
    private String form_id;
    private String gift_id;
    private String id;
    /**
     * Skill category from the Intent; it stays 0 when no "id" extra is passed, and value 1 is the
     * only one that keeps the price row hidden.
     */
    private int type;
    BaseBean<SensitiveBean> versionBeanBaseBean;
    /**
     * Words that may not appear anywhere in the explanation; it stays null when no cached list
     * exists, which skips the check.
     */
    private List<String> sensitiveRowsBeanList;
    /**
     * The user's existing needs from getInvite; commit does nothing past validation while this is
     * null, for example if that request failed.
     */
    BaseListBean<NeedBean> needistBean;
    /**
     * Number of deletions confirmed so far in the current commit; change runs when it equals the
     * number of existing needs.
     */
    private int id_size = 0;
    @Override
    public int addContentView() {
        return R.layout.commitneedactivity;
    }


    /**
     * Sets up the title and keyboard handling, then fires the loading requests; getSkill runs only
     * when an "id" extra is present.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        MyAndroidKeyboardHeight.assistActivity(this,commit_need_layout);
        activityTitleIncludeCenterTv.setText("添加需求");
        if (getIntent().hasExtra("id")){
            id = getIntent().getStringExtra("id");
            type = getIntent().getIntExtra("type",0);
            // Maps 0 and 1 to the first two labels, and any other value to the third.
            type_tv.setText(type==0?"暖心服务":type==1?"兴趣约玩":"游戏陪玩");
           getSkill();
        }
        // When no id is passed, type is still 0 here, so the price row is shown even though no
        // skill detail will load.
        if (type!=1){
            price_layput.setVisibility(View.VISIBLE);
        }
        getInvite();
        // The cached value is the JSON of a whole BaseBean response; rows are used only if that
        // stored response reports success.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            //直接获取敏感词列表
            String result = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            // This local Type hides the int field type for the rest of the block.
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            versionBeanBaseBean = GsonHelper.gson.fromJson(result, type);
            if (versionBeanBaseBean.isSuccess()) {
                sensitiveRowsBeanList = versionBeanBaseBean.getData().getRows();
            }
        }
    }

    /**
     * Posts a signed request for the user's current needs and stores the parsed list in
     * needistBean; a failed result shows the server message and leaves the list in place, but does
     * not block the commit.
     */
    private void getInvite() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.MYINVITED).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(CommitNeedActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseListBean<NeedBean>>() {
                }.getType();
                needistBean = GsonHelper.gson.fromJson(response.body(), type);

                if (!needistBean.isSuccess()) {
                    UIhelper.ToastMessage(needistBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });

    }

    /**
     * Deletes one existing need by id; each success raises id_size, and a failed deletion stops
     * the count from ever reaching the total, so nothing is published.
     */
    private void deleteInvite(String id) {
       HttpParams httpParams = new HttpParams();
       httpParams.put("id",id);
       Tools.getSign(httpParams);
        OkGo.<String>post(URLs.INVITEDDEL).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(CommitNeedActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                   // publish once every old need has been deleted
                   id_size++;
                   // With three existing needs, the third success makes id_size 3, which matches
                   // the row count and triggers change; the replies may arrive in any order.
                   if (id_size==needistBean.getRows().size()){
                       change();
                   }
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * Handles every bound click; the left icon and chang1_tv both close the screen, and chang_tv
     * opens ChangeSendActivity.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv, R.id.price_layput, R.id.change_price_tv, R.id.chang1_tv, R.id.chang_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.chang1_tv:
                finish();
                break;
            case R.id.price_layput:
            case R.id.change_price_tv:
                // Without a successful skill detail there are no forms to offer, so the click is
                // ignored.
                if (add_detail_beanBaseBean == null || !add_detail_beanBaseBean.isSuccess()) {
                    break;
                }
                new Commit_Style_Popwindows(CommitNeedActivity.this,commit_need_layout, add_detail_beanBaseBean.getData().getSkill().getForms()).setSendGiftListener(new Commit_Style_Popwindows.sendGiftListener() {
                    @Override
                    public void pay(String form,String price, int size) {
                        // gift and price are read from the form whose id the popup picked, with size as
                        // the index into its gifts.
                        for (CommitNeedBean.SkillBean.FormsBean picked : add_detail_beanBaseBean.getData().getSkill().getForms()) {
                            // The popup reports the form as a string, so each form id is turned
                            // into a string to compare; size is an index into that form's gift
                            // list.
                            if (form.equals("" + picked.getForm_id())) {
                                gift_id = "" + picked.getGifts().get(size).getGift_id();
                                price_tv.setText("当前定价：" + picked.getGifts().get(size).getPrice());
                            }
                        }
                        // form_id takes the popup's value even when no form matched, and gift_id
                        // then keeps its earlier value.
                        form_id = form;
                    }
                });
                break;
            case R.id.chang_tv:
                startActivity(new Intent(this,ChangeSendActivity.class));
                break;
            case R.id.commit_tv:
                explain = explainEdt.getText().toString();
                // An empty explanation stops the commit with a prompt to fill it in.
                if (Tools.isEmpty(explain)){
                    Toast.makeText(this,"请填写需求说明", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A plain substring match, so any sensitive word inside a longer word also blocks
                // the commit.
                if (sensitiveRowsBeanList!=null) {
                    for (int i = 0; i < sensitiveRowsBeanList.size(); i++) {
                        if (explain.contains(sensitiveRowsBeanList.get(i))) {
                            Toast.makeText(CommitNeedActivity.this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // A form is required unless a loaded skill has type 2; if the detail never loaded,
                // an empty form_id always blocks the commit.
                if (Tools.isEmpty(form_id)&&(add_detail_beanBaseBean==null||!add_detail_beanBaseBean.isSuccess()||add_detail_beanBaseBean.getData().getSkill().getType()!=2)){
                    Toast.makeText(this,"请选择形式", Toast.LENGTH_SHORT).show();
                    return;
                }
               // existing needs are deleted first; the new one is published afterwards
               if (needistBean!=null){
                   // With no existing needs there is nothing to delete, so the new need is
                   // published at once.
                   if (needistBean.getRows().size()==0){
                       change();
                   }else{
                      // The counter is reset before the deletions are sent so that counts from an
                      // earlier commit attempt do not carry over.
                      id_size = 0;
                      for (int i=0;i<needistBean.getRows().size();i++){
                          deleteInvite(""+needistBean.getRows().get(i).getId());
                      }
                   }

               }
                break;
        }
    }

    /**
     * Publishes the need for skill id with the current explanation; the loading dialog is shown
     * here because this onStart does not show it.
     */
    private void change() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("skill_id", id);
        httpParams.put("explain", explain);
        // Form and gift are sent as a pair, and only when a form was chosen; type-2 skills can
        // publish without either.
        if (!Tools.isEmpty(form_id)) {
            httpParams.put("gift_id", gift_id);
            httpParams.put("form_id", form_id);
        }
        UIhelper.showLoadingDialog(CommitNeedActivity.this);
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.INVITPUBLISH).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // The server message is shown whether or not publishing succeeded.
                UIhelper.ToastMessage(baseBean.getMsg());
                // On success it moves to PublishNeedActivity and closes this screen so it is not
                // left on the back stack.
                if (baseBean.isSuccess()) {
                    startActivity(new Intent(CommitNeedActivity.this,PublishNeedActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });

    }

    /**
     * Loads the skill detail for id, shows its name, preselects a default price and restores the
     * user's earlier entry.
     */
    private void getSkill() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.INVITDETAIL).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(CommitNeedActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<CommitNeedBean>>() {
                }.getType();
                add_detail_beanBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (add_detail_beanBaseBean.isSuccess()) {
                    type1_tv.setText(add_detail_beanBaseBean.getData().getSkill().getSkill_name());
                    // For skills other than type 2, the first form and its first gift become the
                    // default selection until the popup picks another.
                    if (add_detail_beanBaseBean.getData().getSkill().getType()!=2) {
                        if (add_detail_beanBaseBean.getData().getSkill().getForms().size() > 0) {
                            form_id ="" + add_detail_beanBaseBean.getData().getSkill().getForms().get(0).getForm_id();
                            gift_id ="" + add_detail_beanBaseBean.getData().getSkill().getForms().get(0).getGifts().get(0).getGift_id();
                            price_tv.setText("当前定价："+add_detail_beanBaseBean.getData().getSkill().getForms().get(0).getGifts().get(0).getPrice());
                        }
                    }
                    // An earlier entry by this user fills the explanation box; status 0 marks it
                    // as under review, shown by the commit text and a grey background.
                    if (add_detail_beanBaseBean.getData().getMy()!=null){
                        explainEdt.setText(""+add_detail_beanBaseBean.getData().getMy().getExplain());
                        if (add_detail_beanBaseBean.getData().getMy().getStatus()==0){
                            commitTv.setText("审核中");
                            commitTv.setBackgroundColor(Color.parseColor("#e6e6e6"));
                        }
                    }
                } else {
                    UIhelper.ToastMessage(add_detail_beanBaseBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });

    }
}
