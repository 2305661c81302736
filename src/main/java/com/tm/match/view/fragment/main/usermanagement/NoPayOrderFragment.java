package com.tm.match.view.fragment.main.usermanagement;

import androidx.fragment.app.Fragment;

/**
 * 订单页签：index 为打开 MainActivity 前设置的子页签序号（任务中心、系统消息设置）。
 */
public class NoPayOrderFragment extends Fragment {
    public static int index;
}
