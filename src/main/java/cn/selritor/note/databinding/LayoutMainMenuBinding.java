/*
 * Holds typed references to the views of the main menu layout, whose root is a LinearLayout
 * holding six LinearLayout groups plus image and text views. Both inflate overloads end in bind,
 * and callers with an existing root call bind directly. bind looks up all 21 child ids under the
 * root and throws a NullPointerException naming the first one it cannot find. The private
 * constructor only stores what bind found, so each public field is set once and is non-null for as
 * long as the instance exists.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;

/**
 * Instances come only from bind, because the constructor is private, so callers read these fields
 * instead of calling findViewById again.
 */
public final class LayoutMainMenuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is LinearLayout because bind casts the passed view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six group fields are containers found by the ids group_calendar through group_window;
   * being public and final, callers can set listeners or visibility on them directly.
   */
  @NonNull
  public final LinearLayout groupCalendar;

  @NonNull
  public final LinearLayout groupContact;

  @NonNull
  public final LinearLayout groupMessage;

  @NonNull
  public final LinearLayout groupNote;

  @NonNull
  public final LinearLayout groupPen;

  @NonNull
  public final LinearLayout groupWindow;

  @NonNull
  public final ImageView ivIconPen;

  @NonNull
  public final ImageView ivMainMenuCalendar;

  @NonNull
  public final ImageView ivMainMenuCloudNote;

  @NonNull
  public final ImageView ivMainMenuContact;

  @NonNull
  public final ImageView ivMainMenuMessage;

  @NonNull
  public final ImageView ivMainMenuWindow;

  @NonNull
  public final TextView tvItemCalendarCount;

  @NonNull
  public final TextView tvItemContactCount;

  @NonNull
  public final TextView tvItemMessageCount;

  @NonNull
  public final TextView tvItemWindowCount;

  @NonNull
  public final TextView tvMainMenuCalendar;

  @NonNull
  public final TextView tvMainMenuCloudNote;

  @NonNull
  public final TextView tvMainMenuContact;

  @NonNull
  public final TextView tvMainMenuMessage;

  @NonNull
  public final TextView tvMainMenuWindow;

  private LayoutMainMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupCalendar,
      @NonNull LinearLayout groupContact, @NonNull LinearLayout groupMessage,
      @NonNull LinearLayout groupNote, @NonNull LinearLayout groupPen,
      @NonNull LinearLayout groupWindow, @NonNull ImageView ivIconPen,
      @NonNull ImageView ivMainMenuCalendar, @NonNull ImageView ivMainMenuCloudNote,
      @NonNull ImageView ivMainMenuContact, @NonNull ImageView ivMainMenuMessage,
      @NonNull ImageView ivMainMenuWindow, @NonNull TextView tvItemCalendarCount,
      @NonNull TextView tvItemContactCount, @NonNull TextView tvItemMessageCount,
      @NonNull TextView tvItemWindowCount, @NonNull TextView tvMainMenuCalendar,
      @NonNull TextView tvMainMenuCloudNote, @NonNull TextView tvMainMenuContact,
      @NonNull TextView tvMainMenuMessage, @NonNull TextView tvMainMenuWindow) {
    this.rootView = rootView;
    this.groupCalendar = groupCalendar;
    this.groupContact = groupContact;
    this.groupMessage = groupMessage;
    this.groupNote = groupNote;
    this.groupPen = groupPen;
    this.groupWindow = groupWindow;
    this.ivIconPen = ivIconPen;
    this.ivMainMenuCalendar = ivMainMenuCalendar;
    this.ivMainMenuCloudNote = ivMainMenuCloudNote;
    this.ivMainMenuContact = ivMainMenuContact;
    this.ivMainMenuMessage = ivMainMenuMessage;
    this.ivMainMenuWindow = ivMainMenuWindow;
    this.tvItemCalendarCount = tvItemCalendarCount;
    this.tvItemContactCount = tvItemContactCount;
    this.tvItemMessageCount = tvItemMessageCount;
    this.tvItemWindowCount = tvItemWindowCount;
    this.tvMainMenuCalendar = tvMainMenuCalendar;
    this.tvMainMenuCloudNote = tvMainMenuCloudNote;
    this.tvMainMenuContact = tvMainMenuContact;
    this.tvMainMenuMessage = tvMainMenuMessage;
    this.tvMainMenuWindow = tvMainMenuWindow;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * LinearLayout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes take effect only once something adds it to a container.
   */
  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout params, always with
   * attach false; when attachToParent is true the add happens below, so parent must then be
   * non-null.
   */
  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated view gets the same checks as a supplied root, so a layout lacking any
    // expected id fails at inflate time.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView rather than matching rootView itself;
   * rootView must also be a LinearLayout, or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static LayoutMainMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error lines, with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in field order, so if both group_contact and tv_main_menu_window are absent,
      // the exception names group_contact only.
      id = R.id.group_calendar;
      LinearLayout groupCalendar = ViewBindings.findChildViewById(rootView, id);
      if (groupCalendar == null) {
        break missingId;
      }

      id = R.id.group_contact;
      LinearLayout groupContact = ViewBindings.findChildViewById(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.group_message;
      LinearLayout groupMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.group_note;
      LinearLayout groupNote = ViewBindings.findChildViewById(rootView, id);
      if (groupNote == null) {
        break missingId;
      }

      id = R.id.group_pen;
      LinearLayout groupPen = ViewBindings.findChildViewById(rootView, id);
      if (groupPen == null) {
        break missingId;
      }

      id = R.id.group_window;
      LinearLayout groupWindow = ViewBindings.findChildViewById(rootView, id);
      if (groupWindow == null) {
        break missingId;
      }

      id = R.id.iv_icon_pen;
      ImageView ivIconPen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPen == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_calendar;
      ImageView ivMainMenuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuCalendar == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_cloud_note;
      ImageView ivMainMenuCloudNote = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuCloudNote == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_contact;
      ImageView ivMainMenuContact = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuContact == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_message;
      ImageView ivMainMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuMessage == null) {
        break missingId;
      }

      id = R.id.iv_main_menu_window;
      ImageView ivMainMenuWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuWindow == null) {
        break missingId;
      }

      id = R.id.tv_item_calendar_count;
      TextView tvItemCalendarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCalendarCount == null) {
        break missingId;
      }

      id = R.id.tv_item_contact_count;
      TextView tvItemContactCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContactCount == null) {
        break missingId;
      }

      id = R.id.tv_item_message_count;
      TextView tvItemMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_item_window_count;
      TextView tvItemWindowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWindowCount == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_calendar;
      TextView tvMainMenuCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuCalendar == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_cloud_note;
      TextView tvMainMenuCloudNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuCloudNote == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_contact;
      TextView tvMainMenuContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuContact == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_message;
      TextView tvMainMenuMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuMessage == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_window;
      TextView tvMainMenuWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuWindow == null) {
        break missingId;
      }

      return new LayoutMainMenuBinding((LinearLayout) rootView, groupCalendar, groupContact,
          groupMessage, groupNote, groupPen, groupWindow, ivIconPen, ivMainMenuCalendar,
          ivMainMenuCloudNote, ivMainMenuContact, ivMainMenuMessage, ivMainMenuWindow,
          tvItemCalendarCount, tvItemContactCount, tvItemMessageCount, tvItemWindowCount,
          tvMainMenuCalendar, tvMainMenuCloudNote, tvMainMenuContact, tvMainMenuMessage,
          tvMainMenuWindow);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message says
    // which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
