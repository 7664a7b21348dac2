/*
 * Binds the pop_pen_connect_describe layout, a RelativeLayout root with children under the ids
 * close, iv, sure and tv. The inflate overloads inflate that layout and end in bind. bind resolves
 * those ids in that order and throws a NullPointerException naming the first one it cannot find;
 * otherwise all four fields are set and non-null.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class PopPenConnectDescribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv;

  private PopPenConnectDescribeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView iv, @NonNull TextView sure, @NonNull TextView tv) {
    this.rootView = rootView;
    this.close = close;
    this.iv = iv;
    this.sure = sure;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPenConnectDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves layout parameters and placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPenConnectDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_pen_connect_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPenConnectDescribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves id at the view that was not found. With close present but iv missing, the
    // message names iv and the remaining two lookups are skipped.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout, the type getRoot returns.
      return new PopPenConnectDescribeBinding((RelativeLayout) rootView, close, iv, sure, tv);
    }
    // Only a break reaches here, and getResourceName supplies the id's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
