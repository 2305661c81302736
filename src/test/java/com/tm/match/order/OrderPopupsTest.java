/*
 * Tests pop-ups and adapters outside any screen that normally hosts them. setUp starts the stub
 * server and builds SkillListActivity, whose all_tv serves as the anchor. Each pop-up is created
 * with the anchor's context and given a listener that appends to got. The test then drives the
 * pop-up through Orders.popup, and checks got, the toasts and popupShowing. The adapter test uses
 * the activity's skill_online_rv as the host list.
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.popup;
import static com.tm.match.order.Orders.popupShowing;
import static com.tm.match.order.Orders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.home.OfferBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.SkillListActivity;
import com.tm.match.view.adapter.activity.Offer_Gtft_Adapter;
import com.tm.match.view.adapter.activity.Wait_Decided_Adapter;
import com.tm.match.view.popwindows.Cancel_Call_Popwindows;
import com.tm.match.view.popwindows.Cancel_Decided_Popwindows;
import com.tm.match.view.popwindows.Cancel_Reason_Popwindows;
import com.tm.match.view.popwindows.Wait_Decided_Refund_Popwindosw;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The match/refund pop-ups and the gift/pending adapters (no host names them): shown on a screen of the app, used through their listeners. */
@RunWith(RobolectricTestRunner.class)
public class OrderPopupsTest {
    /**
     * all_tv inside the built SkillListActivity, used for its context and as the pop-ups' anchor.
     */
    View anchor;
    /**
     * Records listener calls in the order they happen, so the asserts check both which callbacks
     * ran and in what sequence.
     */
    final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        TestApi.start();
        Activity a = Robolectric.buildActivity(SkillListActivity.class).setup().get();
        anchor = a.findViewById(R.id.all_tv);
    }

    @Test
    public void cancelCallAndCancelMatchConfirm() {
        new Cancel_Call_Popwindows(anchor.getContext(), anchor).setCallOnclickListener(() -> got.add("call"));
        // After chancel_tv the call pop-up is still showing. After continue_tv it is gone. By the
        // end got holds a single "call" before "match".
        click(popup().findViewById(R.id.chancel_tv));
        assertTrue(popupShowing());
        click(popup().findViewById(R.id.continue_tv));
        assertFalse(popupShowing());

        Cancel_Decided_Popwindows p = new Cancel_Decided_Popwindows(anchor.getContext(), anchor);
        p.setCancleInterface(() -> got.add("match"));
        // setContent writes its text into the pop-up's chancel_tv view, which is what the next
        // line reads back.
        p.setContent("确定取消本次匹配吗？");
        assertEquals("确定取消本次匹配吗？", Orders.text(popup().findViewById(R.id.chancel_tv)));
        click(popup().findViewById(R.id.confirm_tv));
        assertFalse(popupShowing());
        assertEquals(List.of("call", "match"), got);
    }

    @Test
    public void cancelReasonPicksAReasonAndCloses() {
        new Cancel_Reason_Popwindows(anchor.getContext(), anchor).setClossActivity(() -> got.add("closs"));
        View rv = popup().findViewById(R.id.cancel_reason_rv);
        // The reason list holds four preset rows. Picking row 1 and then committing calls the
        // close callback once and dismisses the pop-up.
        assertEquals(4, Orders.count(rv));
        click(row(rv, 1));
        click(popup().findViewById(R.id.commit_tv));
        assertEquals(List.of("closs"), got);
        assertFalse(popupShowing());
    }

    @Test
    public void refundReasonsJoinPresetsAndExtraText() {
        new Wait_Decided_Refund_Popwindosw(anchor.getContext(), anchor).setRefundListener(got::add);
        View p = popup();
        // Committing with no reason picked only shows a toast. got ends with a single entry, so
        // this commit did not call the listener.
        click(p.findViewById(R.id.commit_tv));
        assertEquals("请选择退款原因", Orders.toast());
        click(p.findViewById(R.id.refund_tv));
        click(p.findViewById(R.id.refund_tv2));
        ((EditText) p.findViewById(R.id.evalute_edt)).setText("没来");
        click(p.findViewById(R.id.commit_tv));
        // Worked example: refund_tv adds 对方未按时服务 and refund_tv2 adds 临时有事不需要了, each followed by 、.
        // The typed text follows as " 补充原因：没来", giving one joined string for the listener.
        assertEquals(List.of("对方未按时服务、临时有事不需要了、 补充原因：没来"), got);
        assertFalse(popupShowing());
    }

    @Test
    public void giftGridMarksThePickAndPendingListShowsFiveRows() {
        RecyclerView rv = anchor.getRootView().findViewById(R.id.skill_online_rv);
        Offer_Gtft_Adapter gifts = new Offer_Gtft_Adapter();
        rv.setAdapter(gifts);
        // Two gifts, priced 9.5 and 12.3. The grid shows 12 for 12.3, but the click callback
        // passes the unrounded 9.5.
        gifts.setGift_list(GsonHelper.gson.fromJson("[{\"gift_id\":5,\"gift_name\":\"玫瑰\",\"price\":9.5},"
                + "{\"gift_id\":6,\"gift_name\":\"跑车\",\"price\":12.3}]",
                new TypeToken<List<OfferBean.RowsBean.FormsBean.GiftsBean>>() {
                }.getType()));
        // Marks row 1 as picked. Only that row gets a background; row 0 has none.
        gifts.setItem(1);
        gifts.setGiftOnclick((id, price, position) -> got.add(id + " " + price + " " + position));
        assertEquals("跑车 12", Orders.text(row(rv, 1), R.id.gift_adapter_name_tv) + " " + Orders.text(row(rv, 1), R.id.gift_num_tv));
        assertNotNull(row(rv, 1).getBackground());
        assertNull(row(rv, 0).getBackground());
        click(row(rv, 0));
        assertEquals(List.of("5 9.5 0"), got);
        // The adapter is created without any data, yet it lays out five rows. Calling row first
        // makes sure the list has been laid out before its children are counted.
        rv.setAdapter(new Wait_Decided_Adapter());
        row(rv, 0);
        assertEquals(5, rv.getChildCount());
    }

    @Test
    public void refundWithASensitiveWordStaysOpen() {
        // The word list holds 骗子. It is stored before the pop-up is created, so the commit check
        // sees it.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive",
                "{\"code\":1,\"data\":{\"rows\":[\"骗子\"]}}");
        new Wait_Decided_Refund_Popwindosw(anchor.getContext(), anchor).setRefundListener(got::add);
        View p = popup();
        click(p.findViewById(R.id.refund_tv1));
        ((EditText) p.findViewById(R.id.evalute_edt)).setText("他是骗子");
        click(p.findViewById(R.id.commit_tv));
        // The sensitive-word toast shows, no reason reaches the listener and the pop-up stays open
        // for editing.
        assertEquals("内容包含平台敏感词，请重新编辑!", Orders.toast());
        assertTrue(got.isEmpty());
        assertTrue(popupShowing());
    }
}
