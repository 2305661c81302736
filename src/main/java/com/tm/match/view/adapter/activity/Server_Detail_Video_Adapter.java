/*
 * Shows one video in a RecyclerView that always has exactly one row. setVideo stores the video
 * address and the thumbnail image address. When the row is bound, the holder builds a fresh player
 * controller and config, and loads the thumbnail into the controller's thumb view with a white
 * placeholder and error image. It then gives the player its config, the video address, an empty
 * title and the controller.
 */
package com.tm.match.view.adapter.activity;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.match.R;

public class Server_Detail_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String video, video_img;

    /**
     * Only stores the two values and does not notify the adapter, so it must be called before the
     * row is bound, or the row will not pick them up until it is rebound.
     */
    public void setVideo(String video, String video_img) {
        this.video = video;
        this.video_img = video_img;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Detail_Video_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Server_Detail_Video_AdapterHolder viewHolder = (Server_Detail_Video_AdapterHolder) holder;
        viewHolder.showServer_Detail_Video_AdapterHolder();
    }

    @Override
    public int getItemCount() {
        // One row whether or not setVideo has been called.
        return 1;
    }

    public class Server_Detail_Video_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_player)
        IjkVideoView video_player;
        private StandardVideoController controller;
        private PlayerConfig playerConfig;

        public Server_Detail_Video_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showServer_Detail_Video_AdapterHolder() {
            DisplayMetrics dm = itemView.getResources().getDisplayMetrics();
            int winWidth = dm.widthPixels;
            // A new controller and config are made on every bind, so each binding replaces the
            // ones set on the player by the previous binding.
            controller = new StandardVideoController(itemView.getContext());
            playerConfig = new PlayerConfig.Builder()
                    .addToPlayerManager()
                    .build();
            Glide.with(itemView.getContext())
                    .applyDefaultRequestOptions(
                            new RequestOptions()
                                    .placeholder(android.R.color.white)
                                    .error(android.R.color.white)
                    ).load(video_img).into(controller.getThumb());
            video_player.setPlayerConfig(playerConfig);
            video_player.setUrl(video);
            video_player.setTitle("");
            video_player.setVideoController(controller);
        }
    }
}
