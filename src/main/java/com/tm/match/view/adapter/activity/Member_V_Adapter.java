/*
 * Lists membership perks, one row per integer code from 1 to 10. setIntegerList copies the codes,
 * stores a purchase level in buynum, then refreshes. setSpeed only stores the speed text, so it
 * appears only in rows bound after the next refresh. Binding maps each code to a fixed icon and
 * two fixed texts. The speed is inserted into code 2, and the figure in code 9 is picked from
 * buynum.
 */
package com.tm.match.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.match.R;

import java.util.ArrayList;
import java.util.List;

public class Member_V_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Text inserted into both labels of the code-2 row; it is empty by default, so that row shows
     * its fixed words with nothing between them.
     */
    private String speed="";
    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Purchase level read only by the code-9 row; it is 1 until setIntegerList supplies a value.
     */
    private int buynum =1;
    /**
     * Perk codes in display order; duplicate codes give duplicate rows.
     */
    List<Integer> integerList = new ArrayList<>();

    /**
     * The codes and buy_num are replaced together before the single refresh, so every rebound row
     * sees the new level.
     */
    public void setIntegerList(List<Integer> integerList,int buy_num) {
        this.integerList.clear();
        this.integerList.addAll(integerList);
        this.buynum = buy_num;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_b_adapter, parent, false);

        return new Member_V_AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Member_V_AdapterHolder member_v_adapterHolder = (Member_V_AdapterHolder) holder;
        // The holder receives only the code, not the position, so its content depends only on the
        // code, buynum and speed.
        member_v_adapterHolder.showMember_V_AdapterHolder(integerList.get(position));
    }

    @Override
    public int getItemCount() {
        return integerList.size();
    }

    public class Member_V_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.sf_tv)
        TextView sfTv;
        @BindView(R.id.miashu_tv)
        TextView miashuTv;

         void showMember_V_AdapterHolder(int i){
             // The old image is cleared first, so a recycled row whose code is outside 1..10 shows
             // no icon. Its two texts are not touched in that case.
             titleIv.setImageDrawable(null);
             switch (i){
                 case 1:
                     titleIv.setImageResource(R.mipmap.icon_gzxz);
                     sfTv.setText("全站爵位勋章");
                     miashuTv.setText("全站彰显尊贵地位");
                     break;
                 case 2:
                     titleIv.setImageResource(R.mipmap.icon_vipjs);
                     sfTv.setText("VIP加速"+speed+"倍");
                     miashuTv.setText("开通期间持续加速"+speed+"倍");
                     break;
                 case 3:
                     titleIv.setImageResource(R.mipmap.icon_zsf);
                     sfTv.setText("专属房间");
                     miashuTv.setText("任意爵位可开启");
                     break;
                 case 4:
                     titleIv.setImageResource(R.mipmap.icon_welcome);
                     sfTv.setText("进场欢迎");
                     miashuTv.setText("大厅专属欢迎");
                     break;
                 case 5:
                     titleIv.setImageResource(R.mipmap.icon_cjjz);
                     sfTv.setText("创建家族");
                     miashuTv.setText("爵位专属开放群组");
                     break;
                 case 6:
                     titleIv.setImageResource(R.mipmap.icon_bdys);
                     sfTv.setText("榜单隐身");
                     miashuTv.setText("乐哉房间榜单里隐身");
                     break;
                 case 7:
                     titleIv.setImageResource(R.mipmap.icon_laba);
                     sfTv.setText("全区喇叭");
                     miashuTv.setText("大额打赏全区提醒");
                     break;
                 case 8:
                     titleIv.setImageResource(R.mipmap.icon_fbt);
                     sfTv.setText("防被踢");
                     miashuTv.setText("无法被房管踢出房间");
                     break;
                 case 9:
                     titleIv.setImageResource(R.mipmap.icon_rqjc);
                     sfTv.setText("人气进场");
                     // buynum 3 selects the 200 text, 4 selects the 500 text, and every other
                     // value, including the default 1, selects the 1000 text.
                     if (buynum==3){
                         miashuTv.setText("进场时厅人气立涨200");
                     }else  if (buynum==4){
                         miashuTv.setText("进场时厅人气立涨500");
                     }else {
                         miashuTv.setText("进场时厅人气立涨1000");
                     }
                     break;
                 case 10:
                     titleIv.setImageResource(R.mipmap.icon_dtys);
                     sfTv.setText("大厅隐身");
                     miashuTv.setText("可隐身进入大厅");
                     break;
             }
        }

        public Member_V_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
