/*
 * Shows one web page under the shared title bar. The caller's "title" extra sets the heading. When
 * that extra is empty, onReceivedTitle fills the heading with each page's own title as pages load.
 */
package com.tm.match.view.activity.home;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.Tools;

/**
 * 网页：extra "url"（横幅链接或 file:///android_asset/ 下的协议页），"title"（没有时用网页标题）。
 */
public class WebViewActivity extends BaseActivity {
    ImageView activity_title_include_left_iv;
    TextView activity_title_include_center_tv;
    WebView web_view;

    @Override
    public int addContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activity_title_include_left_iv = findViewById(R.id.activity_title_include_left_iv);
        activity_title_include_center_tv = findViewById(R.id.activity_title_include_center_tv);
        web_view = findViewById(R.id.web_view);
        // Declared final so the chrome client below can test it. It is read once and never
        // changes.
        final String title = getIntent().getStringExtra("title");
        activity_title_include_center_tv.setText(Tools.isEmpty(title) ? "" : title);
        activity_title_include_left_iv.setOnClickListener(v -> finish());
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // When the caller gave a title, page titles are ignored, so navigating to other
                // pages never overwrites it.
                if (Tools.isEmpty(title)) {
                    activity_title_include_center_tv.setText(pageTitle);
                }
            }
        });
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
