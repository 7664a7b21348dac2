/*
 * Wraps the activity_related_record layout: a ConstraintLayout root holding a title bar and a
 * RecyclerView. inflate creates the view tree and hands it to bind. bind looks up both children by
 * ID and throws with the first missing view's resource name if either is absent.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitleActivity;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityRelatedRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleActivity layoutTitleRelatedRecord;

  @NonNull
  public final RecyclerView rvRelatedRecord;

  private ActivityRelatedRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleActivity layoutTitleRelatedRecord,
      @NonNull RecyclerView rvRelatedRecord) {
    this.rootView = rootView;
    this.layoutTitleRelatedRecord = layoutTitleRelatedRecord;
    this.rvRelatedRecord = rvRelatedRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelatedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelatedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's root, which bind expects; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_related_record, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelatedRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The title bar is checked before the list, so when both are absent the exception names
    // layout_title_related_record.
    missingId: {
      id = R.id.layout_title_related_record;
      LayoutTitleActivity layoutTitleRelatedRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRelatedRecord == null) {
        break missingId;
      }

      id = R.id.rv_related_record;
      RecyclerView rvRelatedRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedRecord == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityRelatedRecordBinding((ConstraintLayout) rootView, layoutTitleRelatedRecord,
          rvRelatedRecord);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
