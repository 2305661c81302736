/*
 * Builds Offer_Style_Activity with a RowsBean of two forms passed as "rowsBean", then taps the
 * first row of offer_rv. The activity's result must carry code 121 and the chosen FormsBean under
 * "FormBean".
 */
package com.tm.match.order;

import static com.tm.match.TestApi.click;
import static com.tm.match.order.Orders.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tm.match.R;
import com.tm.match.bean.home.OfferBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.view.activity.home.Offer_Style_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Offer_Style_Activity: a form picked from a provider's offer goes back as 121 (the order screen's 1112: SendOrderTest). */
@RunWith(RobolectricTestRunner.class)
public class OfferStyleTest {
    /**
     * Two forms. Row 0 is expected to be form_id 2, 语音开黑, and that is the one the test checks in
     * the result.
     */
    static final String FORMS = "[{\"form_id\":2,\"form_name\":\"语音开黑\"},{\"form_id\":3,\"form_name\":\"文字陪玩\"}]";

    @Test
    public void aProvidersOfferAnswers121() {
        OfferBean.RowsBean rows = GsonHelper.gson.fromJson("{\"forms\":" + FORMS + "}", OfferBean.RowsBean.class);
        Activity o = Robolectric.buildActivity(Offer_Style_Activity.class, new Intent().putExtra("rowsBean", rows)).setup().get();
        click(row(o.findViewById(R.id.offer_rv), 0));
        // The result code and intent are read from the activity's shadow, which records what the
        // activity set as its result.
        ShadowActivity a = shadowOf(o);
        assertEquals(121, a.getResultCode());
        assertEquals("语音开黑", ((OfferBean.RowsBean.FormsBean) a.getResultIntent().getSerializableExtra("FormBean")).getForm_name());
    }
}
