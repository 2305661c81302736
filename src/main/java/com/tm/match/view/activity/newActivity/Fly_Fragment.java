/*
 * Shows a paper-plane view inside plane_layout. Tapping the plane opens a popup that pairs a
 * random user from the square list with a random line of text, and confirming the popup starts a
 * private RongIM chat with that user. getSquare fills the user list asynchronously while getQm
 * fills the text lines at once, so a tap before the network reply does nothing. A separate text
 * view opens ZFJActivity.
 */
package com.tm.match.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.base.BaseFragment;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.newActivity.view.PlaneView;
import com.tm.match.view.popwindows.Plane_Popwindows;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fly_Fragment extends BaseFragment {
    Activity activity;
    PlaneView planeView;
    Plane_Popwindows plane_popwindows;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because the plane view, popup and intents need an Activity; the cast fails if the
        // host context is not an Activity.
        activity = (Activity) context;
    }

    /**
     * Stores param1 in the arguments under the key from.
     */
    public static Fly_Fragment newInstance(String param1) {
        Fly_Fragment fragment = new Fly_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts empty and is replaced by the server's list on success; it becomes null if
     * bean1.getData() returns null, which the plane click guards against.
     */
    private List<SquareBean.DataBean> data = new ArrayList<>();

    private List<String> list;

    /**
     * Rebuilds list with 20 fixed lines; two lines appear twice, so random2 picks each of them
     * twice as often as the others.
     */
    void getQm() {
        list = new ArrayList<String>();
        list.add("天涯凌风剑");
        list.add("希望你开心呀");
        list.add("我拳击支靶还是肯定好于99%的你在拳馆能遇见的对练小伙伴儿的…");
        list.add("找我玩呀");
        list.add("嗨咯");
        list.add("找我玩呀");
        list.add("人皮话多不高冷！");
        list.add("可以打游戏 也可以连麦");
        list.add("如果说你心情不好，我可以给你讲故事等你开心");
        list.add("上知天文，下知你心 ，治愈系声音");
        list.add("居家旅游必带小能手");
        list.add("会硬软辅 除了打野其他都行");
        list.add("咋说呢咋说呢");
        list.add("我是欣欣，愿你开心");
        list.add("这个我真的菜但是有人一起玩也很不错呀");
        list.add("嘻嘻");
        list.add("分担压力 一起快乐");
        list.add("陪你开心陪你烦恼");
        list.add("咋说呢咋说呢");
        list.add("全天都可哦");
    }

    private final int page = 1;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        planeView = new PlaneView(activity);
        plane_layout.addView(planeView);
        planeView.setPlaneListener(new PlaneView.PlaneListener() {
            @Override
            public void onclick() {
                // Guards both a null list and an empty one, which is the state until getSquare
                // succeeds.
                if (data != null && !data.isEmpty()) {
                    // random2 receives each list's own size, so both indexes stay in range; for 30
                    // users it yields 0 to 29.
                    plane_popwindows = new Plane_Popwindows(activity, plane_layout, data.get(random2(data.size())), list.get(random2(list.size())));
                    plane_popwindows.setPasswordListener(new Plane_Popwindows.PasswordListener() {
                        @Override
                        public void Onclick(SquareBean.DataBean bean) {
                            // Opens a private conversation keyed by the chosen user's id with the
                            // nickname as title, then closes the popup.
                            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, bean.getUser_id(), bean.getNick_name());
                            plane_popwindows.dismiss();
                        }
                    });
                }
            }
        });
        // getSquare only starts the request, so getQm runs before any reply; list is ready by the
        // time a tap reaches the listener on the main thread.
        getSquare();
        getQm();

        zfj_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ZFJActivity.class));
            }
        });
    }

    /**
     * 产生0--n-1的随机数
     *
     * @param n 上限
     * @return 0--n-1
     */
    private static int random2(int n) {
        // Math.random is in [0, 1), so scaling by n and truncating gives 0 to n-1; for n = 20,
        // 0.999 becomes 19. For n = 0 it returns 0, so callers must not index an empty list.
        return (int) (Math.random() * n);
    }

    @Override
    public int getContentViewId() {
        return R.layout.plane_fragment;
    }

    @BindView(R.id.plane_layout)
    FrameLayout plane_layout;
    @BindView(R.id.zfj_tv)
    TextView zfj_tv;

    private void getSquare() {
        HttpParams params = new HttpParams();
        // Always requests the first page of 30 entries; the is_ios flag is sent as the string 1.
        params.put("page", 1);//获取第一页
        params.put("pageSize", 30);
        params.put("is_ios", "1");
        Tools.getSign(params);
        OkGo.<String>post(URLs.SQUARE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SquareBean>>() {
                        }.getType();
                        BaseBean<SquareBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        // A null parse result is ignored silently, a failing response shows the
                        // server message, and HTTP errors leave data as it was.
                        if (bean == null) {
                            return;
                        }
                        if (bean.isSuccess()) {
                            SquareBean bean1 = bean.getData();
                            if (bean1 != null) {
                                data = bean1.getData();
                            }
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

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
}
