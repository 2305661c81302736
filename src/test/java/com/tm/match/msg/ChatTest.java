/*
 * Runs the app's chat screens inside Robolectric and checks what they render for sent and received
 * messages. setUp starts the API server, signs in as 13800000001 and builds MainActivity, and
 * every test works on that activity's window. Messages enter through RongIM. receive injects an
 * incoming private message and drains the main looper so the rows are bound before any assertion.
 * texts and redImage search the whole decor view by view id, so they see matching views wherever
 * they sit on screen. The read-state test relies on a pause/resume cycle to redraw the state label
 * after changing the message status.
 */
package com.tm.match.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.chatroom.MyConversationListFragment;
import com.tm.match.chatmessage.GiftMessage;
import com.tm.match.chatmessage.provider.RedPackedMessage;
import com.tm.match.logic.main.aActivity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/** The messages tab (MyConversationListFragment) and the chat providers AppContext registers; signed in as 小明. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestApi.start();
        TestApi.signIn("13800000001");
        // A static on MainActivity, assigned before the activity is built so the value is already
        // set while setup() creates it.
        MainActivity.changNum = 3;
        // setup() takes the activity through create, start and resume and makes it visible, so
        // main.get() already has a window to search.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Wraps the content as a private message from the given sender id. Idling the main looper runs
     * the UI work posted while the message is received; without it, the assertions could still see
     * the previous list.
     */
    static void receive(String from, MessageContent content) {
        RongIM.getInstance().receiveMessage(Message.obtain(from, Conversation.ConversationType.PRIVATE, content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text of every view carrying this id, in the order Messages.all finds them. The
     * cast means the id must belong to a TextView. If nothing matches, the list is empty and a
     * following get(0) throws.
     */
    List<String> texts(int id) {
        List<String> texts = new ArrayList<>();
        for (View v : Messages.all(main.get().getWindow().getDecorView(), id)) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /**
     * Receives a red packet from 10000002 with the given state and acceptor, then returns the
     * resource id of the first red_iv drawable found. Because it always reads index 0, successive
     * calls in one test only see the new packet if the newest row's icon is found first.
     */
    int redImage(String acceptId, int state) {
        RedPackedMessage red = new RedPackedMessage();
        red.setState(state);
        red.setAccept_id(acceptId);
        receive("10000002", red);
        ImageView iv = (ImageView) Messages.all(main.get().getWindow().getDecorView(), R.id.red_iv).get(0);
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sentTextShowsItsReadState() {
        // Sends with a null callback. The row then shows the sent text with the state label 未读
        // until the status changes.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "10000002", TextMessage.obtain("你好"), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", texts(R.id.text_1_tv).get(0));
        assertEquals("未读", texts(R.id.state_tv).get(0));
        // Fetches one message of the private conversation with 10000002 and marks it READ. If
        // onError fires instead, the status stays unchanged and the 已读 assertion fails.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10000002", -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        messages.get(0).setSentStatus(Message.SentStatus.READ);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Cycling pause and resume makes the screen rebind, so the label is read again from the
        // message status.
        main.pause().resume();
        assertEquals("已读", texts(R.id.state_tv).get(0));
    }

    @Test
    public void receivedTextHasNoReadState() {
        receive("10000002", TextMessage.obtain("在吗"));
        assertEquals("在吗", texts(R.id.text_1_tv).get(0));
        // Uses != VISIBLE, so the check passes whether the label is INVISIBLE or GONE.
        assertTrue(Messages.all(main.get().getWindow().getDecorView(), R.id.state_tv).get(0).getVisibility() != View.VISIBLE);
    }

    /** The first text down the first children: the conversation list's first title, the chat's title. */
    static TextView first(View v) {
        // Always descends into child 0. It throws if it reaches an empty group or a leaf that is
        // not a TextView.
        return v instanceof TextView ? (TextView) v : first(((ViewGroup) v).getChildAt(0));
    }

    @Test
    public void conversationAndItsChatAreNamedByTheOtherUsersNickname() {
        // Two messages from the same sender, so the list entry should count 2 unread.
        receive("10000002", TextMessage.obtain("在吗"));
        receive("10000002", TextMessage.obtain("睡了吗"));
        // the list below the entry 官方通知
        View list = ((ViewGroup) Messages.fragment(main.get(), MyConversationListFragment.class).getView()).getChildAt(1);
        // Polls until the first title joins the nickname and the unread count with two spaces, for
        // example nickname + "  2条未读".
        TestApi.await(() -> "小红  2条未读".equals(first(list).getText().toString()));
        TestApi.click(first(list));
        // Robolectric only records started intents, so the chat is built by hand from the intent
        // that the click made MainActivity start.
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals("小红", first(chat.findViewById(android.R.id.content)).getText().toString());
    }

    @Test
    public void redPacketShowsWhetherITookIt() {
        // Three cases. State 1 with an empty acceptor gives no_open_red. State 0 taken by
        // 10000001, the signed-in user, gives opened_red. State 0 taken by 10000003 gives
        // nan_open_icon.
        assertEquals(R.mipmap.no_open_red, redImage("", 1));
        assertEquals(R.mipmap.opened_red, redImage("10000001", 0));
        assertEquals(R.mipmap.nan_open_icon, redImage("10000003", 0));
    }

    @Test
    public void giftAndEmojiMessagesRender() {
        GiftMessage gift = new GiftMessage();
        // The JSON carries the gift name and num 2. These render as "你收到 " plus the name, and as
        // four spaces followed by "x2".
        gift.setTt_gift_jsonString("{\"gift_name\":\"玫瑰花\",\"num\":2,\"thumbnail\":\"\"}");
        receive("10000002", gift);
        assertEquals("你收到 玫瑰花", texts(R.id.gift_name_tv).get(0));
        assertEquals("    x2", texts(R.id.gift_num_tv).get(0));
        GiftMessage emoji = new GiftMessage();
        // Carries only an emoji name and no gift JSON, so its row shows the emoji image and hides
        // the gift block.
        emoji.setTt_emoji_name("伴心亮灯");
        receive("10000004", emoji);
        // Index 0 must be the emoji row just received from 10000004.
        View row = Messages.all(main.get().getWindow().getDecorView(), R.id.gift_adapter_layout).get(0);
        assertTrue(Messages.shown(row.findViewById(R.id.enjo_iv)));
        assertTrue(!Messages.shown(row.findViewById(R.id.gift_layout)));
    }

    @Test
    public void systemConversationIsHidden() {
        receive("system", TextMessage.obtain("官方通知内容"));
        receive("10000004", TextMessage.obtain("你好呀"));
        // The message from "system" produces no row, so only the second text appears.
        assertEquals(1, texts(R.id.text_1_tv).size());
        assertEquals("你好呀", texts(R.id.text_1_tv).get(0));
    }
}
