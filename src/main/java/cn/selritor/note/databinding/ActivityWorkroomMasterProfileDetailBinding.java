/*
 * Binds the views of the activity_workroom_master_profile_detail layout to typed final fields, so
 * callers reach each child without repeating lookups. Both inflate overloads inflate the layout
 * and then hand the root to bind; a caller holding an already inflated root can call bind
 * directly. bind resolves fourteen children by id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws, naming the first id that was not found. getRoot
 * returns the root as a ConstraintLayout.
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
import cn.selritor.note.widget.LayoutTitleWithIcon;
import cn.selritor.note.widget.richtext.wmview.WMTextEditor;

/**
 * Implements ViewBinding, so code that knows only that interface can still reach the root through
 * getRoot. Every field is final and set once in the private constructor, so a binding never
 * switches to other views later.
 */
public final class ActivityWorkroomMasterProfileDetailBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Guideline, so bind requires the view carrying this id to be a Guideline.
   */
  @NonNull
  public final Guideline anchor;

  @NonNull
  public final ImageView anchorAttachment;

  @NonNull
  public final ImageView anchorComment;

  @NonNull
  public final ImageView anchorContent;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final WMTextEditor content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutTitleWithIcon layoutTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityWorkroomMasterProfileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchor, @NonNull ImageView anchorAttachment,
      @NonNull ImageView anchorComment, @NonNull ImageView anchorContent,
      @NonNull LinearLayout attachmentLayout, @NonNull RecyclerView attachments,
      @NonNull LinearLayout bottom, @NonNull TextView comment, @NonNull LinearLayout commentLayout,
      @NonNull RecyclerView comments, @NonNull WMTextEditor content,
      @NonNull LinearLayout contentLayout, @NonNull LayoutTitleWithIcon layoutTitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.anchorAttachment = anchorAttachment;
    this.anchorComment = anchorComment;
    this.anchorContent = anchorContent;
    this.attachmentLayout = attachmentLayout;
    this.attachments = attachments;
    this.bottom = bottom;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.comments = comments;
    this.content = content;
    this.contentLayout = contentLayout;
    this.layoutTitle = layoutTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes therefore have
   * no parent to apply to, and the caller must add the root to a container itself.
   */
  @NonNull
  public static ActivityWorkroomMasterProfileDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root. Passing false for attaching
    // makes inflate return the root itself rather than the parent, so bind receives the right
    // view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_workroom_master_profile_detail, parent, false);
    if (attachToParent) {
      // Although parent is marked @Nullable, passing attachToParent as true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. That root must be a ConstraintLayout, or the cast when the
   * binding is built throws ClassCastException.
   */
  @NonNull
  public static ActivityWorkroomMasterProfileDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is assigned before each lookup. When a break leaves the block, id still holds the id
      // that failed, and the code after the block reports that id.
      id = R.id.anchor;
      // The lookup result is cast to the declared local type. A view with this id but of another
      // class therefore throws ClassCastException here, not the missing-view error.
      Guideline anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.anchorAttachment;
      ImageView anchorAttachment = ViewBindings.findChildViewById(rootView, id);
      if (anchorAttachment == null) {
        break missingId;
      }

      id = R.id.anchorComment;
      ImageView anchorComment = ViewBindings.findChildViewById(rootView, id);
      if (anchorComment == null) {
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

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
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

      // The resource id is layout_title while the field is layoutTitle. The error message shows
      // the id's resource name, not the field name.
      id = R.id.layout_title;
      LayoutTitleWithIcon layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityWorkroomMasterProfileDetailBinding((ConstraintLayout) rootView, anchor,
          anchorAttachment, anchorComment, anchorContent, attachmentLayout, attachments, bottom,
          comment, commentLayout, comments, content, contentLayout, layoutTitle, scrollView);
    }
    // Turns the numeric id of the failed lookup into its full resource name, of the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so callers that catch this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
