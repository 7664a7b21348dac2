/*
 * Binds the activity_system_setting2 layout to ten typed fields: nine CheckableTextView rows and
 * one title of type LayoutTitle. The inflate overloads inflate the layout and call bind. bind
 * checks each id in alphabetical order of the id names and builds the binding only when all ten
 * exist. Otherwise it throws a NullPointerException naming the first missing id, so a returned
 * binding has no null fields.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivitySystemSetting2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView about;

  @NonNull
  public final CheckableTextView cache;

  /**
   * Typed as LayoutTitle, not LayoutTitleActivity as in the other bindings here, and bind looks it
   * up under that type.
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

  @NonNull
  public final CheckableTextView thirdParty;

  @NonNull
  public final CheckableTextView update;

  /**
   * Parameter order matches the lookup order in bind; both follow the alphabetical order of the id
   * names.
   */
  private ActivitySystemSetting2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView about, @NonNull CheckableTextView cache,
      @NonNull LayoutTitle layoutTitleSystemSetting, @NonNull CheckableTextView logout,
      @NonNull CheckableTextView permission, @NonNull CheckableTextView privacy,
      @NonNull CheckableTextView protocol, @NonNull CheckableTextView push,
      @NonNull CheckableTextView thirdParty, @NonNull CheckableTextView update) {
    this.rootView = rootView;
    this.about = about;
    this.cache = cache;
    this.layoutTitleSystemSetting = layoutTitleSystemSetting;
    this.logout = logout;
    this.permission = permission;
    this.privacy = privacy;
    this.protocol = protocol;
    this.push = push;
    this.thirdParty = thirdParty;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-specific LayoutParams without adding it to
    // parent yet.
    View root = inflater.inflate(R.layout.activity_system_setting2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or this throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetting2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // The title is third in the lookup order, so a missing title is reported only if about and
      // cache were both found.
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

      // All ten views were found; a root of any class other than ConstraintLayout fails this cast
      // with ClassCastException.
      return new ActivitySystemSetting2Binding((ConstraintLayout) rootView, about, cache,
          layoutTitleSystemSetting, logout, permission, privacy, protocol, push, thirdParty,
          update);
    }
    // Example: with push and update both missing, id is R.id.push here, because the break happens
    // at push and update is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
