/*
 * Shows three fixed guard tiers in a popup list, each with a name, a price per unit taken from the
 * GuardBean, the shared avatar, and a selected or unselected picture. The item count is always 3,
 * whatever data is passed. setGuardBeanBaseBean must run before the first bind because every bind
 * reads the bean's prices. The caller marks the chosen tier through setOnClockItem, which redraws
 * all rows so that only that tier shows its selected picture. A tap only reports its position
 * through onitemCheck and does not change the selection here.
 */
package com.tm.match.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.activity.GuardBean;
import com.tm.match.utils.Tools;

import java.util.List;

public class Guard_Popwindow_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the three tier prices and the unit. It stays null until setGuardBeanBaseBean is
     * called.
     */
    GuardBean guardBeanBaseBean;
    /**
     * Position of the highlighted tier, 0 to 2. It starts on the first tier.
     */
    private int onClockItem = 0;
    List<Integer> data;

    /**
     * Avatar url drawn on all three tiers.
     */
    String url;
    OnitemCheck onitemCheck;

    public void setOnitemCheck(OnitemCheck onitemCheck) {
        this.onitemCheck = onitemCheck;
    }

    public interface OnitemCheck {
        void itemCheck(int i);
    }

    public void setGuardBeanBaseBean(GuardBean listBaseBean, List<Integer> data) {
        guardBeanBaseBean = listBaseBean;
        this.data = data;
        notifyDataSetChanged();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Guard_Popwindow_Adapter() {

    }

    /**
     * Redraws every row so that the old tier loses its highlight and the new one gains it.
     */
    public void setOnClockItem(int onClockItem) {
        this.onClockItem = onClockItem;
        notifyDataSetChanged();//刷新
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Guard_Popwindow_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.guard_popwindow_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Guard_Popwindow_AdapterHolder) holder).showGuard_Popwindow_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at three, matching the three cases handled in the bind.
        return 3;
    }

    public class Guard_Popwindow_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView guard_iv;
        ImageView guard_iv1;
        ImageView online_image;
        TextView name_tv;
        TextView price_tv;

        public Guard_Popwindow_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            guard_iv = itemView.findViewById(R.id.guard_iv);
            guard_iv1 = itemView.findViewById(R.id.guard_iv1);
            online_image = itemView.findViewById(R.id.online_image);
            name_tv = itemView.findViewById(R.id.name_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
        }

        void showGuard_Popwindow_AdapterHolder(int position) {
            // position 选中的图片
            guard_iv.setVisibility(View.GONE);
            guard_iv1.setVisibility(View.VISIBLE);

            // Each tier has a selected picture in guard_iv and a plain picture in guard_iv1;
            // visibility decides which one shows.
            switch (position) {
                case 0:
                    guard_iv.setImageResource(R.mipmap.xmx_selected);
                    guard_iv1.setImageResource(R.mipmap.xmx);
                    break;
                case 1:
                    guard_iv.setImageResource(R.mipmap.xtx_selected);
                    guard_iv1.setImageResource(R.mipmap.xtx);
                    break;
                case 2:
                    guard_iv.setImageResource(R.mipmap.cp_selected);
                    guard_iv1.setImageResource(R.mipmap.cp);
                    break;
                default:
                    break;
            }


            guard_iv.setVisibility(View.GONE);
            guard_iv1.setVisibility(View.VISIBLE);
            // Example: with onClockItem 1, row 1 shows guard_iv, the selected picture, while rows
            // 0 and 2 keep guard_iv1.
            if (position == onClockItem) {
                guard_iv.setVisibility(View.VISIBLE);
                guard_iv1.setVisibility(View.GONE);
            }
            if (position == 0) {
                name_tv.setText("小萌新");
                // Price text is the tier value, "钻", a slash and the bean's unit; for example, a
                // value of 10 and a unit X gives "10钻/X".
                price_tv.setText(guardBeanBaseBean.getGuard_1() + "钻" + "/" + guardBeanBaseBean.getUnit());
            } else if (position == 1) {
                name_tv.setText("小甜心");
                price_tv.setText(guardBeanBaseBean.getGuard_2() + "钻" + "/" + guardBeanBaseBean.getUnit());
            } else if (position == 2) {
                name_tv.setText("CP");
                price_tv.setText(guardBeanBaseBean.getGuard_3() + "钻" + "/" + guardBeanBaseBean.getUnit());
            }

            // The avatar loads only when Tools.isEmpty reports the url as not empty; otherwise the
            // image view keeps whatever it showed before.
            if (!Tools.isEmpty(url)) {
                Glide.with(itemView.getContext()).load(url).into(online_image);
            }

            // The listener captures this row's position and is called with no null check, so
            // setOnitemCheck must run before rows can be tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onitemCheck.itemCheck(position);
                }
            });
        }
    }
}
