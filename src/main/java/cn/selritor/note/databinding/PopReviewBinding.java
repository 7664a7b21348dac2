/*
 * Binds the review popup layout to typed fields for its root, a close image, an AddSub counter, a
 * description edit text and two text actions. inflate loads the layout and hands the root to bind,
 * which looks up each child by id and builds the instance only when all five are present;
 * otherwise it throws naming the missing id.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AddSub;

public final class PopReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AddSub count;

  @NonNull
  public final EditText describe;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView reset;

  private PopReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull AddSub count, @NonNull EditText describe, @NonNull TextView done,
      @NonNull TextView reset) {
    this.rootView = rootView;
    this.close = close;
    this.count = count;
    this.describe = describe;
    this.done = done;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root whose layout params come from the layout alone,
    // since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added here rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.pop_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, count, describe, done, reset; if both count and done were missing, only
    // count would be reported, since the block exits at the first null.
    missingId: {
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

      id = R.id.describe;
      EditText describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PopReviewBinding((LinearLayout) rootView, close, count, describe, done, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
