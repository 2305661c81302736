package com.tm.match.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 音乐下载服务：绑定后经 DownloadBinder.startDownload(地址, 文件名) 在子线程下载，
 * 存到外部 Download 目录下的 cutechat/文件名，完成或失败时提示。
 */
public class DownloadService extends Service {
    private final DownloadBinder binder = new DownloadBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public class DownloadBinder extends Binder {
        public void startDownload(String url, String fileName) {
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cutechat");
            dir.mkdirs();
            File file = new File(dir, fileName);
            File part = new File(dir, "." + fileName + ".part");
            new Thread(() -> {
                boolean ok = false;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    ok = part.renameTo(file);
                } catch (Exception e) {
                    part.delete();
                }
                boolean done = ok;
                handler.post(() -> Toast.makeText(DownloadService.this, done ? "下载完成" : "下载失败", Toast.LENGTH_SHORT).show());
            }).start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
