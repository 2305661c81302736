/*
 * Shows the image slots of the publish screen from the list given to setList. A slot whose img is
 * empty under Tools.isEmpty shows the add_image placeholder; any other slot loads a rounded image.
 * Taps on the image report the position to PublishListener.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页的图片格：已上传的图，图片地址为空的一格显示“添加”。点任一格回调 PublishListener.Onclick(position)。
 */
public class PubushDynamicAadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ImgsBean> list = new ArrayList<>();
    private PublishListener publishListener;

    public interface PublishListener {
        void Onclick(int position);
    }

    public void setList(List<ImgsBean> list) {
        // Keeps the caller's list object and does not call notifyDataSetChanged. The caller has to
        // trigger the redraw after setting or changing the list.
        this.list = list;
    }

    public void setPublishListener(PublishListener publishListener) {
        this.publishListener = publishListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PubushDynamicAadapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pubushdynamicaadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView img_iv = ((PubushDynamicAadapterHolder) holder).img_iv;
        if (Tools.isEmpty(list.get(position).getImg())) {
            // The placeholder is set explicitly on every bind, so a recycled view doesn't keep a
            // previous photo.
            img_iv.setImageResource(R.mipmap.add_image);
        } else {
            ImageLoaderUtil.getInstance().loadRoundImage(img_iv.getContext(), list.get(position).getImg(), img_iv, 6);
        }
        // The listener sits on img_iv, not the whole item, so only taps on the image are reported.
        img_iv.setOnClickListener(v -> publishListener.Onclick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PubushDynamicAadapterHolder extends RecyclerView.ViewHolder {
        ImageView img_iv;

        public PubushDynamicAadapterHolder(View itemView) {
            super(itemView);
            img_iv = itemView.findViewById(R.id.img_iv);
        }
    }
}
