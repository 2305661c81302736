/*
 * Robolectric tests of small shared helpers, each standing alone. ToastUtil must ignore null and
 * empty text. ImageLoader must produce the same Glide request as a direct Glide call. JsonUtils
 * must round-trip a bean and throw on truncated JSON. PinyinComparator must order friends by the
 * first pinyin letter of their names, with non-letters last.
 */
package com.tm.match.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonSyntaxException;
import com.tm.match.bean.activity.FriendBean;
import com.tm.match.bean.activity.OpenPackBean;
import com.tm.match.mobileclient_2021_11_4.learn.util.ImageLoader;
import com.tm.match.mobileclient_2021_11_4.learn.util.JsonUtils;
import com.tm.match.mobileclient_2021_11_4.learn.util.ToastUtil;
import com.tm.match.sortlist.CharacterParser;
import com.tm.match.sortlist.PinyinComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The mobileclient helpers (toasts, images, JSON) and the friend list's A–Z order. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void toastDropsEmptyMessagesAndShowsOthers() {
        ToastUtil.showToast(null);
        ToastUtil.showLong("");
        // Neither the null nor the empty message may create a toast, so no latest toast exists
        // yet.
        assertNull(ShadowToast.getLatestToast());
        ToastUtil.showToast("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        ToastUtil.showLong("网络异常");
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageLoaderHandsThePathToGlideForTheView() {
        android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ImageView shown = new ImageView(a);
        ImageView same = new ImageView(a);
        ImageLoader.loadImage(a, "file:///tmp/a.jpg", shown);
        Glide.with(a).load("file:///tmp/a.jpg").into(same);
        // Comparing the requests Glide attached to each view checks the loader's model and target
        // without any image actually loading.
        assertTrue(new DrawableImageViewTarget(shown).getRequest().isEquivalentTo(new DrawableImageViewTarget(same).getRequest()));
    }

    @Test
    public void jsonRoundTripsABeanAndRefusesMalformedText() {
        OpenPackBean bean = JsonUtils.deserialize("{\"name\":\"玫瑰\",\"num\":3}", OpenPackBean.class);
        OpenPackBean again = JsonUtils.deserialize(JsonUtils.serialize(bean), OpenPackBean.class);
        assertEquals("玫瑰", again.getName());
        assertEquals(3, again.getNum());
        // Text cut off after a key must surface as Gson's JsonSyntaxException rather than yield a
        // bean.
        assertThrows(JsonSyntaxException.class, () -> JsonUtils.deserialize("{\"name\":", OpenPackBean.class));
    }

    @Test
    public void friendsSortByPinyinInitialWithOthersLast() {
        List<FriendBean> friends = new ArrayList<>();
        for (String name : new String[]{"张三", "8号", "阿强", "Bob", "晓雪"}) {
            FriendBean f = new FriendBean();
            f.setUsername(name);
            // Each sort letter is the first pinyin letter upper-cased, or # when it is not A–Z; so
            // 8号 gets # while Bob keeps B.
            String letter = CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase();
            f.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            friends.add(f);
        }
        friends.sort(new PinyinComparator());
        List<String> order = new ArrayList<>();
        for (FriendBean f : friends) order.add(f.getSortLetters() + f.getUsername());
        // The expected order puts # after Z. Ordering by character code would put # first, since
        // it sorts before A, so this checks that the comparator ranks it last.
        assertEquals(List.of("A阿强", "BBob", "X晓雪", "Z张三", "#8号"), order);
    }
}
