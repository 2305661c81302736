/*
 * Follows the path of posting a need through the Orders helpers. signIn takes two flags. open
 * builds an activity from an intent. started and startedName read the intent started last. popup
 * gives the newest pop-up, and needs lists the stored needs of a user id. The tests sign in with
 * the flags set three ways. Both false gives a pop-up whose jin_tv starts Login_Pay_Activity. True
 * with false gives a pop-up whose add_friend_tv starts HeartBRechargeActivity. Both true lets the
 * step go ahead.
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.needs;
import static com.tm.match.order.Orders.open;
import static com.tm.match.order.Orders.popup;
import static com.tm.match.order.Orders.row;
import static com.tm.match.order.Orders.signIn;
import static com.tm.match.order.Orders.startedName;
import static com.tm.match.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.AddNeedActivity;
import com.tm.match.view.activity.home.CommitNeedActivity;
import com.tm.match.view.activity.user.ChangeSendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Posting a need: ChangeSendActivity → AddNeedActivity → CommitNeedActivity, behind the pay and member checks. */
@RunWith(RobolectricTestRunner.class)
public class NeedsTest {
    @Test
    public void theNeedKindsOpenTheirCategories() {
        signIn("13800000001", false, false);
        Activity a = open(ChangeSendActivity.class, new Intent());
        click(a.findViewById(R.id.online_tv));
        // Only the int extra "type" is checked: 0 for the online kind.
        Intent i = Orders.started();
        assertEquals(0, i.getIntExtra("type", -1));
        click(a.findViewById(R.id.game_tv));
        // The intent started by game_tv is passed straight into AddNeedActivity. Its heading
        // becomes 游戏陪玩, and its list holds three qualifications, starting with 王者荣耀.
        AddNeedActivity add = open(AddNeedActivity.class, Orders.started());
        assertEquals("游戏陪玩", text(add, R.id.type_tv));
        assertEquals("王者荣耀", text(row(add.findViewById(R.id.qualification_rv), 0), R.id.need_name_tv));
        assertEquals(3, Orders.count(add.findViewById(R.id.qualification_rv)));
    }

    @Test
    public void offlineNeedsArePaidAndForMembers() {
        signIn("13800000001", false, false);
        Activity a = open(ChangeSendActivity.class, new Intent());
        // First pass, with both flags false. up_tv opens the pay pop-up instead of starting a
        // need.
        click(a.findViewById(R.id.up_tv));
        click(popup().findViewById(R.id.jin_tv));
        assertEquals(".view.activity.login.Login_Pay_Activity", startedName());

        signIn("13800000001", true, false);
        a = open(ChangeSendActivity.class, new Intent());
        click(a.findViewById(R.id.up_tv));
        click(popup().findViewById(R.id.add_friend_tv));
        Intent i = Orders.started();
        // In this path "type" is sent as the string "type", not as the int that the other paths
        // use.
        assertEquals("type", i.getStringExtra("type"));
        assertEquals(".view.activity.home.HeartBRechargeActivity", i.getComponent().getShortClassName());

        signIn("13800000001", true, true);
        a = open(ChangeSendActivity.class, new Intent());
        click(a.findViewById(R.id.up_tv));
        // With both flags true, up_tv starts its screen straight away, with the int type 1.
        assertEquals(1, Orders.started().getIntExtra("type", -1));
    }

    @Test
    public void choosingACategoryIsPaid() {
        signIn("13800000001", false, false);
        AddNeedActivity add = open(AddNeedActivity.class, new Intent().putExtra("type", 0));
        // Unpaid, tapping qualification row 0 opens the pay pop-up.
        click(row(add.findViewById(R.id.qualification_rv), 0));
        click(popup().findViewById(R.id.jin_tv));
        assertEquals(".view.activity.login.Login_Pay_Activity", startedName());

        signIn("13800000001", true, false);
        add = open(AddNeedActivity.class, new Intent().putExtra("type", 0));
        click(row(add.findViewById(R.id.qualification_rv), 0));
        Intent i = Orders.started();
        // Paid, the same tap starts a screen with the row's id "3" and the type 0 that
        // AddNeedActivity was opened with.
        assertEquals("3", i.getStringExtra("id"));
        assertEquals(0, i.getIntExtra("type", -1));
    }

    @Test
    public void commitLoadsTheSkillAndMyNeedThenPricesIt() {
        signIn("13800000003", true, false);
        // User 10000003 already has a need for skill "1". The screen loads both the skill and that
        // need: 王者荣耀, a price of 20 and the stored explanation.
        Activity a = open(CommitNeedActivity.class, new Intent().putExtra("id", "1").putExtra("type", 2));
        assertEquals("王者荣耀", text(a, R.id.type1_tv));
        assertEquals("当前定价：20", text(a, R.id.price_tv));
        assertEquals("找个王者带我上分", text(a, R.id.explain_edt));
        click(a.findViewById(R.id.price_layput));
        // In the pop-up's style_list_layout, child 1 holds the gift views the test uses for the
        // first form, and child 3 those for the second. Gift 1 of the first form shows 50钻, and
        // tapping it sets the price line to 当前定价：50.
        ViewGroup gifts = (ViewGroup) ((ViewGroup) popup().findViewById(R.id.style_list_layout)).getChildAt(1);
        assertEquals("50钻", text(gifts.getChildAt(1)));
        click(gifts.getChildAt(1));
        assertEquals("当前定价：50", text(a, R.id.price_tv));
        // chang_tv starts ChangeSendActivity, but this activity stays in use for the steps below.
        click(a.findViewById(R.id.chang_tv));
        assertEquals(".view.activity.user.ChangeSendActivity", startedName());
        // the second form's gift: its own gift and price
        click(a.findViewById(R.id.price_layput));
        // Taps gift 0 of the second form. The price becomes 15, and after commit the stored need
        // carries gift_id 5 and form_id 3, which come from this last tap.
        click(((ViewGroup) ((ViewGroup) popup().findViewById(R.id.style_list_layout)).getChildAt(3)).getChildAt(0));
        assertEquals("当前定价：15", text(a, R.id.price_tv));
        click(a.findViewById(R.id.commit_tv));
        assertEquals(5, needs("10000003").get(0).get("gift_id").getAsInt());
        assertEquals(3, needs("10000003").get(0).get("form_id").getAsInt());
    }

    @Test
    public void publishReplacesMyOldNeed() {
        // User 10000003 starts with one stored need. After commit there is still exactly one,
        // holding the new explanation and status 0, so the old need was replaced rather than
        // joined by a second.
        signIn("13800000003", true, false);
        Activity a = open(CommitNeedActivity.class, new Intent().putExtra("id", "1").putExtra("type", 2));
        ((EditText) a.findViewById(R.id.explain_edt)).setText("今晚五排");
        click(a.findViewById(R.id.commit_tv));
        List<JsonObject> mine = needs("10000003");
        assertEquals(1, mine.size());
        assertEquals("今晚五排", mine.get(0).get("explain").getAsString());
        assertEquals(0, mine.get(0).get("status").getAsInt());
        assertEquals("发布成功，等待审核", Orders.toast());
        assertEquals(".view.activity.home.PublishNeedActivity", startedName());
    }

    @Test
    public void publishNeedsAnExplanationWithoutSensitiveWords() {
        signIn("13800000001", true, false);
        // The sensitive-word list is stored in the JSON form the screen reads, with 代练 as its only
        // word. It is stored before the screen opens.
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", "{\"code\":1,\"data\":{\"rows\":[\"代练\"]}}");
        Activity a = open(CommitNeedActivity.class, new Intent().putExtra("id", "3").putExtra("type", 0));
        // With the explanation empty the commit is refused with 请填写需求说明. With text containing 代练
        // it is refused with the sensitive-word toast. Either way no need is stored and no screen
        // is started.
        click(a.findViewById(R.id.commit_tv));
        assertEquals("请填写需求说明", Orders.toast());
        ((EditText) a.findViewById(R.id.explain_edt)).setText("找人代练");
        click(a.findViewById(R.id.commit_tv));
        assertEquals("内容包含平台敏感词，请重新编辑!", Orders.toast());
        assertEquals(0, needs("10000001").size());
        assertNull(startedName());
    }
}
