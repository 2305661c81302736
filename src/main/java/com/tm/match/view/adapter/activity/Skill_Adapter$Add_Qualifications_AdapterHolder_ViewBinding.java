/*
 * Binds the icon and name views of the skill row holder from the inflated row into its fields.
 * Unbind nulls both fields and the holder reference, and throws if it is called again.
 */
package com.tm.match.view.adapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Skill_Adapter$Add_Qualifications_AdapterHolder_ViewBinding implements Unbinder {
  private Skill_Adapter.Add_Qualifications_AdapterHolder target;

  @UiThread
  public Skill_Adapter$Add_Qualifications_AdapterHolder_ViewBinding(
      Skill_Adapter.Add_Qualifications_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.classifyChildImage = Utils.findRequiredViewAsType(source, R.id.classify_child_image, "field 'classifyChildImage'", ImageView.class);
    target.classChildeNameTv = Utils.findRequiredViewAsType(source, R.id.class_childe_name_tv, "field 'classChildeNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Skill_Adapter.Add_Qualifications_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyChildImage = null;
    target.classChildeNameTv = null;
  }
}
