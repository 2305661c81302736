/*
 * Tests ChangeMusicActivity against the stub server and a real DownloadService. setUp grants
 * storage permission and registers the service's binder for its intent, so the activity's
 * bindService connects to a service built by Robolectric.setupService. One test checks paging with
 * a pull-up. The other downloads the first track to a file, then checks that a new screen offers
 * that track for use and returns its path.
 */
package com.tm.match.room;

import static com.tm.match.TestApi.click;
import static com.tm.match.room.Rooms.row;
import static com.tm.match.room.Rooms.rows;
import static com.tm.match.room.Rooms.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.service.DownloadService;
import com.tm.match.view.activity.home.ChangeMusicActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The music library: paging, downloading a track through DownloadService, handing a downloaded track back. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * The field initializer runs for each test instance, before setUp.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApi.start();
        TestApi.signIn("13800000001");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent service = new Intent(app, DownloadService.class);
        // Maps bind requests for this intent to the binder that a set-up DownloadService returns
        // from onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(service));
    }

    View open() {
        // Returns the root view so the Rooms helpers can look up music_rv by id.
        return Robolectric.buildActivity(ChangeMusicActivity.class).setup().get().findViewById(R.id.music_rv).getRootView();
    }

    @Test
    public void musicIsPaged() {
        View v = open();
        // The first page holds 10 tracks, and pulling up adds a second page of 2, giving 12.
        assertEquals(10, rows(v, R.id.music_rv));
        Rooms.pullUp(v, R.id.music_rv);
        assertEquals(12, rows(v, R.id.music_rv));
    }

    @Test
    public void aDownloadedTrackIsHandedBack() {
        // The file the download of row 0 is expected to write, under the app's external Downloads
        // folder.
        File track = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat/1_轻音乐一");
        click(row(open(), R.id.music_rv, 0).findViewById(R.id.down_tv));
        // The download finishes asynchronously, so the test waits until the file exists.
        TestApi.await(track::exists);
        assertTrue(track.length() > 44);
        // A second, newly created screen must show the downloaded track as ready for use (使用).
        ChangeMusicActivity again = Robolectric.buildActivity(ChangeMusicActivity.class).setup().get();
        View r = row(again.findViewById(R.id.music_rv).getRootView(), R.id.music_rv, 0);
        assertEquals("使用", text(r, R.id.down_tv));
        click(r.findViewById(R.id.down_tv));
        // Using it answers with result code 11112 and the file's path in the "music" extra.
        assertEquals(11112, shadowOf(again).getResultCode());
        assertEquals(track.getPath(), shadowOf(again).getResultIntent().getStringExtra("music"));
    }
}
