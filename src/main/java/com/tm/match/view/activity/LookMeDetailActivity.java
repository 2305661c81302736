/*
 * Shows the rows of a LookMeBean.DataDTO, passed in the "Rows" extra, in a two-column grid.
 * Tapping a cell opens UserInfoActivity for that row's user_id. If the stored "is_pay" flag is 0,
 * a WalkPopWiondow appears instead, and its type 2 callback opens Login_Pay_Activity.
 */
package com.tm.match.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.bean.usercenter.LookMeBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.UserInfoActivity;
import com.tm.match.view.activity.login.Login_Pay_Activity;
import com.tm.match.view.adapter.LookMeDetailAdapter;
import com.tm.match.view.popwindows.WalkPopWiondow;

public class LookMeDetailActivity extends BaseActivity {
    @BindView(R.id.alllike_rv)
    RecyclerView alllike_rv;
    LookMeDetailAdapter adapter;
    LookMeBean.DataDTO dataDTO;
    @BindView(R.id.alllike_layout)
    LinearLayout alllike_layout;

    @Override
    public int addContentView() {
        return R.layout.alllikeactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();//设置状态栏字体
        // The extra must be present; a null value makes the getRows call two lines below throw.
        dataDTO = (LookMeBean.DataDTO) getIntent().getSerializableExtra("Rows");
        alllike_rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LookMeDetailAdapter(dataDTO.getRows());
        alllike_rv.setAdapter(adapter);

        adapter.setChildListener(position -> {
            // A missing preference reads as 0, so it is treated like an unpaid account.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                new WalkPopWiondow(LookMeDetailActivity.this, alllike_layout).setTg_listener(type -> {
                    if (type == 2) {
                        startActivity(new Intent(LookMeDetailActivity.this, Login_Pay_Activity.class));
                    }
                });
                // Stops here, so the profile never opens while the flag is 0.
                return;
            }

            // position indexes the same rows list that was handed to the adapter.
            startActivity(new Intent(LookMeDetailActivity.this, UserInfoActivity.class).putExtra("user_id", dataDTO.getRows().get(position).getUser_id()));

        });


    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        finish();
    }
}
