package com.tm.match.view.activity.user;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.view.popwindows.MinePopwindows;

import java.util.Arrays;

/**
 * My wallet (TaskCenterActivity's 提现; extra "id": the identity state UserInfo.getID() as text,
 * above 0 when verified). Leads to withdrawal (only with a verified identity, as in
 * User_Setting_Activity), to my records (Income_Detail_Activity) and income statistics
 * (Income_Statistics_Activity), and explains withdrawals (MinePopwindows).
 */
public class Wallet_Activity extends BaseActivity {
    LinearLayout wallet_layout;

    @Override
    public int addContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("我的钱包");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        wallet_layout = findViewById(R.id.wallet_layout);
        findViewById(R.id.wallet_withdraw_tv).setOnClickListener(v -> {
            String id = getIntent().getStringExtra("id");
            if (id == null || !id.matches("\\d+") || Integer.parseInt(id) <= 0) {
                Toast.makeText(this, "请先认证身份", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, Withdraw_Activity.class));
        });
        findViewById(R.id.wallet_detail_tv).setOnClickListener(v -> startActivity(new Intent(this, Income_Detail_Activity.class)));
        findViewById(R.id.wallet_statistics_tv).setOnClickListener(v -> startActivity(new Intent(this, Income_Statistics_Activity.class)));
        findViewById(R.id.wallet_explain_tv).setOnClickListener(v -> new MinePopwindows(this, wallet_layout,
                Arrays.asList("1. 提现前请先完成身份认证", "2. 提现到已绑定的支付宝或银行卡", "3. 提现申请审核通过后1-3个工作日到账"), 3));
    }
}
