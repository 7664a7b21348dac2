/*
 * Wraps the popup_structural_select layout: a LinearLayout root holding a plain TextView bound as
 * cancel and three CheckableTextView children from the app's own widget package. inflate creates
 * the tree and hands it to bind, which finds all four by id in a fixed order and constructs the
 * binding only when none is missing.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class PopupStructuralSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as CheckableTextView, so the view under R.id.listenLesson must be that type or bind
   * fails with a ClassCastException; the same holds for the two fields below.
   */
  @NonNull
  public final CheckableTextView listenLesson;

  @NonNull
  public final CheckableTextView personalLesson;

  @NonNull
  public final CheckableTextView publicLesson;

  private PopupStructuralSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull CheckableTextView listenLesson, @NonNull CheckableTextView personalLesson,
      @NonNull CheckableTextView publicLesson) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.listenLesson = listenLesson;
    this.personalLesson = personalLesson;
    this.publicLesson = publicLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStructuralSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStructuralSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_structural_select, parent, false);
    // Attaching is done here rather than by the inflater; it requires a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStructuralSelectBinding bind(@NonNull View rootView) {
    int id;
    // Order is cancel, listenLesson, personalLesson, publicLesson; for instance, if only
    // publicLesson is absent, the first three succeed and id ends at R.id.publicLesson for the
    // message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.listenLesson;
      CheckableTextView listenLesson = ViewBindings.findChildViewById(rootView, id);
      if (listenLesson == null) {
        break missingId;
      }

      id = R.id.personalLesson;
      CheckableTextView personalLesson = ViewBindings.findChildViewById(rootView, id);
      if (personalLesson == null) {
        break missingId;
      }

      id = R.id.publicLesson;
      CheckableTextView publicLesson = ViewBindings.findChildViewById(rootView, id);
      if (publicLesson == null) {
        break missingId;
      }

      return new PopupStructuralSelectBinding((LinearLayout) rootView, cancel, listenLesson,
          personalLesson, publicLesson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
