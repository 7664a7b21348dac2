/*
 * Binds the target-setup popup layout to typed fields for its ConstraintLayout root and five
 * children: cancel, close, count (an AddSub), hint and sure. Both inflate overloads load the
 * layout and finish in bind, which finds each child by id in declaration order and throws on the
 * first one absent, so no instance holds a missing view.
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

public final class PopTargetSetupBinding implements ViewBinding {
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

  private PopTargetSetupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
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
  public static PopTargetSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTargetSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_target_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a root obtained any other way, such as one already in a view tree.
    return bind(root);
  }

  @NonNull
  public static PopTargetSetupBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new PopTargetSetupBinding((ConstraintLayout) rootView, cancel, close, count, hint,
          sure);
    }
    // Reached only by a break, with id naming the lookup that returned null; the failure is
    // reported as a NullPointerException whose message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
