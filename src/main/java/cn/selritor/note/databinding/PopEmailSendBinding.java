/*
 * Gives typed access to the pop_email_send layout, whose root is a ConstraintLayout, through
 * fields for its EditText and four TextViews. Inflation always goes through bind, which finds the
 * five children by id and builds the object only when all of them exist.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopEmailSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private PopEmailSendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull EditText email, @NonNull TextView hint, @NonNull TextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.email = email;
    this.hint = hint;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEmailSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmailSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_email_send, parent, false);
    // Adding the root here, not through the inflater, keeps bind working on the layout's own root,
    // because inflate with attach set to true returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEmailSendBinding bind(@NonNull View rootView) {
    int id;
    // The checks run cancel, email, hint, sure, then title. With cancel and email present but hint
    // missing, id ends as R.id.hint and the thrown message names it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new PopEmailSendBinding((ConstraintLayout) rootView, cancel, email, hint, sure, title);
    }
    // Only a failed lookup reaches this point, so id always names a view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
