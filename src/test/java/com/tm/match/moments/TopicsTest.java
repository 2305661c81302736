/*
 * Robolectric tests of the topic screens, run against the stub API server with the first test
 * account signed in. Screens hand each other intents. The tests take each intent from
 * Robolectric's record of started activities and build the next screen from it. Follows and
 * created topics are kept in the app's shared preferences under attention and huati, and the tests
 * read them there.
 */
package com.tm.match.moments;

import static com.tm.match.TestApi.click;
import static com.tm.match.moments.Moments.row;
import static com.tm.match.moments.Moments.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.TestApi;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Report_Activity;
import com.tm.match.view.activity.newActivity.CreateActivity;
import com.tm.match.view.activity.newActivity.HuaTiActivity;
import com.tm.match.view.activity.newActivity.PublishTopicActivity;
import com.tm.match.view.activity.newActivity.TopicDetailActivity;
import com.tm.match.view.activity.newActivity.TopicListActivity;
import com.tm.match.view.activity.newActivity.ZFJActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Topics: the topic list and detail, posting to a topic, my topics, creating a topic; the paper plane. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    @Before
    public void setUp() {
        TestApi.start();
        TestApi.signIn("13800000001");
    }

    /**
     * Topic list for one topic title at position 0; each call builds a new activity.
     */
    static TopicListActivity topic() {
        return Robolectric.buildActivity(TopicListActivity.class,
                new Intent().putExtra("title", "看电影").putExtra("position", 0)).setup().get();
    }

    /** The post of 小红 (10000002) under 看电影, opened from the topic list; the start has loaded the topic authors. */
    static TopicDetailActivity detail() {
        Moments.appStart();
        TopicListActivity a = topic();
        // Row 1 is the post opened; its click starts the detail screen, which is built here from
        // that same intent.
        click(row(a.findViewById(R.id.first_child_rv), 1));
        Intent i = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(TopicDetailActivity.class, i).setup().get();
    }

    /**
     * Posting goes from the list's commit button to the publish screen, which receives the topic
     * title. Afterwards the joined-topics screen lists this topic first.
     */
    @Test
    public void browseTopicPostsAndPostToTheTopic() {
        TopicListActivity a = topic();
        View first = row(a.findViewById(R.id.first_child_rv), 0);
        assertEquals("小明", text(first, R.id.name_tv));
        assertEquals("周末有没有一起去看新上映的电影的？", text(first, R.id.content_tv));
        assertEquals("# “看电影”", text(first, R.id.topic_tv));
        click(a.findViewById(R.id.commit_tv));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("看电影", i.getStringExtra("title"));
        PublishTopicActivity p = Robolectric.buildActivity(PublishTopicActivity.class, i).setup().get();
        ((EditText) p.findViewById(R.id.content_edt)).setText("我也想去");
        click(p.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("发布成功,请等待审核中", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
        HuaTiActivity h = Robolectric.buildActivity(HuaTiActivity.class, new Intent().putExtra("title", "参与的话题")).setup().get();
        assertEquals("# “看电影”", text(row(h.findViewById(R.id.huati_rv), 0), R.id.title_tv));
    }

    /**
     * The detail shows 3 likes and 0 comments, and its report button passes the author's id to the
     * report screen.
     */
    @Test
    public void viewThePostAndReportItsAuthor() {
        TopicDetailActivity d = detail();
        assertEquals("小红", text(d, R.id.name_tv));
        assertEquals(" | 女 | 22岁 | 最近活跃", text(d, R.id.age_tv));
        assertEquals("3", text(d, R.id.topicxih_tv));
        assertEquals("0", text(d, R.id.topicly_tv));
        click(d.findViewById(R.id.jb_tv));
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(Report_Activity.class.getName(), i.getComponent().getClassName());
        assertEquals("10000002", i.getStringExtra("user_id"));
    }

    /**
     * Liking follows the author: the count goes from 3 to 4 and the author id is stored under
     * attention. Unliking takes the count back to 3 and leaves the stored value empty.
     */
    @Test
    public void likeFollowsTheAuthorAndUnlikeTakesItBack() {
        TopicDetailActivity d = detail();
        click(d.findViewById(R.id.topicxih_tv));
        assertEquals("4", text(d, R.id.topicxih_tv));
        assertEquals("10000002", Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention"));
        click(d.findViewById(R.id.topicxih_tv));
        assertEquals("3", text(d, R.id.topicxih_tv));
        assertEquals("", Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention"));
    }

    /**
     * Traced: the author is already followed, so the first click unlikes, leaving 10000004 stored
     * and a count of 2. The second click likes again and gives 3.
     */
    @Test
    public void unlikeTheFirstFollowed() {
        // the first stored id has no leading comma
        Tools.setSharedPreferencesValues(AppContext.applicationContext, "attention", "10000002,10000004");
        TopicDetailActivity d = detail();
        click(d.findViewById(R.id.topicxih_tv));
        assertEquals("10000004", Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention"));
        assertEquals("2", text(d, R.id.topicxih_tv));
        click(d.findViewById(R.id.topicxih_tv));
        assertEquals("3", text(d, R.id.topicxih_tv));
    }

    /**
     * An empty comment is refused. A sent comment survives a new detail screen built from the same
     * intent, where it appears as the first row with its author and text.
     */
    @Test
    public void commentIsKeptAndShownNextTime() {
        TopicDetailActivity d = detail();
        click(d.findViewById(R.id.input_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.topi_edt)).setText("拍得真好");
        click(d.findViewById(R.id.input_send));
        // shown at once, and the input is emptied
        assertEquals("拍得真好", text(row(d.findViewById(R.id.top_rv), 0), R.id.msg_tv));
        assertEquals("", ((EditText) d.findViewById(R.id.topi_edt)).getText().toString());
        TopicDetailActivity again = Robolectric.buildActivity(TopicDetailActivity.class, d.getIntent()).setup().get();
        View c = row(again.findViewById(R.id.top_rv), 0);
        assertEquals("小明", text(c, R.id.name_tv));
        assertEquals("拍得真好", text(c, R.id.msg_tv));
    }

    /**
     * Creating checks in order: text, head picture, intro picture. Tapping the head and the first
     * grid cell each take the prepared picture. The screen closes only later, so the test waits
     * for it, and the stub URL ends up under huati.
     */
    @Test
    public void createATopicFromMyTopics() throws Exception {
        Moments.picture("a.png");
        ActivityController<HuaTiActivity> hc = Robolectric.buildActivity(HuaTiActivity.class,
                new Intent().putExtra("title", "发布的话题")).setup();
        HuaTiActivity h = hc.get();
        assertEquals(View.VISIBLE, h.findViewById(R.id.empty_tv).getVisibility());
        click(h.findViewById(R.id.activity_title_include_right_tv));
        Intent i = shadowOf(h).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), i.getComponent().getClassName());
        CreateActivity c = Robolectric.buildActivity(CreateActivity.class, i).setup().get();
        ((EditText) c.findViewById(R.id.create_edt)).setText("一起看电影");
        click(c.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        click(c.findViewById(R.id.head_iv));
        click(c.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("请上传介绍图", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = c.findViewById(R.id.phone_rv);
        click(row(grid, 0).findViewById(R.id.img_iv));
        assertEquals(2, grid.getAdapter().getItemCount());
        click(c.findViewById(R.id.activity_title_include_right_tv));
        TestApi.await(c::isFinishing);
        assertEquals("发布成功,请等待审核中", ShadowToast.getTextOfLatestToast());
        assertTrue(Tools.getSharedPreferencesValues(AppContext.applicationContext, "huati").contains("/stub/qiniu/"));
        // Resuming the my-topics list shows the new topic's row with its under-review status.
        hc.pause().resume();
        assertEquals("审核中", text(row(h.findViewById(R.id.huati_rv), 0), R.id.title_tv));
    }

    /**
     * The paper plane screen accepts the entered text, shows its success toast and closes.
     */
    @Test
    public void paperPlanePublishes() {
        ZFJActivity a = Robolectric.buildActivity(ZFJActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.evalute_edt)).setText("你好");
        click(a.findViewById(R.id.activity_title_include_right_tv));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
