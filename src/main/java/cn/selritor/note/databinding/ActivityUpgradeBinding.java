/*
 * Binds the activity_upgrade layout: a LinearLayout root holding five AppCompatTextViews with ids
 * cancel, info, size, upgrade and versionName. inflate creates the tree and forwards to bind,
 * which fetches each view by id and fails fast if one is missing. A caller can therefore set text
 * or listeners on any field without null checks.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView upgrade;

  @NonNull
  public final AppCompatTextView versionName;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which guarantee every
   * argument was found.
   */
  private ActivityUpgradeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView info, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView upgrade, @NonNull AppCompatTextView versionName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.info = info;
    this.size = size;
    this.upgrade = upgrade;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater. The explicit
    // addView keeps attaching under this method's control.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run in field order. A null result leaves id at the failing view's id and jumps past
    // the return to the exception.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.upgrade;
      AppCompatTextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.versionName;
      AppCompatTextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUpgradeBinding((LinearLayout) rootView, cancel, info, size, upgrade,
          versionName);
    }
    // For example, a layout without versionName reaches here with id equal to R.id.versionName,
    // and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
