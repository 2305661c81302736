package com.tm.match.utils;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 选图器的 presenter（微信样式），交给 ImagePicker.withMulti。
 */
public class WeChatPresenter implements IPickerPresenter {
}
