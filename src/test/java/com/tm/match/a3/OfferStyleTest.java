package com.tm.match.a3;

import static com.tm.match.TestApi.click;
import static com.tm.match.a3.A3.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tm.match.R;
import com.tm.match.bean.home.CateDetailBean;
import com.tm.match.bean.home.OfferBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.view.activity.home.Offer_Style_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Offer_Style_Activity: a picked form goes back under the result code that names its source. */
@RunWith(RobolectricTestRunner.class)
public class OfferStyleTest {
    static final String FORMS = "[{\"form_id\":2,\"form_name\":\"语音开黑\"},{\"form_id\":3,\"form_name\":\"文字陪玩\"}]";

    static ShadowActivity pick(Intent i, int position) {
        Activity a = Robolectric.buildActivity(Offer_Style_Activity.class, i).setup().get();
        click(row(a.findViewById(R.id.offer_rv), position));
        return shadowOf(a);
    }

    @Test
    public void pickAFormForTheOrderScreen() {
        CateDetailBean bean = GsonHelper.gson.fromJson("{\"form\":" + FORMS + "}", CateDetailBean.class);
        ShadowActivity a = pick(new Intent().putExtra("bean", bean).putExtra("id", 1112), 1);
        assertEquals(1112, a.getResultCode());
        assertEquals("文字陪玩", ((CateDetailBean.FormBean) a.getResultIntent().getSerializableExtra("FormBean")).getForm_name());
    }

    @Test
    public void aProvidersOfferAnswers121() {
        OfferBean.RowsBean rows = GsonHelper.gson.fromJson("{\"forms\":" + FORMS + "}", OfferBean.RowsBean.class);
        ShadowActivity a = pick(new Intent().putExtra("rowsBean", rows), 0);
        assertEquals(121, a.getResultCode());
        assertEquals("语音开黑", ((OfferBean.RowsBean.FormsBean) a.getResultIntent().getSerializableExtra("FormBean")).getForm_name());
    }
}
