package com.tm.match.a2;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Frist_Child_List_Activity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.fragment.main.Fragment_First;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** A2: the home tab (banners, the hall's topics and rooms, the skill grids) and the discovery tab's 约玩 grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ApiServer api;

    @Before
    public void setUp() {
        api = TestApi.start();
    }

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
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static android.content.Context m0() {
        return RuntimeEnvironment.getApplication();
    }

    int clicks(String skillId) {
        JsonObject cat = stubserver.Store.find(api.store().list("categories"), "skill_id", skillId);
        return cat.has("click_num") ? cat.get("click_num").getAsInt() : 0;
    }

    @Test
    public void offlineGridAsksToPayFirstThenOpensTheListAndCounts() {
        TestApi.signIn("13800000001");
        Fragment_First.FristNum = 3;
        RecyclerView grid = main(6).findViewById(R.id.about_play_rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        row(grid, 0).performClick();
        click(popup().getContentView().findViewById(R.id.jin_tv));
        assertEquals(Login_Pay_Activity.class.getName(), started().getComponent().getClassName());
        assertEquals(0, clicks("6"));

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
