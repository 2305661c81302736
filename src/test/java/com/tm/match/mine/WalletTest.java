/*
 * Covers the wallet screen, the Alipay and bank account screens reached from Withdraw_Activity,
 * and the income records and statistics. The Mine helpers sign in, open activities and read
 * toasts, popups and launches. Every test signs in the same seeded account, PHONE. Account binding
 * is checked on two sides: the store's accounts list, and the text Withdraw_Activity shows after a
 * pause and resume. The records tests pick months in the picker dialog and switch tabs, then read
 * rows that list() has laid out.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.click;
import static com.tm.match.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.user.Alipay_Activity;
import com.tm.match.view.activity.user.Bank_Activity;
import com.tm.match.view.activity.user.Income_Detail_Activity;
import com.tm.match.view.activity.user.Income_Statistics_Activity;
import com.tm.match.view.activity.user.Wallet_Activity;
import com.tm.match.view.activity.user.Withdraw_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, withdrawal accounts and the money records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    static final String PHONE = "13800000002"; // identity verified (seed "identities"), has records

    static RecyclerView list(View root, int id) {
        // Lays out the list in a 1000 by 3000 box so its rows exist as children for getChildAt,
        // then returns the same list.
        RecyclerView rv = root.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    @Test
    public void walletLeadsToWithdrawalOnlyWhenVerifiedAndToRecordsAndStatistics() {
        signIn(PHONE, false);
        // The string "id" extra decides the withdraw button: "0" gives the unverified toast, and
        // "1" starts Withdraw_Activity.
        Wallet_Activity w = open(Wallet_Activity.class, new Intent().putExtra("id", "0"));
        click(w.findViewById(R.id.wallet_withdraw_tv));
        assertEquals("请先认证身份", toast());
        w = open(Wallet_Activity.class, new Intent().putExtra("id", "1"));
        click(w.findViewById(R.id.wallet_withdraw_tv));
        assertEquals(Withdraw_Activity.class.getName(), started());
        click(w.findViewById(R.id.wallet_detail_tv));
        assertEquals(Income_Detail_Activity.class.getName(), started());
        click(w.findViewById(R.id.wallet_statistics_tv));
        assertEquals(Income_Statistics_Activity.class.getName(), started());
        click(w.findViewById(R.id.wallet_explain_tv));
        // The explanation popup has a title and three rows. Its list is laid out through list()
        // before it is counted.
        assertEquals("可提现说明", text(pop(), R.id.title_tv));
        assertEquals(3, list(pop(), R.id.mine_rv).getAdapter().getItemCount());
    }

    @Test
    public void bindsAlipayThenUpdatesIt() {
        signIn(PHONE, false);
        // The controller is kept, not just the activity, so the test can pause and resume
        // Withdraw_Activity. The bound account text is awaited only after that.
        ActivityController<Withdraw_Activity> c = control(Withdraw_Activity.class, null);
        Withdraw_Activity w = c.get();
        assertEquals("未绑定", text(w.getWindow().getDecorView(), R.id.alipay_tv));
        click(w.findViewById(R.id.alipay_layout));
        Alipay_Activity a = open(Alipay_Activity.class, shadowOf(w).getNextStartedActivity());
        assertEquals("未审核", text(a.getWindow().getDecorView(), R.id.state_tv));
        // An empty form reports the missing real name first.
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请输入真实姓名", toast());
        ((EditText) a.findViewById(R.id.name_edt)).setText("李小红");
        ((EditText) a.findViewById(R.id.alipay_edt)).setText("xh@example.com");
        click(a.findViewById(R.id.submit_tv));
        assertTrue(a.isFinishing());
        c.pause().resume();
        TestApi.await(() -> "xh@example.com".equals(text(w.getWindow().getDecorView(), R.id.alipay_tv)));

        click(w.findViewById(R.id.alipay_layout));
        a = open(Alipay_Activity.class, shadowOf(w).getNextStartedActivity());
        // The second visit shows the reviewed state. Submitting again updates the existing record:
        // accounts still holds one entry, now with the new account.
        assertEquals("已审核", text(a.getWindow().getDecorView(), R.id.state_tv));
        ((EditText) a.findViewById(R.id.name_edt)).setText("李小红");
        ((EditText) a.findViewById(R.id.alipay_edt)).setText("new@example.com");
        click(a.findViewById(R.id.submit_tv));
        assertEquals(1, api.store().list("accounts").size());
        assertEquals("new@example.com", api.store().list("accounts").get(0).getAsJsonObject().get("account").getAsString());
    }

    @Test
    public void bindsABankCard() {
        signIn(PHONE, false);
        ActivityController<Withdraw_Activity> c = control(Withdraw_Activity.class, null);
        Withdraw_Activity w = c.get();
        click(w.findViewById(R.id.bank_layout));
        Intent card = shadowOf(w).getNextStartedActivity();
        Bank_Activity b = open(Bank_Activity.class, card);
        ((EditText) b.findViewById(R.id.name_edt)).setText("李小红");
        ((EditText) b.findViewById(R.id.card_id_edt)).setText("6222000011112222");
        click(b.findViewById(R.id.submit_tv));
        // With name and card number filled but no bank, the bank name is reported missing. The
        // saved record has type "1" and keeps the branch under child_remark.
        assertEquals("请输入开户行", toast());
        ((EditText) b.findViewById(R.id.bank_name_edt)).setText("工商银行");
        ((EditText) b.findViewById(R.id.bank_name_child_edt)).setText("北京分行");
        click(b.findViewById(R.id.submit_tv));
        assertTrue(b.isFinishing());
        JsonObject a = api.store().list("accounts").get(0).getAsJsonObject();
        assertEquals("1", a.get("type").getAsString());
        assertEquals("北京分行", a.get("child_remark").getAsString());
        c.pause().resume();
        TestApi.await(() -> "6222000011112222".equals(text(w.getWindow().getDecorView(), R.id.bank_tv)));
        click(w.findViewById(R.id.bank_layout));
        b = open(Bank_Activity.class, shadowOf(w).getNextStartedActivity());
        assertEquals("已审核", text(b.getWindow().getDecorView(), R.id.state_tv));
    }

    /** The view of the records tab with this mode (Income_Detail_Fragment's "from"). */
    static View page(Income_Detail_Activity d, int mode) {
        // Returns the view of the fragment whose "from" argument equals mode, or null if none
        // matches. Each fragment must carry arguments for getInt to be reached.
        for (androidx.fragment.app.Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("from") == mode) return f.getView();
        }
        return null;
    }

    /** Picks year and month in the month picker and confirms. */
    static void pickMonth(Income_Detail_Activity d, int year, int month) {
        click(d.findViewById(R.id.activity_title_include_right_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is walked by child index: content, then panel, then box. Box child 1 holds
        // the year and month pickers, and the third child of box child 0 is the confirm button, so
        // a layout change breaks these indexes.
        ViewGroup panel = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup box = (ViewGroup) panel.getChildAt(0);
        ViewGroup wheels = (ViewGroup) box.getChildAt(1);
        int[] values = {year, month};
        for (int i = 0; i < 2; i++) {
            NumberPicker p = (NumberPicker) wheels.getChildAt(i);
            // The listener is called directly with the old and new values because
            // NumberPicker.setValue does not notify it.
            shadowOf(p).getOnValueChangeListener().onValueChange(p, p.getValue(), values[i]);
        }
        click(((ViewGroup) box.getChildAt(0)).getChildAt(2));
    }

    @Test
    public void recordsByTabAndByMonth() {
        signIn(PHONE, false);
        Income_Detail_Activity d = open(Income_Detail_Activity.class);
        RecyclerView rows = list(d.getWindow().getDecorView(), R.id.detail_rv);
        // Two rows show on the first tab: child 0 is the 5.0 coin row and child 1 the 20.0 yuan
        // row.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("+20.0元", text(rows.getChildAt(1), R.id.price_tv));
        assertEquals("+5.0心币", text(rows.getChildAt(0), R.id.price_tv));

        // Picking 2024-05 leaves 1 row. Picking 2024-01 leaves none, and no_iv becomes visible.
        pickMonth(d, 2024, 5);
        TestApi.await(() -> rows.getAdapter().getItemCount() == 1);
        pickMonth(d, 2024, 1);
        TestApi.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.no_iv).getVisibility());

        ViewGroup tabs = (ViewGroup) ((ViewGroup) d.findViewById(R.id.fragment_slide_tl)).getChildAt(0);
        // The tab strip's first child holds the tab views. Tab index 3 matches the fragment whose
        // "from" is 3, which page() finds.
        click(tabs.getChildAt(3));
        TestApi.await(() -> true);
        RecyclerView out = list(page(d, 3), R.id.detail_rv);
        assertEquals("-50.0元", text(out.getChildAt(0), R.id.content_tv));
        assertEquals("审核中", text(out.getChildAt(0), R.id.wiht_tv));
    }

    @Test
    public void topUpsAndSpendingShowTheirOwnRows() {
        signIn(PHONE, false);
        JsonObject r = new JsonObject();
        r.addProperty("user_id", "10000002");
        r.addProperty("type", 1);
        r.addProperty("money", 30.0);
        r.addProperty("status", "成功");
        r.addProperty("create_time", "2024-06-06 10:00:00");
        r.addProperty("trade_type", "微信充值");
        // A 30.0 top-up is added to roll_logs before the screen opens, so tab 2 shows it with its
        // amount and its trade_type as the name.
        api.store().list("roll_logs").add(r);
        Income_Detail_Activity d = open(Income_Detail_Activity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) d.findViewById(R.id.fragment_slide_tl)).getChildAt(0);
        click(tabs.getChildAt(2));
        TestApi.await(() -> true);
        RecyclerView in = list(page(d, 2), R.id.detail_rv);
        assertEquals("+30.0钻", text(in.getChildAt(0), R.id.content_tv));
        assertEquals("微信充值", text(in.getChildAt(0), R.id.price_name_tv));
        click(tabs.getChildAt(1));
        TestApi.await(() -> true);
        RecyclerView spent = list(page(d, 1), R.id.detail_rv);
        // Tab 1 lists a 10.0 spending row.
        assertEquals("-10.0元", text(spent.getChildAt(0), R.id.price_tv));
    }

    @Test
    public void statisticsShowTheirRows() {
        signIn(PHONE, false);
        Income_Statistics_Activity s = open(Income_Statistics_Activity.class);
        // Five statistics rows are expected once the list is laid out.
        assertEquals(5, list(s.getWindow().getDecorView(), R.id.income_rv).getAdapter().getItemCount());
    }
}
