/*
 * Fixed grid of topic tiles; each tile has a cover image, a translucent overlay and a title. Each
 * tile is sized from the screen width. Its picture and title come from a switch on its adapter
 * position, not from a data list. Tapping a tile opens TopicListActivity with the tile's title and
 * position. TopicListFragment.newInstance takes those same two values, and the position later
 * becomes the page number.
 */
package com.tm.match.view.activity.newActivity.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.textpic.ScreenUtil;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.newActivity.TopicListActivity;

public class Home_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Home_Child_AdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Home_Child_AdapterViewHolder viewHolder = (Home_Child_AdapterViewHolder) holder;
        viewHolder.showHome_Child_AdapterViewHolder(position);
    }

    @Override
    public int getItemCount() {
        // Hard-coded count, so only positions 0 to 5 are bound.
        return 6;
    }

    public class Home_Child_AdapterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Despite its name, this is an ImageView that shows the topic cover picture.
         */
        ImageView video_rv;
        ImageView video_iv;
        TextView title_tv;


        public Home_Child_AdapterViewHolder(View itemView) {
            super(itemView);
            video_rv = itemView.findViewById(R.id.video_rv);
            title_tv = itemView.findViewById(R.id.title_tv);
            video_iv = itemView.findViewById(R.id.video_iv);
        }

        /**
         * Sizes are recomputed from the screen width on every bind, so recycled views always get
         * the same dimensions.
         */
        void showHome_Child_AdapterViewHolder(int position) {
            ViewGroup.LayoutParams params =  video_rv.getLayoutParams();
            // Three tiles per row with 23 px taken off each; a 1080 px wide screen gives 360 - 23
            // = 337 px.
            params.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 23;
            // Height derives from width too: 1080 / 4 - 70 = 200 px on a 1080 px screen.
            params.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 4 - 70;
            video_rv.setLayoutParams(params);
            // The overlay gets exactly the same size as the cover so it lies fully over it.
            ViewGroup.LayoutParams params2 =  video_iv.getLayoutParams();
            params2.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 23;
            params2.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 4 - 70;
            video_iv.setLayoutParams(params2);
            // Fills the overlay with the translucent color, using the same corner value of 6 as
            // the covers.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.color.translucence, video_iv, 6);

            // Positions 4 and 5 use the huati_6 and huati_7 images, so the image suffix does not
            // match position + 1 from there on.
            switch (position) {
                case 0:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_1, video_rv, 6);
                    title_tv.setText("看电影");
                    break;
                case 1:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_2, video_rv, 6);
                    title_tv.setText("健身");
                    break;
                case 2:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_3, video_rv, 6);
                    title_tv.setText("蹦迪");
                    break;
                case 3:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_4, video_rv, 6);
                    title_tv.setText("游戏开黑");
                    break;
                case 4:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_6, video_rv, 6);
                    title_tv.setText("喝一杯");
                    break;
                case 5:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_7, video_rv, 6);
                    title_tv.setText("美食");
                    break;
                case 6:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_5, video_rv, 6);
                    title_tv.setText("旅行");
                    break;
            }
            // The title is read back from the TextView after the switch has set it, so the extra
            // matches the shown label; the position is passed on as "position".
            itemView.setOnClickListener(v->
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), TopicListActivity.class)
                            .putExtra("title",title_tv.getText().toString()).putExtra("position",position)));

        }


    }
}
