/*
 * Binds the second target-setup popup layout to typed fields: a ConstraintLayout root, cancel and
 * sure text views, a close image, an AddSub counter and a hint text. Callers obtain an instance
 * through inflate or bind; the fields are final and set once in the private constructor, which
 * only bind calls after all five lookups succeed.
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
import cn.selritor.note.widget.AddSub;

public final class PopTargetSetup2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AddSub count;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView sure;

  private PopTargetSetup2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull AddSub count, @NonNull TextView hint,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.count = count;
    this.hint = hint;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTargetSetup2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTargetSetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attaching is done below so the
    // returned view is the layout root, not the parent, and attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_target_setup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTargetSetup2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id; for example a layout
    // with cancel, close and count but no hint stops at hint, and sure is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count;
      AddSub count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new PopTargetSetup2Binding((ConstraintLayout) rootView, cancel, close, count, hint,
          sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
