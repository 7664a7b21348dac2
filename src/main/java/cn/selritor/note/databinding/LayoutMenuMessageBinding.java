/*
 * Holds typed references to the message menu layout, whose root is a ConstraintLayout holding a
 * CheckableTextView, three ConstraintLayout Group helpers, and image and text views. Both inflate
 * overloads end in bind, which resolves the ten child ids under the root and throws a
 * NullPointerException naming the first absent one. The private constructor only stores the
 * results, so each public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class LayoutMenuMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView assistErrorBook;

  /**
   * The three Group fields are ConstraintLayout helpers; a visibility change on a Group applies to
   * every view it references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupContact;

  @NonNull
  public final Group groupScan;

  @NonNull
  public final Group groupTeam;

  @NonNull
  public final ImageView ivMenuMessageAddContact;

  @NonNull
  public final ImageView ivMenuMessageCreateTeam;

  @NonNull
  public final ImageView ivMenuMessageScan;

  @NonNull
  public final TextView tvMenuMessageAddContact;

  @NonNull
  public final TextView tvMenuMessageCreateTeam;

  @NonNull
  public final TextView tvMenuMessageScan;

  private LayoutMenuMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView assistErrorBook, @NonNull Group groupContact,
      @NonNull Group groupScan, @NonNull Group groupTeam, @NonNull ImageView ivMenuMessageAddContact,
      @NonNull ImageView ivMenuMessageCreateTeam, @NonNull ImageView ivMenuMessageScan,
      @NonNull TextView tvMenuMessageAddContact, @NonNull TextView tvMenuMessageCreateTeam,
      @NonNull TextView tvMenuMessageScan) {
    this.rootView = rootView;
    this.assistErrorBook = assistErrorBook;
    this.groupContact = groupContact;
    this.groupScan = groupScan;
    this.groupTeam = groupTeam;
    this.ivMenuMessageAddContact = ivMenuMessageAddContact;
    this.ivMenuMessageCreateTeam = ivMenuMessageCreateTeam;
    this.ivMenuMessageScan = ivMenuMessageScan;
    this.tvMenuMessageAddContact = tvMenuMessageAddContact;
    this.tvMenuMessageCreateTeam = tvMenuMessageCreateTeam;
    this.tvMenuMessageScan = tvMenuMessageScan;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params; attachToParent true adds the root here and
   * then needs a non-null parent.
   */
  @NonNull
  public static LayoutMenuMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are resolved in field order, from assist_error_book to tv_menu_message_scan; a root that
   * is not a ConstraintLayout can pass every lookup and still fail the final cast.
   */
  @NonNull
  public static LayoutMenuMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the failing id
    // for the message below.
    missingId: {
      id = R.id.assist_error_book;
      CheckableTextView assistErrorBook = ViewBindings.findChildViewById(rootView, id);
      if (assistErrorBook == null) {
        break missingId;
      }

      id = R.id.group_contact;
      Group groupContact = ViewBindings.findChildViewById(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.group_scan;
      Group groupScan = ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.id.group_team;
      Group groupTeam = ViewBindings.findChildViewById(rootView, id);
      if (groupTeam == null) {
        break missingId;
      }

      id = R.id.iv_menu_message_add_contact;
      ImageView ivMenuMessageAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMessageAddContact == null) {
        break missingId;
      }

      id = R.id.iv_menu_message_create_team;
      ImageView ivMenuMessageCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMessageCreateTeam == null) {
        break missingId;
      }

      id = R.id.iv_menu_message_scan;
      ImageView ivMenuMessageScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMessageScan == null) {
        break missingId;
      }

      id = R.id.tv_menu_message_add_contact;
      TextView tvMenuMessageAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMessageAddContact == null) {
        break missingId;
      }

      id = R.id.tv_menu_message_create_team;
      TextView tvMenuMessageCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMessageCreateTeam == null) {
        break missingId;
      }

      id = R.id.tv_menu_message_scan;
      TextView tvMenuMessageScan = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuMessageScan == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new LayoutMenuMessageBinding((ConstraintLayout) rootView, assistErrorBook, groupContact,
          groupScan, groupTeam, ivMenuMessageAddContact, ivMenuMessageCreateTeam, ivMenuMessageScan,
          tvMenuMessageAddContact, tvMenuMessageCreateTeam, tvMenuMessageScan);
    }
    // getResourceName gives the readable package:type/entry name of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
