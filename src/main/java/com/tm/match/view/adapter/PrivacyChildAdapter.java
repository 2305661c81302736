/*
 * Lists entries with a rounded logo (radius 20), a title, a brief, a member count with a trailing
 * "+" and a tag. One specific brief value is replaced by a longer label. A row click calls
 * RecycleListener.onclick with no position, so the listener cannot tell which row was tapped.
 */
package com.tm.match.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.match.R;
import com.tm.match.bean.PrivacyBean;
import com.tm.match.listener.RecycleListener;
import com.tm.match.utils.ImageLoaderUtil;

import java.util.List;

public class PrivacyChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, so the caller must call notifyDataSetChanged after changing
     * it.
     */
    private final List<PrivacyBean.Data> data;

    private RecycleListener recycleListener;

    public PrivacyChildAdapter(List<PrivacyBean.Data> data) {
        this.data=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrivacyChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.privacychildadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PrivacyChildAdapterHolder)holder).showPrivacyChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PrivacyChildAdapterHolder extends RecyclerView.ViewHolder{
        ImageView head_iv;
        TextView name_tv;
        TextView sign_tv;
        TextView per_num_tv;
        TextView price_tv;
        public PrivacyChildAdapterHolder(View itemView) {
            super(itemView);
            head_iv=itemView.findViewById(R.id.head_iv);
            name_tv=itemView.findViewById(R.id.name_tv);
            sign_tv=itemView.findViewById(R.id.sign_tv);
            per_num_tv=itemView.findViewById(R.id.per_num_tv);
            price_tv=itemView.findViewById(R.id.price_tv);
        }

        void showPrivacyChildAdapterHolder(int i){
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),data.get(i).getLogo(),head_iv,20);
            name_tv.setText(data.get(i).getTitle());
            // The brief must be non-null, since equals is called on it rather than on the literal.
            if(data.get(i).getBrief().equals("限免")){
                sign_tv.setText("限时免费");
            }else{
                sign_tv.setText(data.get(i).getBrief());
            }
            // Builds a prefix label, then the count, then "+"; a count of 30 ends in "30+".
            per_num_tv.setText("成员"+data.get(i).getNums()+"+");
            price_tv.setText(data.get(i).getTag());

            itemView.setOnClickListener(v->{

                // setRecycleListener must be called before any tap, since the listener is used
                // without a null check.
                recycleListener.onclick();
            });



        }
    }

    public void setRecycleListener(RecycleListener groupapi) {
        recycleListener=groupapi;
    }
}
