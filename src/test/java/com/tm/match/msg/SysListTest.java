/*
 * Drives the official-notice list as user 13800000001. setUp delivers three system text messages
 * through RongIM, then builds MainActivity, clicks the first child of the conversation-list
 * fragment's root and builds SysListActivity from the intent that click started. The notices are
 * received before either screen is built, and setUp waits until the list holds a row for each of
 * them. The tests then read the rows in order and check the screen each row's click starts.
 */
package com.tm.match.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.chatroom.MyConversationListFragment;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.activity.msg.Family_Msg_Activity;
import com.tm.match.view.activity.msg.SysListActivity;
import com.tm.match.view.fragment.main.usermanagement.NoPayOrderFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** 官方通知 (SysListActivity, extra "id" = the "system" conversation the messages tab hides), opened from tab 消息, as 小明. */
@RunWith(RobolectricTestRunner.class)
public class SysListTest {
    /**
     * Shared by both tests and set in setUp: the notice screen, and its order_msg_rv list of
     * notices.
     */
    SysListActivity a;
    RecyclerView rv;

    @Before
    public void setUp() {
        TestApi.start();
        TestApi.signIn("13800000001");
        // Stored before any screen is built, so it is already in the preferences when the screens
        // start.
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "open_auto_check", "0");
        notice("小红申请加入你的家族", "{\"type\":\"apply\",\"data\":\"5\"}");
        notice("请完成真人认证", "{\"type\":\"real_check\"}");
        notice("你收到一个红包", "{\"type\":\"redPacket\"}");
        // This static field is set before MainActivity is built. The last test reads it again
        // after a click that starts MainActivity, and by then it is 1.
        MainActivity.changNum = 3;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The entry row is the first child of MyConversationListFragment's root view. The assert
        // fails if the list is not headed by 官方通知.
        TextView entry = (TextView) ((ViewGroup) Messages.fragment(m, MyConversationListFragment.class).getView()).getChildAt(0);
        assertEquals("官方通知", entry.getText().toString());
        entry.performClick();
        // SysListActivity is built from the very intent that MainActivity started, so it gets
        // whatever extras MainActivity put there.
        a = Robolectric.buildActivity(SysListActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        rv = Messages.list(a, R.id.order_msg_rv);
        // Three notices were seeded, so a count of 3 means all of them have reached the adapter.
        TestApi.await(() -> rv.getAdapter().getItemCount() == 3);
    }

    /**
     * Wraps the text in a TextMessage whose extra holds the JSON routing data. It delivers the
     * message as coming from the private "system" conversation, then idles the main looper so any
     * work posted by the delivery runs before the next step.
     */
    static void notice(String text, String extra) {
        TextMessage m = TextMessage.obtain(text);
        m.setExtra(extra);
        RongIM.getInstance().receiveMessage(Message.obtain("system", Conversation.ConversationType.PRIVATE, m));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readsTheNotificationsOldestFirst() {
        // The expected order is the order in which setUp delivered the notices.
        assertEquals(Arrays.asList("小红申请加入你的家族", "请完成真人认证", "你收到一个红包"), Messages.texts(rv, R.id.content_tv));
    }

    @Test
    public void aNotificationLeadsToItsScreen() {
        // Each notice's extra picks the target screen. The apply notice, with data "5", opens
        // Family_Msg_Activity with groupid "5". The real_check notice opens TwoTrueActivity. The
        // redPacket notice reopens MainActivity and leaves changNum at 1 and
        // NoPayOrderFragment.index at 2.
        Messages.rows(rv).get(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Family_Msg_Activity.class.getName(), i.getComponent().getClassName());
        assertEquals("5", i.getStringExtra("groupid"));
        Messages.rows(rv).get(1).performClick();
        assertEquals(TwoTrueActivity.class.getName(), Messages.started(a));
        Messages.rows(rv).get(2).performClick();
        assertEquals(MainActivity.class.getName(), Messages.started(a));
        assertEquals(1, MainActivity.changNum);
        assertEquals(2, NoPayOrderFragment.index);
    }
}
