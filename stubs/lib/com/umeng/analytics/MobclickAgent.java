// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), written from the project's calls
// only; each call does nothing. The served com.umeng.umsdk:analytics:8.0.0 jar can't be used: its
// MobclickAgent needs Umeng's common SDK (com.umeng.commonsdk), which that jar neither holds nor
// declares, so onResume fails with NoClassDefFoundError; with the served common SDK
// (com.umeng.umsdk:common:2.0.0) added, its classes fail the JVM's bytecode verifier (VerifyError:
// "Expecting a stackmap frame"). Both checked under Robolectric.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
