/*
 * Robolectric tests of the report screen for account 10000002, with a test picture written first
 * so the photo option can attach it. Pictures are added through the grid's last cell and the
 * pop-up it opens. The stored report is then checked field by field in the stub store's reports
 * list.
 */
package com.tm.match.moments;

import static com.tm.match.TestApi.click;
import static com.tm.match.moments.Moments.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.view.activity.home.Report_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Reporting a user: evidence pictures, the checks, the report, the confirmation (AddNeedPopwindows). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    ApiServer api;
    /**
     * Report screen built in setUp, with the reported account as its user_id extra.
     */
    Report_Activity a;

    @Before
    public void setUp() throws Exception {
        api = TestApi.start();
        TestApi.signIn("13800000001");
        Moments.picture("a.png");
        a = Robolectric.buildActivity(Report_Activity.class, new Intent().putExtra("user_id", "10000002")).setup().get();
    }

    /**
     * Clicks the grid's last cell, passing a view the adapter made for that position, then picks
     * the photo option in the pop-up; each call attaches one picture.
     */
    void attach() {
        GridView grid = a.findViewById(R.id.gridview);
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, 0);
        click(popup().findViewById(R.id.photo_tv));
    }

    /**
     * Four attaches give 5 grid cells. A click on position 4, the last, is then refused with the
     * limit toast.
     */
    @Test
    public void attachPicturesUpToFour() {
        for (int i = 0; i < 4; i++) attach();
        GridView grid = a.findViewById(R.id.gridview);
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 0);
        assertEquals("最多上传4张", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The checks run in order: report text first, then at least one picture. Only then is the
     * report stored, with imgs as one string holding the stub upload URL. The confirm pop-up's
     * button then closes the screen.
     */
    @Test
    public void submitTheReportThenConfirm() {
        click(a.findViewById(R.id.commit_tv));
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.report_edt)).setText("发广告");
        click(a.findViewById(R.id.commit_tv));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        attach();
        click(a.findViewById(R.id.commit_tv));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject r = api.store().list("reports").get(0).getAsJsonObject();
        assertEquals("10000002", r.get("target").getAsString());
        assertEquals("发广告", r.get("reason").getAsString());
        assertTrue(r.get("imgs").getAsString().contains("/stub/qiniu/"));
        click(popup().findViewById(R.id.add_friend_tv));
        assertTrue(a.isFinishing());
    }
}
