/*
 * ButterKnife view binding for Fragement_About_Play. The constructor looks up four required views
 * by id in the inflated source and writes them into the fragment's fields; a missing id or wrong
 * view type makes findRequiredViewAsType throw. unbind nulls those fields and drops the target, so
 * a second unbind call throws IllegalStateException.
 */
package com.tm.match.view.fragment.main.fristchild;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.match.R;

public class Fragement_About_Play_ViewBinding implements Unbinder {
  private Fragement_About_Play target;

  @UiThread
  public Fragement_About_Play_ViewBinding(Fragement_About_Play target, View source) {
    this.target = target;

    target.aboutPlayRv = Utils.findRequiredViewAsType(source, R.id.about_play_rv, "field 'aboutPlayRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", NestedScrollView.class);
    target.class_2 = Utils.findRequiredViewAsType(source, R.id.class_2, "field 'class_2'", TextView.class);
    target.class_1 = Utils.findRequiredViewAsType(source, R.id.class_1, "field 'class_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragement_About_Play target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes any later unbind call hit the
    // exception above.
    this.target = null;

    target.aboutPlayRv = null;
    target.refreshFind = null;
    target.class_2 = null;
    target.class_1 = null;
  }
}
