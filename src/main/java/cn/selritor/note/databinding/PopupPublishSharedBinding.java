/*
 * Holds the two CheckableTextView children of the popup_publish_shared layout, a LinearLayout, as
 * fields. Both inflate overloads end in bind, which returns an instance only when both views are
 * found.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class PopupPublishSharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckableTextView publish;

  @NonNull
  public final CheckableTextView shared;

  /**
   * Private, so only bind builds instances, after both lookups succeed.
   */
  private PopupPublishSharedBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableTextView publish, @NonNull CheckableTextView shared) {
    this.rootView = rootView;
    this.publish = publish;
    this.shared = shared;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPublishSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPublishSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_publish_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPublishSharedBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById casts to the declared type, so a view under R.id.publish that is not a
    // CheckableTextView throws ClassCastException on assignment. A missing publish view breaks out
    // before shared is searched.
    missingId: {
      id = R.id.publish;
      CheckableTextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.shared;
      CheckableTextView shared = ViewBindings.findChildViewById(rootView, id);
      if (shared == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupPublishSharedBinding((LinearLayout) rootView, publish, shared);
    }
    // The exception names the first missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
