/*
 * Binds the three views of the outer adapter's row holder by resource id and writes them straight
 * into the holder's package-visible fields. findRequiredViewAsType throws when the id is missing
 * from the inflated layout, so the row layout must contain all three ids. unbind nulls the fields
 * again.
 */
package com.tm.match.view.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class NeedStyleAdapter$Qualification_Style_Child_AdapterHoldler_ViewBinding implements Unbinder {
  private NeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target;

  @UiThread
  public NeedStyleAdapter$Qualification_Style_Child_AdapterHoldler_ViewBinding(
      NeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target, View source) {
    this.target = target;

    target.qualificationChildTitleCtv = Utils.findRequiredViewAsType(source, R.id.qualification_child_title_ctv, "field 'qualificationChildTitleCtv'", TextView.class);
    target.check_bok = Utils.findRequiredViewAsType(source, R.id.check_bok, "field 'check_bok'", CheckBox.class);
    target.gift_rv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'gift_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedStyleAdapter.Qualification_Style_Child_AdapterHoldler target = this.target;
    // unbind works only once, because target is nulled on the first call and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualificationChildTitleCtv = null;
    target.check_bok = null;
    target.gift_rv = null;
  }
}
