/*
 * Lists songs from a copy of the caller's list, with one action button per row whose label and
 * behavior depend on whether the song is downloaded. The download state is read at bind time and
 * captured in the click lambda. A row therefore shows and acts on the state it had when last
 * bound, and a new state appears only after the list is refreshed.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐列表：歌名与一个按钮。未下载（music_state 0）显示“下载”，点它交出动作 0（开始下载）再交出动作 2
 * （记为已下载）；已下载显示“使用”，点它交出动作 1（使用本地文件）。
 */
public class Change_Music_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setData replaces this with a new ArrayList, so later changes to the caller's list do not
     * reach the rows.
     */
    private List<MusicBean.DataBean> data = new ArrayList<>();
    DownListener downListener;

    public void setData(List<MusicBean.DataBean> data) {
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void setDownListener(DownListener downListener) {
        this.downListener = downListener;
    }

    public interface DownListener {
        void onclick(int postion, int action);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_music_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // Only state 1 counts as downloaded. Any other value, not only 0, shows 下载.
        boolean downloaded = data.get(position).getMusic_state() == 1;
        h.song_name_tv.setText(data.get(position).getSong_name());
        h.down_tv.setText(downloaded ? "使用" : "下载");
        h.down_tv.setOnClickListener(v -> {
            if (downloaded) {
                // Neither branch null-checks the listener, so it must be set before a tap.
                downListener.onclick(position, 1);
            } else {
                // One tap fires two callbacks in order: 0 first, then 2. The listener sees the
                // start request before the downloaded mark.
                downListener.onclick(position, 0);
                downListener.onclick(position, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView song_name_tv, down_tv;

        Holder(@NonNull View itemView) {
            super(itemView);
            song_name_tv = itemView.findViewById(R.id.song_name_tv);
            down_tv = itemView.findViewById(R.id.down_tv);
        }
    }
}
