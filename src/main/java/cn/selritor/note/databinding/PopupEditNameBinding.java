/*
 * Binds the popup_edit_name layout. Either inflate overload creates the layout and passes the root
 * to bind, which finds five child views by ID and stores them in final fields. content is the only
 * EditText; the other four are TextViews. bind throws if any of the five is absent, so a returned
 * binding holds all of them.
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

public final class PopupEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The only EditText in this binding, found under R.id.content.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private PopupEditNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull EditText content, @NonNull TextView hint, @NonNull TextView sure,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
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
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below. When a parent is given, it only supplies
    // layout params.
    View root = inflater.inflate(R.layout.popup_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, content, hint, sure and title in that order. If hint were missing, id would
   * hold R.id.hint when the break fires, and the message would name it.
   */
  @NonNull
  public static PopupEditNameBinding bind(@NonNull View rootView) {
    // Stops at the first child view missing from the layout and reports its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // Reached only after all five lookups are non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new PopupEditNameBinding((ConstraintLayout) rootView, cancel, content, hint, sure,
          title);
    }
    // Converts the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
