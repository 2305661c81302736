/*
 * Builds single widgets of the room screens directly, using the management activity from setUp
 * only as a host window, and feeds them beans parsed from JSON. Pop-ups are reached through the
 * latest pop-up window the application shadow recorded, adapters through a RecyclerView added to
 * the activity's content and laid out by hand, and the expression view through its own child
 * views. Outcomes are read from callbacks that write into one-element arrays, from the stub store
 * and from the intent the activity started.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.popup;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.activity.MicPlaceBean;
import com.tm.match.bean.activity.OpenedBean;
import com.tm.match.bean.home.JoinRoomBean;
import com.tm.match.chatroom.message.ChatroomExpression;
import com.tm.match.chatroom.messageview.ExpressionMsgView;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.view.activity.home.Room_Manage_Activity;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.adapter.activity.Mic_Open_Egg_Adapter;
import com.tm.match.view.adapter.activity.MicrophoneAdapter;
import com.tm.match.view.popwindows.Canbannd_Music_Popwindows;
import com.tm.match.view.popwindows.Mic_Change_Place_Popwindows;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.model.UserInfo;
import stubserver.ApiServer;
import stubserver.Store;

/** The room's pop-ups, seat and egg adapters and expression message view, on the room management screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomWidgetsTest {
    ApiServer api;
    Room_Manage_Activity a;

    @Before
    public void setUp() {
        api = TestApi.start();
        TestApi.signIn("13800000001");
        // The activity only hosts the widgets, so just the from extra is set.
        a = Robolectric.buildActivity(Room_Manage_Activity.class, new Intent().putExtra("from", "1")).setup().get();
    }

    /**
     * Parses with the same GsonHelper instance the app reads with, so beans get the app's field
     * mapping.
     */
    static <T> T json(String s, TypeToken<T> t) {
        return GsonHelper.gson.fromJson(s, t.getType());
    }

    Mic_Change_Place_Popwindows micPicker(int flag, String[] got) {
        Mic_Change_Place_Popwindows p = new Mic_Change_Place_Popwindows(a, a.findViewById(R.id.manage_vp));
        // The callback writes into the caller's one-element array, which a lambda can change even
        // though it cannot reassign a local.
        p.setMic_change_place_popwindowsListener((index, userId, userType) -> got[0] = index + " " + userId + " " + userType);
        p.setList(json("[{\"user_id\":\"10000003\",\"nick_name\":\"阿强\"}]", new TypeToken<List<MicPlaceBean>>() {
        }), "1", 2, 1, flag);
        return p;
    }

    @Test
    public void aSeatIsRequestedForAUser() {
        Mic_Change_Place_Popwindows p = micPicker(1, new String[1]);
        click(row(popup(), R.id.theme_rv, 0).findViewById(R.id.up_tv));
        // The request is written to the store as a room_mics record of type 2 for the listed user,
        // and the pop-up closes.
        assertEquals(2, Store.find(api.store().list("room_mics"), "user_id", "10000003").get("type").getAsInt());
        assertFalse(p.isShowing());
    }

    @Test
    public void aPickIsHandedBackWhenInvitingOnly() {
        String[] got = new String[1];
        Mic_Change_Place_Popwindows p = micPicker(0, got);
        assertEquals(View.GONE, popup().findViewById(R.id.bc_tv).getVisibility());
        click(row(popup(), R.id.theme_rv, 0));
        // The callback gets 3 as index, the user id, and 2 as user type, not the row position 0.
        assertEquals("3 10000003 2", got[0]);
        assertFalse(p.isShowing());
    }

    @Test
    public void musicConfirmCallsBackAndCloses() {
        boolean[] called = new boolean[1];
        Canbannd_Music_Popwindows p = new Canbannd_Music_Popwindows(a, a.findViewById(R.id.manage_vp));
        p.setTimeListListener(() -> called[0] = true);
        // Tapping confirm alone both calls the listener and dismisses the pop-up.
        click(popup().findViewById(R.id.confirm_tv));
        assertTrue(called[0]);
        assertFalse(p.isShowing());
    }

    RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        ((FrameLayout) a.findViewById(android.R.id.content)).addView(rv);
        return rv;
    }

    @Test
    public void seatsSkipTheFirstEntryAndReportTaps() {
        MicrophoneAdapter adapter = new MicrophoneAdapter();
        int[] tapped = new int[1];
        adapter.setChangeHead(p -> tapped[0] = p);
        RecyclerView rv = list(adapter);
        // Three seat entries go in, but the item count is 2: the first entry is not shown, so row
        // 0 displays the second entry.
        adapter.setWheat(json("[{\"user_id\":\"0\",\"st\":1},{\"user_id\":\"10000003\",\"nick_name\":\"阿强\",\"st\":1},"
                + "{\"user_id\":\"0\",\"st\":1}]", new TypeToken<List<JoinRoomBean.WheatBean>>() {
        }));
        // Laying out by hand makes the RecyclerView create and bind the visible rows so they can
        // be read and clicked.
        rv.layout(0, 0, 1000, 2000);
        assertEquals(2, adapter.getItemCount());
        assertEquals("阿强", text(rv.getChildAt(0), R.id.name_tv));
        click(rv.getChildAt(0));
        // Tapping row 0, which shows the second entry, reports 1: the entry's index in the list
        // given to setWheat, not the row's position.
        assertEquals(1, tapped[0]);
    }

    @Test
    public void eggItemsShowTheirCount() {
        Mic_Open_Egg_Adapter adapter = new Mic_Open_Egg_Adapter();
        RecyclerView rv = list(adapter);
        adapter.setOpenedBeanList(json("[{\"name\":\"玫瑰\",\"num\":3},{\"name\":\"跑车\",\"num\":0}]", new TypeToken<List<OpenedBean>>() {
        }));
        rv.layout(0, 0, 1000, 2000);
        assertEquals("3", text(rv.getChildAt(0), R.id.gift_num_tv));
        // A count of 0 hides the count view instead of showing zero.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.gift_num_tv).getVisibility());
    }

    @Test
    public void expressionShowsTheSenderWhoseTapOpensTheProfile() {
        ExpressionMsgView v = new ExpressionMsgView(a);
        ChatroomExpression e = new ChatroomExpression("{\"imgName\":\"抽签\",\"rand_imgName\":\"抽签-3\",\"level\":36}".getBytes());
        // The attached user info supplies both the shown name and the id the tap passes on.
        e.setUserInfo(new UserInfo("10000003", "阿强", null));
        v.setContent(e, null);
        assertEquals("阿强", text(v, R.id.name_tv));
        // The expression content fills the layout with exactly one child view.
        assertEquals(1, ((ViewGroup) v.findViewById(R.id.expre_layout)).getChildCount());
        click(v.findViewById(R.id.name_tv));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000003", i.getStringExtra("user_id"));
        // The profile intent carries the sender's id and a mic extra set to mic.
        assertEquals("mic", i.getStringExtra("mic"));
    }
}
