/*
 * Gives typed access to the twelve child views of the notice-detail layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * can also be called on a tree inflated elsewhere. It looks up each child by id in a fixed order
 * and, only when all are found, passes them to the private constructor. The references are final
 * and set once, so a binding stays tied to the one tree it was built from. A lookup that finds
 * nothing stops the build with an exception that names the id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.richtext.wmview.WMTextEditor;

public final class ActivityWorkroomMasterBannerNoticeDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and reached only through getRoot, which is the
   * one accessor the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchor;

  @NonNull
  public final ImageView anchorAttachment;

  @NonNull
  public final ImageView anchorContent;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final WMTextEditor content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final RecyclerView links;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments reaching the fields is null.
   */
  private ActivityWorkroomMasterBannerNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchor, @NonNull ImageView anchorAttachment, @NonNull ImageView anchorContent,
      @NonNull LinearLayout attachmentLayout, @NonNull RecyclerView attachments,
      @NonNull WMTextEditor content, @NonNull LinearLayout contentLayout,
      @NonNull LayoutTitle layoutTitle, @NonNull LinearLayout linkLayout, @NonNull RecyclerView links,
      @NonNull NestedScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.anchorAttachment = anchorAttachment;
    this.anchorContent = anchorContent;
    this.attachmentLayout = attachmentLayout;
    this.attachments = attachments;
    this.content = content;
    this.contentLayout = contentLayout;
    this.layoutTitle = layoutTitle;
    this.linkLayout = linkLayout;
    this.links = links;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkroomMasterBannerNoticeDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to make layout params for, so the root's
    // layout_* attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterBannerNoticeDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the next step because inflate with attach set returns the parent rather than the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_workroom_master_banner_notice_detail, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkroomMasterBannerNoticeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only a run in which
    // every view is found reaches the return. Views are checked in the listed order, so if anchor
    // and title are both missing, the error names anchor.
    missingId: {
      id = R.id.anchor;
      Guideline anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.anchorAttachment;
      ImageView anchorAttachment = ViewBindings.findChildViewById(rootView, id);
      if (anchorAttachment == null) {
        break missingId;
      }

      id = R.id.anchorContent;
      ImageView anchorContent = ViewBindings.findChildViewById(rootView, id);
      if (anchorContent == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.content;
      WMTextEditor content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.links;
      RecyclerView links = ViewBindings.findChildViewById(rootView, id);
      if (links == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the given view to be a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all lookups have already passed.
      return new ActivityWorkroomMasterBannerNoticeDetailBinding((ConstraintLayout) rootView, anchor,
          anchorAttachment, anchorContent, attachmentLayout, attachments, content, contentLayout,
          layoutTitle, linkLayout, links, scrollView, title);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // failed. Its full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
