package com.tm.match;

import static org.junit.Assert.assertNotNull;

import com.tm.match.common.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertNotNull(AppContext.applicationContext);
    }
}
