/*
 * An Android Service whose onBind returns null, so it can be started and stopped but gives clients
 * no binder.
 */
package com.tm.match.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 红包后台服务（在清单中声明）：退出登录时被停止；它运行时注销账号会经 EventBus 发出红包消息。
 */
public class MyRed_Service extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
