/*
 * Full-screen popup listing mic seat entries in a RecyclerView and letting the user act on one. An
 * action goes either to a listener callback or into a signed POST request to an endpoint chosen by
 * room type. The constructor creates the backing list and shows the window. setList then supplies
 * the items, room id, request type, room type and a flag. Adapter taps with type 2 go to the
 * listener as index 3, and other types send getwheat, which dismisses on response code 1. bc_tv
 * and option_tv report indexes 1 and 2 with the current user_type.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.MicPlaceBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.popwindows.Mic_Change_Place_PopwindowsAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 上麦选择
 */
public class Mic_Change_Place_Popwindows extends PopupWindow {
    Mic_Change_Place_PopwindowsAdapter adapter;
    Mic_Change_Place_PopwindowsListener mic_change_place_popwindowsListener;
    TextView bc_tv;
    TextView option_tv;
    View pop_room_them_v;
    RecyclerView theme_rv;
    LinearLayout setting_layout;
    Context context;
    private List<MicPlaceBean> list;
    private String room_id;
    /**
     * user_type starts at 1. setList sets it to 2 when flag is not 1, and taps on bc_tv and
     * option_tv set it to 1 or 2 before reporting. type is the value later sent as the request's
     * "type" parameter.
     */
    private int type, user_type = 1, roomType;


    /**
     * Must run before any list tap, since the tap handler reads list, room_id, type and roomType.
     * The local copy serves position lookups. When resultItems is empty, setting_layout is shown
     * in place of the list.
     */
    public void setList(List<MicPlaceBean> resultItems, String roomid, int type, int roomType, int flag) {
        room_id = roomid;
        this.roomType = roomType;
        list.clear();
        list.addAll(resultItems);
        if (resultItems.size() > 0) {
            setting_layout.setVisibility(View.GONE);
        } else {
            setting_layout.setVisibility(View.VISIBLE);
        }
        adapter.setList(resultItems);
        // Only this branch changes state. A later call with flag 1 neither resets user_type to 1
        // nor shows bc_tv again.
        if (flag != 1) {
            user_type = 2;
            bc_tv.setVisibility(View.GONE);
        }
        this.type = type;
    }

    public void setMic_change_place_popwindowsListener(Mic_Change_Place_PopwindowsListener m) {
        this.mic_change_place_popwindowsListener = m;
    }

    public Mic_Change_Place_Popwindows(Context c, View parent) {
        super(c);
        context = c;
        // The list is created before init, so setList's clear and addAll always have a list to
        // work on.
        list = new ArrayList<>();
        init(c, parent);
    }


    void init(Context mContext, View parent) {

        View popView = View.inflate(mContext, R.layout.popwindows_mic_change_place, null);
        ButterKnife.bind(this, popView);
        popView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        bc_tv = popView.findViewById(R.id.bc_tv);
        option_tv = popView.findViewById(R.id.option_tv);
        pop_room_them_v = popView.findViewById(R.id.pop_room_them_v);
        theme_rv = popView.findViewById(R.id.theme_rv);
        setting_layout = popView.findViewById(R.id.setting_layout);
        // pop_room_them_v fills the area outside the content, so tapping it closes the window
        // without any callback.
        pop_room_them_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new Mic_Change_Place_PopwindowsAdapter();
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        theme_rv.setLayoutManager(layoutManager);
        theme_rv.setAdapter(adapter);
        adapter.setPlaceListener(new Mic_Change_Place_PopwindowsAdapter.PlaceListener() {
            @Override
            public void Onclick(int postion, int type) {
                // postion indexes this.list, which matches the adapter's rows because setList
                // hands both the same items.
                if (type == 2) {
                    mic_change_place_popwindowsListener.onclick(3, list.get(postion).getUser_id(), user_type);
                    dismiss();
                } else {
                    // The field is qualified because the callback parameter named type hides it.
                    // Using the parameter here would send the adapter's click type instead of the
                    // request type set by setList.
                    getwheat(Mic_Change_Place_Popwindows.this.type, list.get(postion).getUser_id(), roomType);
                }
            }
        });
        bc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_type = 1;
                mic_change_place_popwindowsListener.onclick(1, null, user_type);
            }
        });
        option_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_type = 2;
                mic_change_place_popwindowsListener.onclick(2, null, user_type);
            }
        });
    }


    public interface Mic_Change_Place_PopwindowsListener {
        void onclick(int index, String userId, int user_type);
    }

    /**
     * 按房间类型提交麦位操作请求，成功后关闭弹框
     */
    private void getwheat(int wheat_type, String user_id, int roomType) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("room_id", room_id);
        httpParams.put("user_id", user_id);
        httpParams.put("type", wheat_type);
        String url = URLs.YLREQUEST;
        // For example, roomType 1 posts to REQUEST and roomType 3 posts to DDREQUEST. Any other
        // value, such as 2, keeps YLREQUEST.
        if (roomType == 1) {
            url = URLs.REQUEST;
        } else if (roomType == 3) {
            url = URLs.DDREQUEST;
        }

        // getSign receives the finished parameter set, so it has to run after every put and before
        // the request is built.
        Tools.getSign(httpParams);
        OkGo.<String>post(url).params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in both onError and onSuccess,
                        // so a failed request does not leave it showing.
                        UIhelper.showLoadingDialog(context);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only code 1 closes the window. Any other code leaves it open with no
                        // message to the user.
                        if (baseBean.getCode() == 1) {
                            dismiss();
                        }
                    }


                });
    }
}
