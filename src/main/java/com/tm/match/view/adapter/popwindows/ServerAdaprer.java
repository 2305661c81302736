/*
 * Lists contact rows, each showing a ServerBeam's name and account in two text views. Data enters
 * only through setList, and each row is rebuilt by binding its position to its bean.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.activity.ServerBeam;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service contacts of User_Setting_Server_Popwindows: one row per ServerBeam, its name
 * and its account.
 */
public class ServerAdaprer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list instance. setList refills it instead of replacing it, so the
     * caller's list is never held.
     */
    private List<ServerBeam> list = new ArrayList<>();

    public void setList(List<ServerBeam> list) {
        // Clearing first means the rows shown are exactly the new list, with nothing left over. A
        // null argument throws at addAll.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerAdaprerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ServerAdaprerHolder) holder).showServerAdaprerHolder(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ServerAdaprerHolder extends RecyclerView.ViewHolder {
        TextView server_name_tv;
        TextView server_value_tv;

        public ServerAdaprerHolder(@NonNull View itemView) {
            super(itemView);
            server_name_tv = itemView.findViewById(R.id.server_name_tv);
            server_value_tv = itemView.findViewById(R.id.server_value_tv);
        }

        /**
         * Sets both fields on every bind, so a recycled row never keeps the previous bean's text.
         */
        void showServerAdaprerHolder(ServerBeam bean) {
            server_name_tv.setText(bean.getName());
            server_value_tv.setText(bean.getAccount());
        }
    }
}
