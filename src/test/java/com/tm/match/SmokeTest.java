package com.tm.match;

import static org.junit.Assert.assertEquals;

import com.tm.match.common.api.URLs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void endpointsPointAtTheTestStandIn() {
        TestApi.start();
        assertEquals(System.getProperty("tm.api.base") + "api/LOGIN", URLs.LOGIN);
    }
}
