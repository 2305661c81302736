/*
 * Builds NeedStyle_Activity with a skill bean of two forms: 语音, holding one gift, and 视频, holding
 * two. The test taps gift 0 of the first form, then gift 1 of the second. It then checks the
 * activity's static lists rowsBeanbl and gitlist, the second form's checkbox and the price text.
 * Each form row holds its own gift_rv, reached through the outer need_style_rv.
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.tm.match.R;
import com.tm.match.bean.usercenter.Add_Detail_Bean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.view.activity.home.NeedStyle_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** NeedStyle_Activity hosts NeedStyleAdapter: one gift of one form at a time, kept in its static lists. */
@RunWith(RobolectricTestRunner.class)
public class NeedStyleTest {
    @Test
    public void pickingAGiftSelectsOnlyItsForm() {
        Add_Detail_Bean.SkillBean bean = GsonHelper.gson.fromJson("{\"forms\":["
                + "{\"form_name\":\"语音\",\"gifts\":[{\"gift_id\":1,\"gift_name\":\"糖\",\"price\":\"10\"}]},"
                + "{\"form_name\":\"视频\",\"gifts\":[{\"gift_id\":2,\"gift_name\":\"花\",\"price\":\"30\"},"
                + "{\"gift_id\":3,\"gift_name\":\"车\",\"price\":\"99\"}]}]}", Add_Detail_Bean.SkillBean.class);
        Activity a = Robolectric.buildActivity(NeedStyle_Activity.class, new Intent().putExtra("bean", bean)).setup().get();
        View rv = a.findViewById(R.id.need_style_rv);
        click(row(row(rv, 0).findViewById(R.id.gift_rv), 0));
        click(row(row(rv, 1).findViewById(R.id.gift_rv), 1));
        // rowsBeanbl holds one flag per form. After the second tap only the second form is
        // flagged, so the first tap's choice has been cleared.
        assertEquals(List.of(false, true), NeedStyle_Activity.rowsBeanbl);
        // gitlist holds one gift position per form: -1 for the cleared first form and 1 for 车 in
        // the second.
        assertEquals(List.of(-1, 1), NeedStyle_Activity.gitlist);
        assertTrue(((CheckBox) row(rv, 1).findViewById(R.id.check_bok)).isChecked());
        // The 车 gift is priced "99" in the bean and shows as 99钻.
        assertEquals("99钻", Orders.text(row(row(rv, 1).findViewById(R.id.gift_rv), 1).findViewById(R.id.gift_num_tv)));
    }
}
