/*
 * Shows a list of rooms in a RecyclerView and hands a tapped room to a RoomListener so it can be
 * joined. Each holder shows the room image, the room name, the type and the hot count. On a click,
 * a room with is_lock 1 and power 4 first opens a password popup. The room is passed to jinRoom
 * only if the typed text equals the stored password. All other rooms go straight to jinRoom with
 * an empty password. setRoomListener must be called before any row is tapped, because every join
 * path calls roomListener.
 */
package com.tm.match.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.match.R;
import com.tm.match.bean.fragment.RoomBean;
import com.tm.match.listener.RoomListener;
import com.tm.match.view.popwindows.Micriopone_Password_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Room_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the adapter's own list. setData copies new items into it, so the caller's list is
     * not shared.
     */
    private List<RoomBean.DataBean> data = new ArrayList<>();

    /**
     * Each call replaces the whole contents, and then all rows rebind.
     */
    public void setData(List<RoomBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_room_adapter, parent, false);
        return new Fragment_Room_AdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Room_AdapterHolder) holder).showFragment_Room_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The views are looked up once here with findViewById, so binding does not search the layout
     * again for each entry.
     */
    public class Fragment_Room_AdapterHolder extends RecyclerView.ViewHolder {
        TextView name_tv;
        TextView title_tv;
        TextView time_tv;
        ImageView attention_image;

        public Fragment_Room_AdapterHolder(View inflate) {
            super(inflate);
            name_tv = inflate.findViewById(R.id.name_tv);
            title_tv = inflate.findViewById(R.id.title_tv);
            time_tv = inflate.findViewById(R.id.time_tv);
            attention_image = inflate.findViewById(R.id.attention_image);
        }


        void showFragment_Room_AdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(attention_image);
            title_tv.setText(data.get(position).getRoom_name());
            // name_tv receives the room type, not a name.
            name_tv.setText(data.get(position).getType());
            // The hot count is concatenated with a suffix, so a hot value of 120 shows as "120"
            // followed by the suffix.
            time_tv.setText(data.get(position).getHot() + "人气");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only is_lock 1 counts as locked. Any other value joins directly with an
                    // empty password.
                    if (data.get(position).getIs_lock() == 1) {
                        // On a locked room, only power 4 asks for a password. Any other power
                        // joins with an empty password.
                        if (data.get(position).getPower() == 4) {
                            Micriopone_Password_Popwindows password_popwindows = new Micriopone_Password_Popwindows(itemView.getContext(), itemView);
                            password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows.PasswordListener() {
                                @Override
                                public void Onclick(String text) {
                                    // This is an exact, case-sensitive match. If the stored
                                    // password is null, equals returns false and the error toast
                                    // is shown.
                                    if (text.equals(data.get(position).getPassword())) {

                                        roomListener.jinRoom("" + data.get(position).getRoom_id(), text);
                                        // The popup is dismissed only on a match, so after a wrong
                                        // entry it stays open for another try.
                                        password_popwindows.dismiss();
                                    } else {
                                        Toast.makeText(itemView.getContext(), "密码错误", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            });
                        } else {
                            roomListener.jinRoom("" + data.get(position).getRoom_id(), "");
                        }
                    } else {
                        roomListener.jinRoom("" + data.get(position).getRoom_id(), "");
                    }

                }
            });
        }


    }

    /**
     * This is set from outside through setRoomListener. If it is still null when a row is tapped,
     * the click throws.
     */
    RoomListener roomListener;

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }
}
