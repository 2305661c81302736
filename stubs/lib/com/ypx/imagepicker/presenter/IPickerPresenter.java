// Stand-in for the image picker's presenter type (com.ypx.imagepicker), written from the project's
// calls only: the project's utils.WeChatPresenter implements it and hands it to
// ImagePicker.withMulti. The stand-in picker shows no UI, so it asks the presenter nothing.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
