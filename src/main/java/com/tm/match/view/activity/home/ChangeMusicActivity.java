/*
 * Lists music fetched page by page from URLs.MUSIC and marks entries whose files already sit in
 * the app's external Downloads/cutechat folder. A tap can start a download through the bound
 * DownloadService, or return a local file path with result code 11112. getMisic replaces data for
 * page 1 and appends to it for later pages. getFile then matches local file names to music ids
 * before handing the list to the adapter. The service is started and bound in initData and unbound
 * in onDestroy.
 */
package com.tm.match.view.activity.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.MusicBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.service.DownloadService;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.activity.Change_Music_Adapter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class ChangeMusicActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.music_rv)
    RecyclerView musicRv;
    /**
     * Set only once onServiceConnected delivers the binder.
     */
    private DownloadService.DownloadBinder downloadBinder;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Change_Music_Adapter adapter;
    /**
     * The next page to request, counted from 1.
     */
    private int page = 1;
    /**
     * Taken from the last successful response and gates load-more.
     */
    private boolean hasNext = true;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (DownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * A shared list that a page-1 response replaces and later pages extend; getFile and the tap
     * handler mutate it, then it goes to the adapter.
     */
    private List<MusicBean.DataBean> data;

    @Override
    public int addContentView() {
        return R.layout.changemusicactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的音乐");
        refreshFind.setOnRefreshListener(refresh -> {
            // The refresh animation ends after a fixed 1000 ms delay, whatever the request
            // outcome.
            refreshFind.finishRefresh(1000);
            page = 1;
            getMisic();
        });
        refreshFind.setOnLoadMoreListener((loadmore) -> {
            if (hasNext) {
                page = page + 1;
                getMisic();
            }
            // When hasNext is false, load-more only ends the animation.
            refreshFind.finishLoadMore();
        });
        adapter = new Change_Music_Adapter();
        musicRv.setLayoutManager(new MyLinearLayoutManager(this));
        musicRv.setAdapter(adapter);
        // Action codes: 0 starts a download, 1 returns a local file, and any other value marks the
        // entry as downloaded.
        adapter.setDownListener((postion, action) -> {
            if (action == 0) {
                // The file name is "<music_id>_<song_name>", for example "42_Rain" for id 42,
                // which getFile later splits on "_" to recover the id.
                downloadBinder.startDownload(data.get(postion).getMusic_url(), data.get(postion).getMusic_id() + "_" + data.get(postion).getSong_name());
            } else if (action == 1) {
                // The file path is returned only if getFile has set one for this entry.
                if (!Tools.isEmpty(data.get(postion).getMusic_file())) {
                    Intent i = new Intent();
                    i.putExtra("music", data.get(postion).getMusic_file());
                    setResult(11112, i);
                    finish();
                }
            } else {
                // Only the state changes here and music_file stays unset, so action 1 does nothing
                // until getFile runs again.
                data.get(postion).setMusic_state(1);
                adapter.setData(data);
            }
        });
        Intent intent = new Intent(ChangeMusicActivity.this, DownloadService.class);
        // Starting the service as well as binding keeps it running after unbindService in
        // onDestroy.
        startService(intent); // 启动服务
        bindService(intent, connection, BIND_AUTO_CREATE); // 绑定服务
        if (ContextCompat.checkSelfPermission(ChangeMusicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(ChangeMusicActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        getMisic();
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults, as on a cancelled request, is ignored; only an explicit
                // denial closes the screen.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "拒绝权限将无法使用程序", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    private void getMisic() {
        HttpParams params = new HttpParams();
        // The page is captured so the callback tests the page actually requested, even if page
        // changes before the response arrives.
        final int requestPage = page;
        params.put("page", requestPage, new boolean[0]);
        Tools.getSign(params);
        ((PostRequest) OkGo.post(URLs.MUSIC).params(params)).execute(new StringCallback() {
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(ChangeMusicActivity.this);
            }

            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // TypeToken keeps the generic BaseBean<MusicBean> type so Gson can parse the
                // nested data.
                Type type = (new TypeToken<BaseBean<MusicBean>>() {
                }).getType();
                BaseBean<MusicBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    hasNext = bean.getData().isHasNext();
                    if (requestPage == 1) {
                        data = bean.getData().getData();
                    } else {
                        // Appending needs data to have been set by an earlier page-1 response.
                        data.addAll(bean.getData().getData());
                    }
                    // Runs after every successful page so newly loaded entries are matched against
                    // local files too.
                    getFile();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the dialog is closed, and data keeps its previous contents.
                UIhelper.stopLoadingDialog();
            }
        });
    }

    void getFile() {
        File musicfiles;
        File dir = AppContext.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String musicDir = dir.getPath();
        musicfiles = new File(musicDir + "/cutechat");
        // listFiles returns null when the folder is missing, and then the list is shown with no
        // entries marked.
        File[] music = musicfiles.listFiles();
        if (music == null) {
            adapter.setData(data);
            return;
        }
        // Each entry is compared with each file, so the cost grows with entries times files.
        for (int i = 0; i < data.size(); i++) {
            for (File file : music) {
                // downloaded files are named "<music_id>_<song_name>"
                String[] pathParts = file.getPath().split("/");
                // Example: a path ending "cutechat/42_Rain.mp3" gives the last segment
                // "42_Rain.mp3", then "42", which is compared with the id as a string.
                String musicName = pathParts[pathParts.length - 1].split("_")[0];
                if (musicName.equals(String.valueOf(data.get(i).getMusic_id()))) {
                    // States are only ever set, never cleared, so an entry keeps its mark if its
                    // file disappears until the data is reloaded.
                    data.get(i).setMusic_state(1);
                    data.get(i).setMusic_file(file.getPath());
                }
            }
        }
        adapter.setData(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in initData.
        unbindService(connection);
    }
}
