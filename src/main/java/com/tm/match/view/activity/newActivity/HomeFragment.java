/*
 * Builds the home screen from a two-tab pager and an image banner loaded from the server.
 * initAllMembersView registers the page listener, fills in the tab titles, creates one child
 * fragment per title, hands them to the sliding tab strip, and then requests the banner. The names
 * list is shared by setup and the page listener, which shows an indicator image only on the
 * selected tab. Banner entries with one fixed URL are a hidden item shown only when the stored
 * user level reaches a stored threshold. Tapping that item opens a limited screen, other linked
 * entries open a web view, and entries without a link open a full-size image viewer.
 */
package com.tm.match.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.stx.xhb.xbanner.XBanner;
import com.tm.match.R;
import com.tm.match.bean.home.BannerBean;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.common.widget.CustomViewPager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Big_Image_Activity;
import com.tm.match.view.activity.home.LimitActivity;
import com.tm.match.view.activity.home.WebViewActivity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.fragment.main.chatchild.Fragment_Warm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.fragment_slide_tl)
    SlidingTabLayout fragmentSlideTl;
    @BindView(R.id.first_vp)
    CustomViewPager firstVp;
    /**
     * Despite the field name, this is the XBanner that shows the banner images.
     */
    @BindView(R.id.recycler)
    XBanner recycler;
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static HomeFragment newInstance(String from) {
        HomeFragment newFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The listener reads names only when a page changes, so the titles added below are in
        // place before it first runs.
        viewListener();
        // Order matters: index 0 becomes the first child fragment and index 1 the second, and
        // initTab reads both.
        names.add("大厅");
        names.add("技能");
        initTab();
        getBannder();
    }

    private void viewListener() {
        firstVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the indicator for the selected tab and hides the others; with two titles
                // and position 1, tab 0 is hidden and tab 1 is shown.
                for (int i = 0; i < names.size(); i++) {
                    if (i == position) {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.VISIBLE);
                    } else {
                        fragmentSlideTl.getTab_iv(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_home_fragment;
    }

    private final List<String> names = new ArrayList<>();

    //得到数组
    public static String[] getArr(List<String> list) {
        // Copies the list into an array of the same size, in order; an empty list gives an empty
        // array.
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }


    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    private void initTab() {
        // Copying names into a new list first makes the title array a snapshot of the current
        // titles.
        String titles[] = getArr(new ArrayList<String>(names));
        // Clearing first stops a repeated setup from appending duplicate child fragments.
        mFragments.clear();//清空
        mFragments.add(Home_Childe_Fragment.newInstance(names.get(0)));
        mFragments.add(Fragment_Warm.newInstance(names.get(1)));
        // The tab strip links the pager, titles, host activity and fragments, and the titles and
        // fragments line up by index.
        fragmentSlideTl.setViewPager(firstVp, titles, getActivity(), mFragments);
        // The first tab's indicator is made visible here because the pager reports onPageSelected
        // only on a later page change, not for the starting page.
        fragmentSlideTl.getTab_iv(0).setVisibility(View.VISIBLE);
    }

    private void getBannder() {
        HttpParams params = new HttpParams();
        // Requests the banner list for cid 1.
        params.put("cid", "1");
        Tools.getSign(params);
        OkGo.<String>get(URLs.BANNER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type_jsondeal = new TypeToken<BannerBean>() {
                        }.getType();
                        BannerBean bean = GsonHelper.gson.fromJson(response.body(), type_jsondeal);
                        // A code of 1 means success; any other code shows the server's message as
                        // a toast.
                        if (bean.getCode() == 1) {
                            // The banner is filled only while the fragment is still added, so a
                            // response arriving after it has been removed changes nothing.
                            if (isAdded()) {
                                List<ImgsBean> list = new ArrayList<>();
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    for (int i = 0; i < bean.getData().size(); i++) {
                                        //此链接的横幅为彩蛋
                                        if ("https://www.baidu.com/".equals(bean.getData().get(i).getUrl())) {
                                            // The special entry is kept only when both eggHidden
                                            // and level are stored and eggHidden is at most level:
                                            // level 3 with eggHidden 2 keeps it, level 1 drops it.
                                            // Both stored values must parse as integers.
                                            if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "eggHidden")) && !Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "level"))) {
                                                //用户等级
                                                int level = Integer.parseInt(Tools.getSharedPreferencesValues(AppContext.applicationContext, "level"));
                                                //彩蛋隐藏层级
                                                int eggHidden = Integer.parseInt(Tools.getSharedPreferencesValues(AppContext.applicationContext, "eggHidden"));
                                                if (eggHidden <= level) {
                                                    list.add(bean.getData().get(i));
                                                }
                                            }
                                        } else {
                                            list.add(bean.getData().get(i));
                                        }
                                    }
                                }
                                // The banner gets the filtered list, so a dropped entry is missing
                                // both from the display and from click positions.
                                recycler.setBannerData(R.layout.item, list);
                                recycler.loadImage((banner, model, view, position) -> {
                                    ImageView imageView = view.findViewById(R.id.image);
                                    // Images load through the host Activity captured in onAttach.
                                    Glide.with(activity).load(((ImgsBean) model).getImg()).into(imageView);
                                });
                                // position indexes the filtered list, which is why the full-image
                                // branch can use it with list.
                                recycler.setOnItemClickListener((banner, model, view, position) -> {
                                    ImgsBean bean1 = (ImgsBean) model;
                                    if (!Tools.isEmpty(bean1.getUrl())) {
                                        // The special URL goes through Login_Activity.checkLogin,
                                        // and nothing opens when it returns false; any other URL
                                        // opens in the web view with the entry's title.
                                        if (bean1.getUrl().equals("https://www.baidu.com/")) {
                                            //跳转彩蛋
                                            if (Login_Activity.checkLogin(context)) {
                                                context.startActivity(new Intent(context, LimitActivity.class));
                                            }
                                        } else {
                                            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", bean1.getTitle()).putExtra("url", bean1.getUrl()));
                                        }
                                    } else {
                                        //显示大图
                                        ArrayList<ImgsBean> data = new ArrayList<>();
                                        // Marks the tapped image with bid 1 and every other with
                                        // -1, then passes the whole filtered list: tapping
                                        // position 1 of three gives -1, 1, -1. The flags are
                                        // written onto the shared ImgsBean objects, so they remain
                                        // until the next tap overwrites them.
                                        for (int i = 0; i < list.size(); i++) {
                                            if (position == i) {
                                                list.get(i).setBid(1);
                                            } else {
                                                list.get(i).setBid(-1);
                                            }
                                            data.add(list.get(i));
                                        }
                                        context.startActivity(new Intent(context, Big_Image_Activity.class).putExtra("ImgsBean", data));
                                    }
                                });
                            }

                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


}
