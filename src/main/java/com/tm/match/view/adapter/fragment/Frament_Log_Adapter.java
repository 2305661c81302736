/*
 * Shows log entries as rows, each with a time and up to four text pieces cut out of the entry's
 * content. setData replaces the list, and onBindViewHolder passes the position to the holder. On
 * each bind the holder splits the content on the marker "<tag>" and puts pieces 1 to 4 into the
 * manager-name, action, user-name and kick fields.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.bean.fragment.LogBean;

import java.util.ArrayList;
import java.util.List;

public class Frament_Log_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by setData, which copies the caller's list into it.
     */
    private List<LogBean.DataBean> data = new ArrayList<>();

    public void setData(List<LogBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frament_log_adapter, parent, false);
        return new Frament_Log_AdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Frament_Log_AdapterHolder logAdapterHolder = (Frament_Log_AdapterHolder) holder;
        logAdapterHolder.showFrament_Log_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Frament_Log_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_user_name_tv)
        TextView manageUserNameTv;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.kick_tv)
        TextView kickTv;
        @BindView(R.id.log_layout)
        LinearLayout logLayout;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.do_tv)
        TextView do_tv;

        public Frament_Log_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFrament_Log_AdapterHolder(final int position) {
            timeTv.setText(data.get(position).getCreate_time());
            // Text before the first marker lands in words[0] and is never shown. For example,
            // "x<tag>A<tag>removed<tag>B<tag>out" yields five pieces and fills all four fields,
            // while "x<tag>A" fills only the first. String.split drops trailing empty pieces, so
            // "x<tag>A<tag>" also yields two.
            String[] words=data.get(position).getContent().split("<tag>");
            // All four fields are cleared before filling, so a recycled row does not keep pieces
            // from a longer earlier entry.
            manageUserNameTv.setText("");
            do_tv.setText("");
            userNameTv.setText("");
            kickTv.setText("");
            // Each check guards its own index, so content with no marker at all leaves every field
            // empty.
            if (words.length>=2){
                manageUserNameTv.setText(""+words[1]);
            }
            if (words.length>=3){
                do_tv.setText(""+words[2]);
            }
            if (words.length>=4){
                userNameTv.setText(""+words[3]);
            }
            if (words.length>=5){
                kickTv.setText(""+words[4]);
            }

        }
    }
}
