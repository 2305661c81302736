/*
 * Keeps its own list of HeleBean entries, which setHeleBeans replaces in full before redrawing.
 * Each bind sets the icon from a resource id, the title and the content, plus a click that starts
 * Help_Detail_Activity. The intent carries no extras, so every tile opens the detail screen in the
 * same way.
 */
package com.tm.match.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.HeleBean;
import com.tm.match.view.activity.user.Help_Detail_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The help topic tiles of Help_Activity (icon, title, summary); a tap opens the help page
 * (Help_Detail_Activity).
 */
public class Help_Bottom_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setHeleBeans clears it and adds all the given entries, so the caller's
     * list reference is not kept.
     */
    private List<HeleBean> heleBeans = new ArrayList<>();

    public void setHeleBeans(List<HeleBean> heleBeans) {
        this.heleBeans.clear();
        this.heleBeans.addAll(heleBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Help_Bottom_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_bottom_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Help_Bottom_AdapterHolder) holder).showHelp_Bottom_AdapterHolder(heleBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return heleBeans.size();
    }

    public class Help_Bottom_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView help_iv;
        TextView help_title_tv;
        TextView help_content_tv;

        public Help_Bottom_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            help_iv = itemView.findViewById(R.id.help_iv);
            help_title_tv = itemView.findViewById(R.id.help_title_tv);
            help_content_tv = itemView.findViewById(R.id.help_content_tv);
        }

        void showHelp_Bottom_AdapterHolder(HeleBean bean) {
            // getImage is used as a drawable resource id through setImageResource, not as a URL.
            help_iv.setImageResource(bean.getImage());
            help_title_tv.setText(bean.getTitle());
            help_content_tv.setText(bean.getContent());
            // Built the same way for every tile; nothing from the bean goes into the intent.
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Help_Detail_Activity.class)));
        }
    }
}
