/*
 * Shows a skill's media as a row of square thumbnails, with a play overlay on video items. Tapping
 * a video opens the player with its source and cover image. Tapping any other item opens the image
 * viewer with every "img" item in the list. setItems copies the data into the adapter's own list,
 * and each holder reads that shared list by position, both when it binds and when it is clicked.
 * Every thumbnail's size depends on the total item count, so a change in count affects every row.
 */
package com.tm.match.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.home.SkillDetailBean;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.textpic.ScreenUtil;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.view.activity.home.Big_Image_Activity;
import com.tm.match.view.activity.home.VideoPlay_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Server_Im_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list. setItems replaces its contents rather than the reference, so later
     * changes to the caller's list do not reach the adapter.
     */
    private List<SkillDetailBean.Items> items = new ArrayList<>();

    /**
     * An empty list clears every row.
     */
    public void setItems(List<SkillDetailBean.Items> items) {
        this.items.clear();
        this.items.addAll(items);
        // A full refresh is needed rather than a ranged one, because the size branch in binding
        // depends on items.size() and so changes for every row when the count crosses three.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Server_Im_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_im_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Server_Im_AdapterHolder) holder).showServer_Im_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Server_Im_AdapterHolder extends RecyclerView.ViewHolder {
        /**
         * The overlay, shown only for video items. It is given the same size as the thumbnail so
         * that it covers the thumbnail exactly.
         */
        ImageView video_iv;
        /**
         * Receives the rounded thumbnail image.
         */
        ImageView video_rv;

        public Server_Im_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_iv = itemView.findViewById(R.id.video_iv);
            video_rv = itemView.findViewById(R.id.video_rv);
        }

        void showServer_Im_AdapterHolder(int position) {

            // The loader draws the item's img URL with rounded corners, using the last argument,
            // 4, as the rounding value.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), items.get(position).getImg(), video_rv, 4);
            // This is an exact, case-sensitive match on "video". Any other type hides the overlay
            // and takes the non-video path on click.
            if (items.get(position).getType().equals("video")) {
                video_iv.setVisibility(View.VISIBLE);
            } else {
                video_iv.setVisibility(View.GONE);
            }

            // With more than three items, the minimum width of the gd mipmap is reserved before
            // splitting the screen into thirds. For example, on a 1080 px screen with a 60 px
            // drawable, (1080 - 60) / 3 - 50 = 290 px. With three or fewer items the size is 1080
            // / 3 - 40 = 320 px. Both use integer division.
            if (items.size() > 3) {
                ViewGroup.LayoutParams layoutParams = video_rv.getLayoutParams();
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.gd);
                layoutParams.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable.getMinimumWidth()) / 3 - 50;
                layoutParams.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable.getMinimumWidth()) / 3 - 50;
                video_rv.setLayoutParams(layoutParams);

                // The overlay repeats the same calculation so that it stays exactly over the
                // thumbnail.
                ViewGroup.LayoutParams layoutParams1 = video_iv.getLayoutParams();
                Drawable drawable1 = itemView.getResources().getDrawable(R.mipmap.gd);
                layoutParams1.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable1.getMinimumWidth()) / 3 - 50;
                layoutParams1.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawable1.getMinimumWidth()) / 3 - 50;
                video_iv.setLayoutParams(layoutParams1);
            } else {
                // With three or fewer items, no width is reserved for the drawable.
                ViewGroup.LayoutParams layoutParams = video_rv.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                video_rv.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = video_iv.getLayoutParams();
                layoutParams1.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                layoutParams1.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                video_iv.setLayoutParams(layoutParams1);
            }


          // The listener is set again on every bind, which replaces the one left by the row's
          // previous position when the view is recycled.
          itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (items.get(position).getType().equals("video")) {
                      Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                      Bundle bundle = new Bundle();
                      // Both values go into a Bundle stored under the "video" extra key, not as
                      // top-level extras. The player must read them from that bundle.
                      bundle.putString("video", items.get(position).getSrc());
                      bundle.putString("video_img", items.get(position).getImg());
                      intent.putExtra("video", bundle);
                      itemView.getContext().startActivity(intent);
                  } else {
                      // Only items whose type is exactly "img" are collected, so video items and
                      // other types are left out. For example, with [img A, video V, img B],
                      // tapping B gives [A bid -1, B bid 1]. Bid 1 marks the tapped image.
                      List<ImgsBean> imgsBeans = new ArrayList<>();
                      for(int i=0;i<items.size();i++){
                          if(items.get(i).getType().equals("img")){
                              ImgsBean imgsBean = new ImgsBean();
                              imgsBean.setImg(items.get(i).getImg());
                              if(position==i){
                                  imgsBean.setBid(1);
                              }else{
                                  imgsBean.setBid(-1);
                              }
                              imgsBeans.add(imgsBean);
                          }
                      }
                      // The list is passed cast as Serializable, which selects the Serializable
                      // putExtra overload. The ArrayList itself implements Serializable.
                      itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgsBeans));

                  }

              }
          });
        }
    }
}
