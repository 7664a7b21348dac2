/*
 * Binds the activity_group_manager layout beneath a ConstraintLayout root: four ItemSettingSwitch
 * rows, itemSettingTransferOwner kept as a plain View, a LayoutTitle header and a TextView.
 * inflate turns the layout into a view tree and passes it to bind. bind looks up the seven
 * children one after another and throws on the first absent id, so the private constructor only
 * ever receives non-null views. The fields are final and public, so callers read them directly
 * after binding.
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
import cn.selritor.note.widget.ItemSettingSwitch;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSettingSwitch itemSettingAllMute;

  @NonNull
  public final ItemSettingSwitch itemSettingAllowSharedGroup;

  @NonNull
  public final ItemSettingSwitch itemSettingGroupVerification;

  @NonNull
  public final ItemSettingSwitch itemSettingOnlyOwner;

  /**
   * Typed as View, not ItemSettingSwitch, so callers get only the base View API for this row and
   * must cast for anything more.
   */
  @NonNull
  public final View itemSettingTransferOwner;

  @NonNull
  public final LayoutTitle layoutTitleGroupManager;

  @NonNull
  public final TextView tvDisbandGroup;

  private ActivityGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSettingSwitch itemSettingAllMute,
      @NonNull ItemSettingSwitch itemSettingAllowSharedGroup,
      @NonNull ItemSettingSwitch itemSettingGroupVerification,
      @NonNull ItemSettingSwitch itemSettingOnlyOwner, @NonNull View itemSettingTransferOwner,
      @NonNull LayoutTitle layoutTitleGroupManager, @NonNull TextView tvDisbandGroup) {
    this.rootView = rootView;
    this.itemSettingAllMute = itemSettingAllMute;
    this.itemSettingAllowSharedGroup = itemSettingAllowSharedGroup;
    this.itemSettingGroupVerification = itemSettingGroupVerification;
    this.itemSettingOnlyOwner = itemSettingOnlyOwner;
    this.itemSettingTransferOwner = itemSettingTransferOwner;
    this.layoutTitleGroupManager = layoutTitleGroupManager;
    this.tvDisbandGroup = tvDisbandGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment is the explicit addView below, which
    // dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first and breaks on null, so the id left after a break is the first
    // absent one in field order. With itemSettingAllMute and tvDisbandGroup both absent, the
    // message names item_setting_all_mute.
    missingId: {
      id = R.id.item_setting_all_mute;
      ItemSettingSwitch itemSettingAllMute = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingAllMute == null) {
        break missingId;
      }

      id = R.id.item_setting_allow_shared_group;
      ItemSettingSwitch itemSettingAllowSharedGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingAllowSharedGroup == null) {
        break missingId;
      }

      id = R.id.item_setting_group_verification;
      ItemSettingSwitch itemSettingGroupVerification = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingGroupVerification == null) {
        break missingId;
      }

      id = R.id.item_setting_only_owner;
      ItemSettingSwitch itemSettingOnlyOwner = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingOnlyOwner == null) {
        break missingId;
      }

      id = R.id.item_setting_transfer_owner;
      // findChildViewById is generic, so the declared type of the local decides the result type.
      // The same call yields View here and ItemSettingSwitch above, and a view of the wrong class
      // would fail at the assignment.
      View itemSettingTransferOwner = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingTransferOwner == null) {
        break missingId;
      }

      id = R.id.layout_title_group_manager;
      LayoutTitle layoutTitleGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleGroupManager == null) {
        break missingId;
      }

      id = R.id.tv_disband_group;
      TextView tvDisbandGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbandGroup == null) {
        break missingId;
      }

      return new ActivityGroupManagerBinding(
          (ConstraintLayout) rootView, itemSettingAllMute, itemSettingAllowSharedGroup,
          itemSettingGroupVerification, itemSettingOnlyOwner, itemSettingTransferOwner,
          layoutTitleGroupManager, tvDisbandGroup);
    }
    // Reached only via break. The resource name is used so the message shows the view's name
    // instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
