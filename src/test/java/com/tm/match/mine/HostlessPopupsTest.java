/*
 * Drives mine-area pop-ups, adapters and a fragment directly, without a screen that opens them.
 * Each test signs in and builds Top_Uping_Activity in setUp; its top_up_layout view serves only as
 * the anchor every pop-up is shown against. Because popup() returns the pop-up Robolectric
 * recorded last, each test constructs a pop-up before reading it. got collects the values that
 * listener callbacks hand back, in call order, so assertions read it by position.
 */
package com.tm.match.mine;

import static com.tm.match.TestApi.await;
import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.bean.GPHBean;
import com.tm.match.bean.IncomsBean;
import com.tm.match.bean.RewarBean;
import com.tm.match.bean.activity.SignViewBean;
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.match.view.activity.Grad_Activity;
import com.tm.match.view.adapter.ShareDetailAdapter;
import com.tm.match.view.adapter.ShareDetailPaiAdapter;
import com.tm.match.view.adapter.ShareRegisterAdapter;
import com.tm.match.view.adapter.ShareRegisterPaiAdapter;
import com.tm.match.view.adapter.popwindows.MarqueeViewAdapter2;
import com.tm.match.view.popwindows.ShaerPopWindows;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.view.activity.user.HeadwearFragment;
import com.tm.match.view.activity.user.Top_Uping_Activity;
import com.tm.match.view.popwindows.MainChangePopwindows;
import com.tm.match.view.popwindows.MainChangeTwoPopwindows;
import com.tm.match.view.popwindows.Share_Popwindows;
import com.tm.match.view.popwindows.SignInPhonePopwindows;
import com.tm.match.view.popwindows.SignInPopwindows;
import com.tm.match.view.popwindows.SignInSuccessPopwindows;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine area's pop-ups, adapters and the headwear page that no screen names a host for, called as their public surface offers. */
@RunWith(RobolectricTestRunner.class)
public class HostlessPopupsTest {
    /**
     * The host activity supplies only a context and the anchor view.
     */
    AppCompatActivity a;
    View anchor;
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and its indices count only that test's callbacks.
     */
    final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        TestApi.start();
        TestApi.signIn("13800000002");
        a = Robolectric.buildActivity(Top_Uping_Activity.class).setup().get();
        anchor = a.findViewById(R.id.top_up_layout);
    }

    /**
     * Returns the content of the most recently shown PopupWindow, so opening another pop-up
     * changes what later calls see.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void switchToOfflineGodIsChosenThenConfirmed() {
        MainChangePopwindows choose = new MainChangePopwindows(a, anchor);
        choose.setMainlistener(got::add);
        View v = popup();
        // Committing with no choice made only toasts a prompt and does not call the listener, so
        // got is still empty when read below.
        click(v.findViewById(R.id.commit_tv));
        assertEquals("选择成为线上或线下大神", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.online_checkBox));
        click(v.findViewById(R.id.offline_checkBox));
        click(v.findViewById(R.id.commit_tv));
        // After ticking online and then offline, the listener receives 2.
        assertEquals(2, got.get(0));
        // The follow-up pop-up is built with the same 2 and shows the warning about deleting
        // online skills; its confirm becomes got's second entry.
        new MainChangeTwoPopwindows(a, anchor, 2).setMainlistener(got::add);
        assertEquals("确定后将删除你的线上技能", text(popup(), R.id.manchange_2_tv));
        click(popup().findViewById(R.id.commit_tv));
        assertEquals(2, got.get(1));
    }

    @Test
    public void dailyCheckInSignsOnceAndShowsTheResult() {
        SignInPopwindows pop = new SignInPopwindows(a, anchor);
        // Parsed with the app's own Gson instance; the two entries give the accumulated count of
        // 2, while the grid gets one cell per day of the month length passed next (31).
        List<SignViewBean.SignsEntity> signs = GsonHelper.gson.fromJson("[{\"date\":\"2024-05-01\"},{\"date\":\"2024-05-03\"}]",
                new TypeToken<List<SignViewBean.SignsEntity>>() {
                }.getType());
        pop.setSigns(signs, "2024-05", 31);
        View v = popup();
        assertEquals("本月已积累打卡2天", text(v, R.id.day_tv));
        assertEquals(31, ((RecyclerView) v.findViewById(R.id.sign_rv)).getAdapter().getItemCount());
        // The listener is set after the pop-up is already shown; await waits for the pop-up to
        // dismiss after the server call before the listener's value is read.
        pop.setSignInPop(() -> got.add("signed"));
        click(v.findViewById(R.id.sig_in_tv));
        await(() -> !pop.isShowing());
        assertEquals("signed", got.get(0));
        // The first sign-in was stored, so tapping on a new pop-up ends in the already-signed-in
        // toast instead of the listener, and "again" is never added, which is why index 1 later
        // holds "closed".
        new SignInPopwindows(a, anchor).setSignInPop(() -> got.add("again"));
        click(popup().findViewById(R.id.sig_in_tv));
        await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Built with "-1", the success pop-up shows the plain success text checked below.
        SignInSuccessPopwindows ok = new SignInSuccessPopwindows(a, anchor, "-1");
        ok.setSignIn(() -> got.add("closed"));
        assertEquals("今日签到成功！", text(popup(), R.id.price_tv));
        click(popup().findViewById(R.id.close_iv));
        assertEquals("closed", got.get(1));
    }

    @Test
    public void promoAndTopUpPhoneReportTheirChoices() {
        // The go tap adds "go" first; the final toString check depends on that order.
        new Share_Popwindows(a, anchor, "9.9").setPopOnclick(() -> got.add("go"));
        assertEquals("9.9", text(popup(), R.id.price_tv));
        click(popup().findViewById(R.id.go_tv));
        SignInPhonePopwindows phone = new SignInPhonePopwindows(a, anchor, "3");
        phone.setPhoneListener(got::add);
        View v = popup();
        assertEquals("3次", text(v, R.id.coin_tv));
        // An empty phone field only toasts a prompt and does not call the listener.
        click(v.findViewById(R.id.sig_in_tv));
        assertEquals("请输入充值手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.phone_edt)).setText(" 13900000000 ");
        // The typed number has a space on each side, and the listener receives it trimmed, as the
        // final list shows.
        click(v.findViewById(R.id.sig_in_tv));
        assertEquals("[go, 13900000000]", got.toString());
    }

    @Test
    public void headwearPageShowsItsGrid() {
        HeadwearFragment f = HeadwearFragment.newInstance("头饰");
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals(6, ((RecyclerView) f.getView().findViewById(R.id.invite_rv)).getAdapter().getItemCount());
    }

    @Test
    public void inviteEarningsPiecesShowTheirRows() {
        // Constructing ShaerPopWindows shows it; the two rule strings become the two rows counted
        // next.
        new ShaerPopWindows(a, anchor, Arrays.asList("邀请一位好友注册得5元", "好友消费你得分红"));
        assertEquals("邀请规则", text(popup(), R.id.title_tv));
        assertEquals(2, ((RecyclerView) popup().findViewById(R.id.mine_rv)).getAdapter().getItemCount());
        List<GPHBean.DataDTO> rank = GsonHelper.gson.fromJson("[{\"amount\":\"8\",\"relation_user\":"
                + "{\"user_id\":\"10000004\",\"nick_name\":\"晓雪\",\"sex\":2}}]", new TypeToken<List<GPHBean.DataDTO>>() {
        }.getType());
        ShareDetailPaiAdapter pai = new ShareDetailPaiAdapter(rank, 1);
        // The adapter is driven by hand: a throwaway FrameLayout is the parent, and position 0 is
        // bound with no RecyclerView involved.
        RecyclerView.ViewHolder h = pai.onCreateViewHolder(new FrameLayout(a), 0);
        pai.onBindViewHolder(h, 0);
        // One assertion checks the nickname, sex 2 shown as the female label, and the amount.
        assertEquals("晓雪 女 8", text(h.itemView, R.id.num_tv) + " " + text(h.itemView, R.id.name_tv) + " " + text(h.itemView, R.id.money_tv));
        // The avatar tap starts an activity whose user_id extra is the relation_user's id.
        click(h.itemView.findViewById(R.id.head_iv));
        assertEquals("10000004", shadowOf(a).getNextStartedActivity().getStringExtra("user_id"));
        List<IncomsBean.DataDTO> incomes = GsonHelper.gson.fromJson("[{\"title\":\"充值\",\"amount\":\"1.5\","
                + "\"user\":{\"nick_name\":\"小红\"},\"relation_user\":{\"nick_name\":\"阿强\"}}]",
                new TypeToken<List<IncomsBean.DataDTO>>() {
                }.getType());
        // A bare XMarqueeView is enough: setting the adapter creates child 0, whose tv3 wraps the
        // amount in the dividend text.
        XMarqueeView marquee = new XMarqueeView(a);
        marquee.setAdapter(new MarqueeViewAdapter2(incomes));
        assertEquals("分红1.5元", text(marquee.getChildAt(0), R.id.tv3));
        // Grad_Activity serves as a RecyclerView host. Its own adapter has seven items, and the
        // test then swaps in each adapter under check.
        Activity grid = Robolectric.buildActivity(Grad_Activity.class).setup().get();
        RecyclerView rv = grid.findViewById(R.id.dy_rv);
        assertEquals(7, rv.getAdapter().getItemCount());
        rv.setAdapter(new ShareDetailAdapter(incomes));
        // The row uses relation_user's nickname, not user's, followed by the title and the amount.
        assertEquals("阿强充值,返现1.5", text(row(rv, 0), R.id.detail_tv));
        rv.setAdapter(new ShareRegisterAdapter());
        // ShareRegisterAdapter gets no data, yet a layout yields five rows; row is called only to
        // force that layout before counting children.
        row(rv, 0);
        assertEquals(5, rv.getChildCount());
        RewarBean r = GsonHelper.gson.fromJson("{\"user_id\":\"10000003\",\"num\":3,\"total\":\"15\","
                + "\"user\":{\"nick_name\":\"阿强\"}}", RewarBean.class);
        // Four copies of one record leave only the rank column to differ; the fourth row shows
        // rank 4, which is position 3 plus one.
        rv.setAdapter(new ShareRegisterPaiAdapter(Collections.nCopies(4, r)));
        View fourth = row(rv, 3);
        assertEquals("4 阿强 3 15", text(fourth, R.id.num_iv) + " " + text(fourth, R.id.name_tv) + " "
                + text(fourth, R.id.num_tv) + " " + text(fourth, R.id.money_tv));
        // Row 0's rank view carries a background drawable.
        assertNotNull(row(rv, 0).findViewById(R.id.num_iv).getBackground());
        click(row(rv, 0).findViewById(R.id.head_iv));
        assertEquals("10000003", shadowOf(grid).getNextStartedActivity().getStringExtra("user_id"));
    }

    /** The row at adapter position i, laid out. */
    static View row(RecyclerView rv, int i) {
        // Measuring and laying out at a fixed 1000x2000 makes RecyclerView create and bind
        // holders; without it, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
