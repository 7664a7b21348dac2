/*
 * Holds typed references to every view that a group conversation settings screen needs from the
 * activity_conversation_setting_group layout, so callers reach them as fields instead of repeating
 * id lookups. Callers either use one of the inflate overloads, which both end in bind, or pass an
 * already inflated root to bind directly. bind resolves each id once, in a fixed order, and builds
 * the binding only when all twenty-five views are found. Otherwise it throws, naming the first id
 * it could not find. Every field is final and is set only by the private constructor, so a binding
 * never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.GroupIconView;
import cn.selritor.note.widget.LayoutGroupRecycler;
import cn.selritor.note.widget.ItemSettingSwitch;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityConversationSettingGroupBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private and returned through getRoot, which satisfies
   * ViewBinding with the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Declared as plain View rather than a widget subtype, so callers get only View methods such as
   * click listeners and visibility unless they cast.
   */
  @NonNull
  public final View itemConversationGroupClearChatHistory;

  @NonNull
  public final ItemSettingSwitch itemConversationGroupManagement;

  @NonNull
  public final ItemSettingSwitch itemConversationGroupMessageDoNotDisturb;

  @NonNull
  public final ItemSettingSwitch itemConversationGroupMyName;

  @NonNull
  public final View itemConversationGroupReport;

  @NonNull
  public final View itemConversationGroupSearch;

  @NonNull
  public final ItemSettingSwitch itemConversationGroupToTop;

  @NonNull
  public final ItemSettingSwitch itemTeamName;

  /**
   * Bound separately from itemTeamName and typed as plain View, like the other Land entries; both
   * ids must exist in the layout or bind fails.
   */
  @NonNull
  public final View itemTeamNameLand;

  @NonNull
  public final ItemSettingSwitch itemTeamQrCode;

  @NonNull
  public final View itemTeamQrCodeLand;

  @NonNull
  public final ItemSettingSwitch itemTeamVerificationCode;

  @NonNull
  public final View itemTeamVerificationCodeLand;

  @NonNull
  public final ImageView ivConversationGroupCamera;

  @NonNull
  public final ImageView ivConversationGroupIcon;

  @NonNull
  public final GroupIconView ivConversationGroupIconGroup;

  @NonNull
  public final LayoutTitle layoutTitleConversationGroup;

  @NonNull
  public final LayoutGroupRecycler rvLayoutGroupRecyclerGroupMember;

  @NonNull
  public final LayoutGroupRecycler rvLayoutGroupRecyclerManager;

  @NonNull
  public final TextView tvConversationGroupExit;

  @NonNull
  public final TextView tvConversationGroupMemberLookMore;

  @NonNull
  public final TextView tvConversationGroupName;

  @NonNull
  public final TextView tvGroupAnnouncement;

  @NonNull
  public final TextView tvGroupAnnouncementFlag;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found; each argument is stored as given, in field order.
   */
  private ActivityConversationSettingGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View itemConversationGroupClearChatHistory,
      @NonNull ItemSettingSwitch itemConversationGroupManagement,
      @NonNull ItemSettingSwitch itemConversationGroupMessageDoNotDisturb,
      @NonNull ItemSettingSwitch itemConversationGroupMyName,
      @NonNull View itemConversationGroupReport, @NonNull View itemConversationGroupSearch,
      @NonNull ItemSettingSwitch itemConversationGroupToTop,
      @NonNull ItemSettingSwitch itemTeamName, @NonNull View itemTeamNameLand,
      @NonNull ItemSettingSwitch itemTeamQrCode, @NonNull View itemTeamQrCodeLand,
      @NonNull ItemSettingSwitch itemTeamVerificationCode,
      @NonNull View itemTeamVerificationCodeLand, @NonNull ImageView ivConversationGroupCamera,
      @NonNull ImageView ivConversationGroupIcon, @NonNull GroupIconView ivConversationGroupIconGroup,
      @NonNull LayoutTitle layoutTitleConversationGroup,
      @NonNull LayoutGroupRecycler rvLayoutGroupRecyclerGroupMember,
      @NonNull LayoutGroupRecycler rvLayoutGroupRecyclerManager, @NonNull TextView tvConversationGroupExit,
      @NonNull TextView tvConversationGroupMemberLookMore,
      @NonNull TextView tvConversationGroupName, @NonNull TextView tvGroupAnnouncement,
      @NonNull TextView tvGroupAnnouncementFlag) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemConversationGroupClearChatHistory = itemConversationGroupClearChatHistory;
    this.itemConversationGroupManagement = itemConversationGroupManagement;
    this.itemConversationGroupMessageDoNotDisturb = itemConversationGroupMessageDoNotDisturb;
    this.itemConversationGroupMyName = itemConversationGroupMyName;
    this.itemConversationGroupReport = itemConversationGroupReport;
    this.itemConversationGroupSearch = itemConversationGroupSearch;
    this.itemConversationGroupToTop = itemConversationGroupToTop;
    this.itemTeamName = itemTeamName;
    this.itemTeamNameLand = itemTeamNameLand;
    this.itemTeamQrCode = itemTeamQrCode;
    this.itemTeamQrCodeLand = itemTeamQrCodeLand;
    this.itemTeamVerificationCode = itemTeamVerificationCode;
    this.itemTeamVerificationCodeLand = itemTeamVerificationCodeLand;
    this.ivConversationGroupCamera = ivConversationGroupCamera;
    this.ivConversationGroupIcon = ivConversationGroupIcon;
    this.ivConversationGroupIconGroup = ivConversationGroupIconGroup;
    this.layoutTitleConversationGroup = layoutTitleConversationGroup;
    this.rvLayoutGroupRecyclerGroupMember = rvLayoutGroupRecyclerGroupMember;
    this.rvLayoutGroupRecyclerManager = rvLayoutGroupRecyclerManager;
    this.tvConversationGroupExit = tvConversationGroupExit;
    this.tvConversationGroupMemberLookMore = tvConversationGroupMemberLookMore;
    this.tvConversationGroupName = tvConversationGroupName;
    this.tvGroupAnnouncement = tvGroupAnnouncement;
    this.tvGroupAnnouncementFlag = tvGroupAnnouncementFlag;
  }

  /**
   * Returns the same view that was passed to bind; after inflate, that is the freshly inflated
   * layout root, attached to a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityConversationSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout attributes become LayoutParams for that parent
    // type. attachToRoot stays false so inflate returns the layout root itself rather than the
    // parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_conversation_setting_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run inside the labeled block. A failed lookup breaks out with id still holding the id
   * that failed, and the code after the block turns that id into the error message.
   */
  @NonNull
  public static ActivityConversationSettingGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so only one missing id is reported even when several are
      // absent.
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_clear_chat_history;
      View itemConversationGroupClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupClearChatHistory == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_management;
      // The lookup's result type is inferred from the local it is assigned to. If a view with this
      // id exists but is of another class, the assignment fails with ClassCastException instead of
      // taking the null break.
      ItemSettingSwitch itemConversationGroupManagement = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupManagement == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_message_do_not_disturb;
      ItemSettingSwitch itemConversationGroupMessageDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupMessageDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_my_name;
      ItemSettingSwitch itemConversationGroupMyName = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupMyName == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_report;
      View itemConversationGroupReport = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupReport == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_search;
      View itemConversationGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupSearch == null) {
        break missingId;
      }

      id = R.id.item_conversation_group_to_top;
      ItemSettingSwitch itemConversationGroupToTop = ViewBindings.findChildViewById(rootView, id);
      if (itemConversationGroupToTop == null) {
        break missingId;
      }

      id = R.id.item_team_name;
      ItemSettingSwitch itemTeamName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamName == null) {
        break missingId;
      }

      id = R.id.item_team_name_land;
      View itemTeamNameLand = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamNameLand == null) {
        break missingId;
      }

      id = R.id.item_team_qr_code;
      ItemSettingSwitch itemTeamQrCode = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamQrCode == null) {
        break missingId;
      }

      id = R.id.item_team_qr_code_land;
      View itemTeamQrCodeLand = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamQrCodeLand == null) {
        break missingId;
      }

      id = R.id.item_team_verification_code;
      ItemSettingSwitch itemTeamVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamVerificationCode == null) {
        break missingId;
      }

      id = R.id.item_team_verification_code_land;
      View itemTeamVerificationCodeLand = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamVerificationCodeLand == null) {
        break missingId;
      }

      id = R.id.iv_conversation_group_camera;
      ImageView ivConversationGroupCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationGroupCamera == null) {
        break missingId;
      }

      id = R.id.iv_conversation_group_icon;
      ImageView ivConversationGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationGroupIcon == null) {
        break missingId;
      }

      id = R.id.iv_conversation_group_icon_group;
      GroupIconView ivConversationGroupIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationGroupIconGroup == null) {
        break missingId;
      }

      id = R.id.layout_title_conversation_group;
      LayoutTitle layoutTitleConversationGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleConversationGroup == null) {
        break missingId;
      }

      id = R.id.rv_layout_group_recycler_group_member;
      LayoutGroupRecycler rvLayoutGroupRecyclerGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutGroupRecyclerGroupMember == null) {
        break missingId;
      }

      id = R.id.rv_layout_group_recycler_manager;
      LayoutGroupRecycler rvLayoutGroupRecyclerManager = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutGroupRecyclerManager == null) {
        break missingId;
      }

      id = R.id.tv_conversation_group_exit;
      TextView tvConversationGroupExit = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationGroupExit == null) {
        break missingId;
      }

      id = R.id.tv_conversation_group_member_look_more;
      TextView tvConversationGroupMemberLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationGroupMemberLookMore == null) {
        break missingId;
      }

      id = R.id.tv_conversation_group_name;
      TextView tvConversationGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement;
      TextView tvGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_group_announcement_flag;
      TextView tvGroupAnnouncementFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementFlag == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The root cast requires the layout's
      // top element to be a ConstraintLayout, else it throws ClassCastException.
      return new ActivityConversationSettingGroupBinding(
          (ConstraintLayout) rootView, divider, itemConversationGroupClearChatHistory,
          itemConversationGroupManagement, itemConversationGroupMessageDoNotDisturb,
          itemConversationGroupMyName, itemConversationGroupReport, itemConversationGroupSearch,
          itemConversationGroupToTop, itemTeamName, itemTeamNameLand, itemTeamQrCode,
          itemTeamQrCodeLand, itemTeamVerificationCode, itemTeamVerificationCodeLand,
          ivConversationGroupCamera, ivConversationGroupIcon, ivConversationGroupIconGroup,
          layoutTitleConversationGroup, rvLayoutGroupRecyclerGroupMember,
          rvLayoutGroupRecyclerManager, tvConversationGroupExit, tvConversationGroupMemberLookMore,
          tvConversationGroupName, tvGroupAnnouncement, tvGroupAnnouncementFlag);
    }
    // Example: if divider is found but item_conversation_group_clear_chat_history is not, the
    // second check breaks out with id set to that resource id. getResourceName then returns its
    // full name in package:id/entry form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return true for every caller of
    // bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
