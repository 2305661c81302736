/*
 * Attaches the four views of a video row to a UserSetting_Video_Adapter holder and later detaches
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's name and
 * runs its constructor. unbind undoes that once.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding implements Unbinder {
  private UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target;

  public UserSetting_Video_Adapter$UserSetting_Video_AdapterHolder_ViewBinding(UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under the row's root view and casts it to the stated type.
    // A missing id makes ButterKnife throw, and the quoted field name goes into that error
    // message.
    target.cover_image = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'cover_image'", ImageView.class);
    target.play_iv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'play_iv'", ImageView.class);
    target.cover_bc_image = Utils.findRequiredViewAsType(source, R.id.cover_bc_image, "field 'cover_bc_image'", ImageView.class);
    target.video_num_tv = Utils.findRequiredViewAsType(source, R.id.video_num_tv, "field 'video_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSetting_Video_Adapter.UserSetting_Video_AdapterHolder target = this.target;
    // A second unbind throws rather than clearing the fields again, because target was already set
    // to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover_image = null;
    target.play_iv = null;
    target.cover_bc_image = null;
    target.video_num_tv = null;
  }
}
