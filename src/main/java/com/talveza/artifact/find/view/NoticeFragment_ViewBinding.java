/*
 * Binds the notice fragment's RecyclerView field by id from the given root view and sets it back
 * to null on unbind.
 */
package com.talveza.artifact.find.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.artifact.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.find_notice_list_rv = Utils.findRequiredViewAsType(source, R.id.find_notice_list_rv, "field 'find_notice_list_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.find_notice_list_rv = null;
  }
}
