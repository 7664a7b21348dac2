/*
 * Gives typed access to the views of the popup_gender layout: a ConstraintLayout root, a nested
 * ConstraintLayout and three text views. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds each child by ID and either returns a complete instance or throws,
 * naming the first missing ID.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopupGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this by ID among the root's children, so it is a separate view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvPopupGenderCancel;

  @NonNull
  public final TextView tvPopupGenderMan;

  @NonNull
  public final TextView tvPopupGenderWoman;

  /**
   * Private, so only bind, after every lookup has succeeded, creates instances.
   */
  private PopupGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvPopupGenderCancel, @NonNull TextView tvPopupGenderMan,
      @NonNull TextView tvPopupGenderWoman) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvPopupGenderCancel = tvPopupGenderCancel;
    this.tvPopupGenderMan = tvPopupGenderMan;
    this.tvPopupGenderWoman = tvPopupGenderWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.popup_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGenderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that view's ID. For example, with cl present
    // but tv_popup_gender_man absent, the exception names tv_popup_gender_man and the woman view
    // is never searched.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_popup_gender_cancel;
      TextView tvPopupGenderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupGenderCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_gender_man;
      TextView tvPopupGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupGenderMan == null) {
        break missingId;
      }

      id = R.id.tv_popup_gender_woman;
      TextView tvPopupGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupGenderWoman == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new PopupGenderBinding((ConstraintLayout) rootView, cl, tvPopupGenderCancel,
          tvPopupGenderMan, tvPopupGenderWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
