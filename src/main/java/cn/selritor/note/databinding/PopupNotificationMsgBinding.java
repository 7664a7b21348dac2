/*
 * Binds the popup_notification_msg layout. inflate creates the layout and hands the root to bind,
 * which finds four children by ID: the TextViews content, indicator and title, and the ImageView
 * iv. The binding is built only when all four are present; otherwise bind throws and names the
 * first missing ID.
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

public final class PopupNotificationMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView indicator;

  /**
   * The only ImageView among the four, bound from R.id.iv.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView title;

  private PopupNotificationMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView indicator, @NonNull ImageView iv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.indicator = indicator;
    this.iv = iv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params. Attaching happens through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_notification_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks content, indicator, iv and title in that order. If iv were missing, id would hold
   * R.id.iv at the break, and title would never be looked up.
   */
  @NonNull
  public static PopupNotificationMsgBinding bind(@NonNull View rootView) {
    // Stops at the first child view missing from the layout and reports its ID.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached with all four views found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new PopupNotificationMsgBinding((ConstraintLayout) rootView, content, indicator, iv,
          title);
    }
    // Turns the ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
