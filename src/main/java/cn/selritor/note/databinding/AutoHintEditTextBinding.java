/*
 * Binds the auto_hint_edit_text layout to seven typed child fields under a LinearLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the children by id
 * in field order and builds the binding only if every one is found. Otherwise it throws with the
 * resource name of the first id that was not found.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class AutoHintEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView indicator2;

  /**
   * Child RelativeLayout with id root. It is distinct both from rootView, the LinearLayout at the
   * top of the layout, and from the local variable root in inflate, which holds the top-level
   * view.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Private, so only bind creates instances, after each child has been checked for null.
   */
  private AutoHintEditTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull EditText edit, @NonNull TextView error, @NonNull TextView hint,
      @NonNull TextView indicator, @NonNull TextView indicator2, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.clear = clear;
    this.edit = edit;
    this.error = error;
    this.hint = hint;
    this.indicator = indicator;
    this.indicator2 = indicator2;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoHintEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout_* attributes take effect only
    // once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoHintEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the top-level LinearLayout, not the child field of the same name.
    // Inflation never attaches, so this call returns that view itself for bind.
    View root = inflater.inflate(R.layout.auto_hint_edit_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout; the final cast throws ClassCastException otherwise.
   */
  @NonNull
  public static AutoHintEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Setting id before each lookup lets the error path name exactly the child that was missing.
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator2;
      TextView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      // Searches below rootView for the child with id root. The LinearLayout root itself is not
      // the view this looks for.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new AutoHintEditTextBinding((LinearLayout) rootView, clear, edit, error, hint,
          indicator, indicator2, root);
    }
    // Resolves the failing numeric id to its package:id/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
