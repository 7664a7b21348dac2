/*
 * Gives typed access to the twelve views of the activity_system_setting layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes the root to bind. bind finds each
 * required view beneath that root and builds the holder through the private constructor, or throws
 * if any view is absent. Nine fields are CheckableTextView, two are plain TextView and one is a
 * LayoutTitle. Every field is final and non-null on a returned instance.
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
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView about;

  @NonNull
  public final CheckableTextView cache;

  @NonNull
  public final TextView cacheSize;

  /**
   * This field is bound from the id layout_title_system_setting, not from a plain layout_title id.
   */
  @NonNull
  public final LayoutTitle layoutTitleSystemSetting;

  @NonNull
  public final CheckableTextView logout;

  @NonNull
  public final CheckableTextView permission;

  @NonNull
  public final CheckableTextView privacy;

  @NonNull
  public final CheckableTextView protocol;

  @NonNull
  public final CheckableTextView push;

  /**
   * This field is bound from the id third_party, which is spelled differently from the field name.
   */
  @NonNull
  public final CheckableTextView thirdParty;

  @NonNull
  public final CheckableTextView update;

  @NonNull
  public final TextView updateInfo;

  /**
   * Arguments are bound by position from the call in bind. Nine of them share the type
   * CheckableTextView, so reordering them would still compile but would wire the wrong views.
   */
  private ActivitySystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView about, @NonNull CheckableTextView cache,
      @NonNull TextView cacheSize, @NonNull LayoutTitle layoutTitleSystemSetting,
      @NonNull CheckableTextView logout, @NonNull CheckableTextView permission,
      @NonNull CheckableTextView privacy, @NonNull CheckableTextView protocol,
      @NonNull CheckableTextView push, @NonNull CheckableTextView thirdParty,
      @NonNull CheckableTextView update, @NonNull TextView updateInfo) {
    this.rootView = rootView;
    this.about = about;
    this.cache = cache;
    this.cacheSize = cacheSize;
    this.layoutTitleSystemSetting = layoutTitleSystemSetting;
    this.logout = logout;
    this.permission = permission;
    this.privacy = privacy;
    this.protocol = protocol;
    this.push = push;
    this.thirdParty = thirdParty;
    this.update = update;
    this.updateInfo = updateInfo;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only so the root gets layout params from it. Passing
   * false to inflate makes the returned view the layout root rather than the parent, and attaching
   * is then done by hand. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field-name order, starting with about and ending with updateInfo. The first
   * absent view ends the search.
   */
  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // For example, if cache is missing, id still holds R.id.cache when the block is left, so
    // cacheSize, updateInfo and every lookup between them are never run.
    missingId: {
      id = R.id.about;
      CheckableTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.cache;
      CheckableTextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.layout_title_system_setting;
      LayoutTitle layoutTitleSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSystemSetting == null) {
        break missingId;
      }

      id = R.id.logout;
      CheckableTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.permission;
      CheckableTextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      CheckableTextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.protocol;
      CheckableTextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.push;
      CheckableTextView push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      id = R.id.third_party;
      CheckableTextView thirdParty = ViewBindings.findChildViewById(rootView, id);
      if (thirdParty == null) {
        break missingId;
      }

      id = R.id.update;
      CheckableTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateInfo;
      TextView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivitySystemSettingBinding((ConstraintLayout) rootView, about, cache, cacheSize,
          layoutTitleSystemSetting, logout, permission, privacy, protocol, push, thirdParty, update,
          updateInfo);
    }
    // The id is resolved to its resource name only on this failure path, so a successful bind does
    // no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
