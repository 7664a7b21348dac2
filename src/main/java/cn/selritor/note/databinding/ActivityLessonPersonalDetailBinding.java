/*
 * Connects the lesson detail layout, rooted in a LinearLayout, to nineteen typed child-view
 * fields, among them image views, CheckableTextViews, ItemCaseModule sections and a LayoutTitle
 * bar. inflate builds the tree and hands it to bind. Bind resolves the ids one by one in field
 * order and calls the constructor only after all of them resolve; otherwise it throws with the
 * first unresolved id. Each lookup is generic, so the view's class is checked only when the result
 * is assigned to its typed local variable.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;
import cn.selritor.note.widget.FixedImageView;
import cn.selritor.note.widget.ItemCaseModule;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonPersonalDetailBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, and getRoot returns it with
   * that narrower type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FixedImageView bg;

  @NonNull
  public final TextView clazzHour;

  @NonNull
  public final CheckableTextView date;

  /**
   * Declared as plain View, so a view of any class with this id satisfies bind; the same holds for
   * info.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView gradeSubject;

  @NonNull
  public final TextView groupPrepare;

  @NonNull
  public final View info;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final ItemCaseModule listened;

  @NonNull
  public final ItemCaseModule prepare;

  @NonNull
  public final CheckableTextView prepares;

  @NonNull
  public final CheckableTextView rethink;

  @NonNull
  public final ItemCaseModule review;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textbookVersionName;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final ItemCaseModule video;

  /**
   * Parameter order mirrors the order in which bind resolves the ids; bind is its only caller and
   * passes it only non-null views.
   */
  private ActivityLessonPersonalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull FixedImageView bg, @NonNull TextView clazzHour,
      @NonNull CheckableTextView date, @NonNull View divider, @NonNull TextView gradeSubject,
      @NonNull TextView groupPrepare, @NonNull View info, @NonNull LayoutTitle layoutTitle,
      @NonNull ItemCaseModule listened, @NonNull ItemCaseModule prepare,
      @NonNull CheckableTextView prepares, @NonNull CheckableTextView rethink,
      @NonNull ItemCaseModule review, @NonNull TextView status,
      @NonNull TextView textbookVersionName, @NonNull TextView timestamp, @NonNull TextView title,
      @NonNull ItemCaseModule video) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.clazzHour = clazzHour;
    this.date = date;
    this.divider = divider;
    this.gradeSubject = gradeSubject;
    this.groupPrepare = groupPrepare;
    this.info = info;
    this.layoutTitle = layoutTitle;
    this.listened = listened;
    this.prepare = prepare;
    this.prepares = prepares;
    this.rethink = rethink;
    this.review = review;
    this.status = status;
    this.textbookVersionName = textbookVersionName;
    this.timestamp = timestamp;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the root detached and without
   * container-derived layout params.
   */
  @NonNull
  public static ActivityLessonPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than parent, which is what bind needs;
    // parent, if any, only supplies layout params. If attachToParent is true with a null parent,
    // the addView call below throws.
    View root = inflater.inflate(R.layout.activity_lesson_personal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast during construction throws
   * ClassCastException even though every child was found.
   */
  @NonNull
  public static ActivityLessonPersonalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was missing; for
      // example, with avatar and bg present and clazzHour absent, the exception reports clazzHour
      // and the remaining sixteen ids are never looked up.
      id = R.id.avatar;
      // If a view with this id exists but is not a CircleImageView, the assignment raises
      // ClassCastException here rather than the missing-view error below.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      FixedImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clazzHour;
      TextView clazzHour = ViewBindings.findChildViewById(rootView, id);
      if (clazzHour == null) {
        break missingId;
      }

      id = R.id.date;
      CheckableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gradeSubject;
      TextView gradeSubject = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubject == null) {
        break missingId;
      }

      id = R.id.groupPrepare;
      TextView groupPrepare = ViewBindings.findChildViewById(rootView, id);
      if (groupPrepare == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.listened;
      ItemCaseModule listened = ViewBindings.findChildViewById(rootView, id);
      if (listened == null) {
        break missingId;
      }

      id = R.id.prepare;
      ItemCaseModule prepare = ViewBindings.findChildViewById(rootView, id);
      if (prepare == null) {
        break missingId;
      }

      id = R.id.prepares;
      CheckableTextView prepares = ViewBindings.findChildViewById(rootView, id);
      if (prepares == null) {
        break missingId;
      }

      id = R.id.rethink;
      CheckableTextView rethink = ViewBindings.findChildViewById(rootView, id);
      if (rethink == null) {
        break missingId;
      }

      id = R.id.review;
      ItemCaseModule review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textbookVersionName;
      TextView textbookVersionName = ViewBindings.findChildViewById(rootView, id);
      if (textbookVersionName == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      ItemCaseModule video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views.
      return new ActivityLessonPersonalDetailBinding((LinearLayout) rootView, avatar, bg, clazzHour,
          date, divider, gradeSubject, groupPrepare, info, layoutTitle, listened, prepare, prepares,
          rethink, review, status, textbookVersionName, timestamp, title, video);
    }
    // getResourceName maps the id back to its resource name so the message identifies the view;
    // the exception is a NullPointerException whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
