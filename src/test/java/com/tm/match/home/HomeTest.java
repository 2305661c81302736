/*
 * Robolectric tests of MainActivity's home tab and discovery grids against the seeded API server.
 * Banner pages open a web page, a picture or the egg offer. The hall lists topics and rooms and
 * asks two password checks for a locked room. The skill grids open the provider list and count
 * clicks on the server. The static fields MainActivity.changNum and Fragment_First.FristNum are
 * set before MainActivity is built, to pick the tab and inner page. started() reads the
 * application-wide start queue, since the taps come from fragments and adapters.
 */
package com.tm.match.home;

import static com.tm.match.TestApi.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.stx.xhb.xbanner.XBanner;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.view.activity.home.Big_Image_Activity;
import com.tm.match.view.activity.home.Frist_Child_List_Activity;
import com.tm.match.view.activity.home.LimitActivity;
import com.tm.match.view.activity.home.WebViewActivity;
import com.tm.match.view.activity.newActivity.TopicListActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.fragment.main.Fragment_First;
import com.tm.match.view.fragment.main.fristchild.Fragment_city;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.ApiServer;

/** The home tab (banners, the hall's topics and rooms, the skill grids) and the discovery tab's 同城 list and 约玩 grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

    /**
     * Sets the static changNum before building, so it is in place during setup, then idles the
     * looper so work posted during setup runs before the test inspects the screen.
     */
    static MainActivity main(int changNum) {
        MainActivity.changNum = changNum;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The adapter row at position of the RecyclerView, laid out first. */
    static View row(RecyclerView rv, int position) {
        // An exact width of 1000 pixels with an unspecified height lets every row fit. Layout then
        // uses the measured height, so findViewByPosition finds the row instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void bannersOpenTheWebPageOrThePicture() {
        TestApi.signIn("13800000001");
        ViewPager pages = banner(main(0));
        assertEquals(2, pages.getAdapter().getCount());
        // Banner children are tapped directly: child 1 opens the 用户协议 web page, and child 0 opens
        // Big_Image_Activity carrying the images with the first bid.
        pages.getChildAt(1).performClick();
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        pages.getChildAt(0).performClick();
        Intent big = started();
        assertEquals(Big_Image_Activity.class.getName(), big.getComponent().getClassName());
        assertEquals(1, ((ArrayList<ImgsBean>) big.getSerializableExtra("ImgsBean")).get(0).getBid());
    }

    @Test
    public void theEggBannerShowsFromItsLevelAndOpensTheOffer() {
        TestApi.signIn("13800000001");
        // With eggHidden at 3, level 2 keeps two banner pages and level 3 adds the egg page as a
        // third.
        Tools.setSharedPreferencesValues(app(), "eggHidden", "3");
        Tools.setSharedPreferencesValues(app(), "level", "2");
        assertEquals(2, banner(main(0)).getAdapter().getCount());
        Tools.setSharedPreferencesValues(app(), "level", "3");
        ViewPager pages = banner(main(0));
        assertEquals(3, pages.getAdapter().getCount());
        // Selecting page 2 without animation leaves the egg banner as the last child, and its tap
        // opens LimitActivity.
        pages.setCurrentItem(2, false);
        pages.getChildAt(pages.getChildCount() - 1).performClick();
        assertEquals(LimitActivity.class.getName(), started().getComponent().getClassName());
    }

    static ViewPager banner(MainActivity m) {
        return (ViewPager) ((XBanner) m.findViewById(R.id.recycler)).getChildAt(0);
    }

    @Test
    public void hallShowsTopicsAndRoomsAndALockedRoomAsksItsPasswordThenTheRoomCheck() {
        TestApi.signIn("13800000001");
        MainActivity m = main(0);
        RecyclerView topics = m.findViewById(R.id.topic_rv);
        assertEquals(6, topics.getAdapter().getItemCount());
        row(topics, 0).performClick();
        Intent topic = started();
        assertEquals(TopicListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("看电影", topic.getStringExtra("title"));
        RecyclerView rooms = m.findViewById(R.id.room_rv);
        row(rooms, 1).performClick();
        PopupWindow box = popup();
        ((EditText) box.getContentView().findViewById(R.id.password_edt)).setText("0000");
        click(box.getContentView().findViewById(R.id.sure_tv));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(box.isShowing());
        ((EditText) box.getContentView().findViewById(R.id.password_edt)).setText("1234");
        click(box.getContentView().findViewById(R.id.sure_tv));
        assertFalse(box.isShowing());
        // After the right password a second popup takes over later, so the test waits until the
        // latest popup is a different window.
        TestApi.await(() -> popup() != box);
        PopupWindow check = popup();
        ((EditText) check.getContentView().findViewById(R.id.password_edt)).setText("0000");
        // Resetting the toasts ensures the second 密码错误 comes from the room check, not from the
        // first box.
        ShadowToast.reset();
        click(check.getContentView().findViewById(R.id.sure_tv));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isShowing());
    }

    @Test
    public void skillGridsOpenTheProviderListAndCountTheClick() {
        TestApi.signIn("13800000001");
        MainActivity m = main(0);
        ((ViewPager) m.findViewById(R.id.first_vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView online = m.findViewById(R.id.about_play_rv);
        assertEquals(2, online.getAdapter().getItemCount());
        row(online, 1).performClick();
        Intent list = started();
        assertEquals(Frist_Child_List_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals("5", list.getStringExtra("id"));
        assertEquals("哄睡", list.getStringExtra("name"));
        assertEquals("1", list.getStringExtra("type"));
        // Opening a skill also raises its click_num on the server from absent, read as 0, to 1.
        assertEquals(1, clicks("5"));
    }

    /**
     * Finds the category with that skill_id in the server's store and reads its click_num,
     * treating a missing field as 0.
     */
    int clicks(String skillId) {
        JsonObject cat = stubserver.Store.find(api.store().list("categories"), "skill_id", skillId);
        return cat.has("click_num") ? cat.get("click_num").getAsInt() : 0;
    }

    @Test
    public void sameCityListsTheUsersOfTheDefaultCityAndNationwideAll() {
        TestApi.signIn("13800000001");
        // Only user 10000002 is given this city, so the default list shows one user, while
        // city2_tv widens it to three users nationwide.
        api.store().user("10000002").addProperty("city", "成都");
        Fragment_First.FristNum = 2;
        MainActivity m = main(6);
        View city = null;
        // The Fragment_city view is found among the child fragments of the first top-level
        // fragment.
        for (Fragment f : m.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof Fragment_city) city = f.getView();
        }
        RecyclerView list = city.findViewById(R.id.samecity_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        click(city.findViewById(R.id.city2_tv));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void offlineGridAsksToPayFirstThenOpensTheListAndCounts() {
        TestApi.signIn("13800000001");
        Fragment_First.FristNum = 3;
        RecyclerView grid = main(6).findViewById(R.id.about_play_rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        row(grid, 0).performClick();
        // An unpaid user first gets a pay popup; jin_tv leads to Login_Pay_Activity, and no click
        // is counted for skill 6.
        click(popup().getContentView().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), started().getComponent().getClassName());
        assertEquals(0, clicks("6"));

        // Marking the user paid and signing in again refreshes the stored state, so the same tap
        // now opens the list with type 2 and counts one click.
        api.store().setPaid("10000001", true);
        TestApi.signIn("13800000001");
        grid = main(6).findViewById(R.id.about_play_rv);
        row(grid, 0).performClick();
        Intent list = started();
        assertEquals(Frist_Child_List_Activity.class.getName(), list.getComponent().getClassName());
        assertEquals("6", list.getStringExtra("id"));
        assertEquals("2", list.getStringExtra("type"));
        assertEquals(1, clicks("6"));
    }
}
