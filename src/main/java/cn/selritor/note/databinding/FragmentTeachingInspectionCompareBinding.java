/*
 * Binds the four child views of the fragment_teaching_inspection_compare layout, rooted in a
 * ConstraintLayout, to final fields. inflate builds the tree and hands its root to bind, which
 * finds empty, hint, iv and tabGroupLayout in that order and throws, naming the first one that is
 * absent.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.table.TableGroupLayout2;

public final class FragmentTeachingInspectionCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView iv;

  /**
   * This view is looked up by R.id.tab_group_layout; the lookup depends only on that id, not on
   * the camel-case field name.
   */
  @NonNull
  public final TableGroupLayout2 tabGroupLayout;

  private FragmentTeachingInspectionCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout empty, @NonNull TextView hint, @NonNull ImageView iv,
      @NonNull TableGroupLayout2 tabGroupLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.hint = hint;
    this.iv = iv;
    this.tabGroupLayout = tabGroupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachingInspectionCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachingInspectionCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent, which
    // bind needs; attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_teaching_inspection_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachingInspectionCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tab_group_layout;
      TableGroupLayout2 tabGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupLayout == null) {
        break missingId;
      }

      // The cast happens after all four lookups succeed; any other root class raises a
      // ClassCastException here.
      return new FragmentTeachingInspectionCompareBinding((ConstraintLayout) rootView, empty, hint,
          iv, tabGroupLayout);
    }
    // For example, with only iv missing, empty and hint are found, the break leaves id as R.id.iv,
    // and the message ends in id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
