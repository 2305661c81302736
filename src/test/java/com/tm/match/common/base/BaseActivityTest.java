/*
 * Robolectric tests of what every screen inherits from BaseActivity, using Change_Login_Activity
 * as the screen. IM messages fed through RongIM raise a message popup, and its tap opens a screen
 * chosen from the sender and the extra JSON. EventBus posts raise the re-verify and red-packet
 * popups, and a tap on the gift notice closes the screen. Each test starts from a reset API server
 * with a seeded user signed in. Some tests follow the jump into Family_Msg_Activity or
 * OrderMgsListActivity and check what those screens load and write back to the server.
 */
package com.tm.match.common.base;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.GetReadBean;
import com.tm.match.bean.Gift_PushBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.view.activity.home.AppLoading;
import com.tm.match.view.activity.login.Change_Login_Activity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.activity.msg.Family_Msg_Activity;
import com.tm.match.view.activity.msg.OrderMgsListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stubserver.ApiServer;

/** BaseActivity's jobs (IM pop-ups and their jumps, the re-verify and reward pop-ups) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
        // Clearing the queue after sign-in means getNextStartedActivity returns only screens
        // started by the test's own taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Wraps the content and optional extra JSON in a private TextMessage from target and hands it
     * to RongIM as if it had been received. It then idles the main looper so the popup is already
     * shown on return.
     */
    static void receive(String target, String content, String extra) {
        TextMessage m = TextMessage.obtain(content);
        m.setExtra(extra);
        RongIM.getInstance().receiveMessage(Message.obtain(target, Conversation.ConversationType.PRIVATE, m));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void systemMessagePopsUpAndItsTapOpensTheJoinRequests() {
        // Seeds group 7, owned by 10000001, with a pending join request from 10000002, so the jump
        // has a row to show.
        api.store().list("groups").add(JsonParser.parseString("{\"id\":\"7\",\"user_id\":\"10000001\"}"));
        api.store().list("group_applies").add(JsonParser.parseString(
                "{\"group_id\":\"7\",\"user_id\":\"10000002\",\"create_time\":\"2024-05-01 10:00\"}"));
        Activity a = Robolectric.buildActivity(Change_Login_Activity.class).setup().get();
        // A message from system whose extra has type apply shows its content unchanged; the tap
        // then passes the extra's data as groupid.
        receive("system", "小红申请加入你的家族", "{\"type\":\"apply\",\"data\":\"7\"}");
        assertEquals("小红申请加入你的家族", ((TextView) popup().findViewById(R.id.pop_msg_tv)).getText().toString());
        click(popup().findViewById(R.id.pop_msg_layout));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("7", i.getStringExtra("groupid"));

        Family_Msg_Activity f = Robolectric.buildActivity(Family_Msg_Activity.class, i).setup().get();
        RecyclerView rv = f.findViewById(R.id.family_msg_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals("小红", ((TextView) rv.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        // Agreeing adds the applicant to the group's members on the server and removes the row
        // from the list.
        click(rv.getChildAt(0).findViewById(R.id.agree_tv));
        JsonObject group = api.store().list("groups").get(0).getAsJsonObject();
        assertEquals("10000002", group.getAsJsonArray("members").get(0).getAsString());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void noticeWithoutExtraOpensNothing() {
        Activity a = Robolectric.buildActivity(Change_Login_Activity.class).setup().get();
        receive("system", "欢迎使用", null);
        click(popup().findViewById(R.id.pop_msg_layout));
        // Without extra JSON the tap starts nothing, so the start queue stays empty.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void messagesStillPopUpAfterTheScreenAboveCloses() {
        // The first screen is paused, a second is built and torn down over it, and the first
        // resumes; this checks that the remaining screen still raises message popups.
        ActivityController<Change_Login_Activity> under = Robolectric.buildActivity(Change_Login_Activity.class).setup();
        under.pause();
        Robolectric.buildActivity(Change_Login_Activity.class).setup().pause().stop().destroy();
        under.resume();
        receive("10000002", "在吗", null);
        // A private message from an ordinary user shows a fixed notice text instead of its
        // content.
        assertEquals("你收到一条消息", ((TextView) popup().findViewById(R.id.pop_msg_tv)).getText().toString());
    }

    @Test
    public void ownerRefusesAJoinRequest() {
        api.store().list("groups").add(JsonParser.parseString("{\"id\":\"7\",\"user_id\":\"10000001\",\"members\":[]}"));
        api.store().list("group_applies").add(JsonParser.parseString("{\"group_id\":\"7\",\"user_id\":\"10000002\"}"));
        Family_Msg_Activity f = Robolectric.buildActivity(Family_Msg_Activity.class, new Intent().putExtra("groupid", "7")).setup().get();
        RecyclerView rv = f.findViewById(R.id.family_msg_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        click(rv.getChildAt(0).findViewById(R.id.refuse_tv));
        // Refusing deletes the request on the server, leaves the members array empty and empties
        // the list.
        assertEquals(0, api.store().list("group_applies").size());
        assertEquals("[]", api.store().list("groups").get(0).getAsJsonObject().get("members").toString());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void fastOrderMessageOpensTheOrderMessages() {
        Activity a = Robolectric.buildActivity(Change_Login_Activity.class).setup().get();
        // From sysOrder with type fast, the content is a JSON room whose room_name later titles
        // the order message row.
        receive("sysOrder", "{\"room\":{\"room_id\":\"3\",\"room_name\":\"开黑房\"}}", "{\"type\":\"fast\"}");
        assertEquals("你接收到一条抢单消息!", ((TextView) popup().findViewById(R.id.pop_msg_tv)).getText().toString());
        click(popup().findViewById(R.id.pop_msg_layout));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderMgsListActivity.class.getName(), i.getComponent().getClassName());
        OrderMgsListActivity o = Robolectric.buildActivity(OrderMgsListActivity.class, i).setup().get();
        // The extra idle runs main-looper work posted during setup before the rows are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = o.findViewById(R.id.order_msg_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertTrue(((TextView) rv.getChildAt(0)).getText().toString().startsWith("「开黑房」发来抢单消息"));
    }

    @Test
    public void privateMessageTapReturnsToMain() {
        Activity a = Robolectric.buildActivity(Change_Login_Activity.class).setup().get();
        receive("10000002", "在吗", null);
        assertEquals("你收到一条消息", ((TextView) popup().findViewById(R.id.pop_msg_tv)).getText().toString());
        click(popup().findViewById(R.id.pop_msg_layout));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // A private-message tap returns to MainActivity with the extra add set to add.
        assertEquals("add", i.getStringExtra("add"));
    }

    @Test
    public void failedRealPersonCheckOffersToRedoIt() {
        Robolectric.buildActivity(AppLoading.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Activity a = Robolectric.buildActivity(Change_Login_Activity.class).setup().get();
        // Posting this exact string on EventBus makes the base screen show the re-verify prompt
        // with the label 报名. The prompt's go button then opens TwoTrueActivity.
        EventBus.getDefault().post("真人认证未通过");
        assertEquals("完成真人认证后才能报名", ((TextView) popup().findViewById(R.id.true_content_tv)).getText().toString());
        click(popup().findViewById(R.id.true_go_tv));
        assertEquals(TwoTrueActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedRedPacketShowsItsAmount() {
        Robolectric.buildActivity(Change_Login_Activity.class).setup();
        // The TypeToken keeps the generic GetReadBean type, so Gson builds data as that bean
        // rather than as a map. Posting the wrapped bean then raises the red-packet popup showing
        // the amount.
        BaseBean<GetReadBean> bean = GsonHelper.gson.fromJson("{\"code\":1,\"data\":{\"amount\":\"8.8\"}}",
                new TypeToken<BaseBean<GetReadBean>>() {
                }.getType());
        EventBus.getDefault().post(bean);
        assertEquals("8.8", ((TextView) popup().findViewById(R.id.red_amount_tv)).getText().toString());
    }

    @Test
    public void giftNoticeShowsTheGiftAndItsTapLeavesTheScreen() {
        Change_Login_Activity a = Robolectric.buildActivity(Change_Login_Activity.class).setup().get();
        a.showGiftPop(GsonHelper.gson.fromJson(
                "{\"nick_name\":\"小红\",\"to_nick_name\":\"小明\",\"gift_name\":\"玫瑰\",\"num\":3}", Gift_PushBean.class));
        // The notice line joins sender, receiver, gift name and ×count with spaces.
        assertEquals("小红 送给 小明 玫瑰 ×3", ((TextView) popup().findViewById(R.id.gift_pop_tv)).getText().toString());
        click(popup().findViewById(R.id.gift_pop_layout));
        // A tap on the gift notice finishes the current screen.
        assertTrue(a.isFinishing());
    }
}
