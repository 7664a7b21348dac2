/*
 * Binds the pop_term_of_use layout, a ConstraintLayout root with seven required children: close,
 * code, hint, logo, logout, title and vip. Three of them use this app's own widget classes:
 * AutoHintEditText, CircleImageView and CheckableTextView. The inflate methods build the tree from
 * that layout and pass it to bind. bind resolves the seven ids in field order and returns a
 * binding only when all of them are found.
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
import cn.selritor.note.widget.AutoHintEditText;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

public final class PopTermOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The lookup result is assigned to this app's own widget type, so a code view of another class
   * throws ClassCastException in bind instead of the missing-view exception.
   */
  @NonNull
  public final AutoHintEditText code;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final CheckableTextView logout;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any view class with id vip is accepted.
   */
  @NonNull
  public final View vip;

  private PopTermOfUseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull AutoHintEditText code, @NonNull TextView hint, @NonNull CircleImageView logo,
      @NonNull CheckableTextView logout, @NonNull TextView title, @NonNull View vip) {
    this.rootView = rootView;
    this.close = close;
    this.code = code;
    this.hint = hint;
    this.logo = logo;
    this.logout = logout;
    this.title = title;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params come later from whatever container the caller adds
    // the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. attachToParent triggers a separate
    // addView, which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.pop_term_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTermOfUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break always reports the first of the seven that
    // failed. If title is absent, close through logout have already been found, and vip is never
    // searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code;
      AutoHintEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logout;
      CheckableTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip;
      View vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a missing child is reported before a root
      // of the wrong type would be.
      return new PopTermOfUseBinding(
          (ConstraintLayout) rootView, close, code, hint, logo, logout, title, vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
