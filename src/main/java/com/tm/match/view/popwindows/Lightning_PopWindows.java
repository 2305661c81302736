package com.tm.match.view.popwindows;

import android.widget.PopupWindow;

/**
 * 派单页的闪电派单弹窗（派单页只声明了它的字段，不创建它）。
 */
public class Lightning_PopWindows extends PopupWindow {
}
