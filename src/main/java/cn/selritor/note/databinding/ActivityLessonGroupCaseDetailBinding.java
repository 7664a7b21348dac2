/*
 * Gives typed access to the views of the lesson group case detail layout, so callers read fields
 * instead of looking up ids one by one. The inflate methods turn the layout resource into a view
 * tree, attach it to a parent only when asked, and pass the root to bind. bind finds each required
 * child by id under that root, then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Every reference is final and set once, so a
 * binding stays tied to the single tree it was built from.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.ItemCaseModule;
import cn.selritor.note.widget.LayoutTitle;

public final class ActivityLessonGroupCaseDetailBinding implements ViewBinding {
  /**
   * Root of the tree, typed as LinearLayout; unlike the child fields it is private and reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView describeTitle;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once;
   * groupMember works the same way.
   */
  @NonNull
  public final Group groupDescribe;

  @NonNull
  public final Group groupMember;

  /**
   * Typed only as View, so a caller that needs a subclass must cast it.
   */
  @NonNull
  public final View info;

  @NonNull
  public final TextView infoTitle;

  /**
   * Bound from the id layout_title: the underscore is dropped and the next letter capitalised to
   * form the field name.
   */
  @NonNull
  public final LayoutTitle layoutTitle;

  /**
   * listened, prepare, review and video share the ItemCaseModule type and are each found under
   * their own id.
   */
  @NonNull
  public final ItemCaseModule listened;

  @NonNull
  public final RecyclerView member;

  @NonNull
  public final View memberBg;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final ItemCaseModule prepare;

  @NonNull
  public final ItemCaseModule review;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ItemCaseModule video;

  /**
   * Private, and reached only from bind after all twenty lookups have succeeded, so no public
   * field of a built binding is ever null.
   */
  private ActivityLessonGroupCaseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creator, @NonNull TextView date, @NonNull TextView describe,
      @NonNull TextView describeTitle, @NonNull Group groupDescribe, @NonNull Group groupMember,
      @NonNull View info, @NonNull TextView infoTitle, @NonNull LayoutTitle layoutTitle,
      @NonNull ItemCaseModule listened, @NonNull RecyclerView member, @NonNull View memberBg,
      @NonNull TextView memberTitle, @NonNull ItemCaseModule prepare, @NonNull ItemCaseModule review,
      @NonNull TextView s, @NonNull TextView school, @NonNull TextView status,
      @NonNull TextView title, @NonNull ItemCaseModule video) {
    this.rootView = rootView;
    this.creator = creator;
    this.date = date;
    this.describe = describe;
    this.describeTitle = describeTitle;
    this.groupDescribe = groupDescribe;
    this.groupMember = groupMember;
    this.info = info;
    this.infoTitle = infoTitle;
    this.layoutTitle = layoutTitle;
    this.listened = listened;
    this.member = member;
    this.memberBg = memberBg;
    this.memberTitle = memberTitle;
    this.prepare = prepare;
    this.review = review;
    this.s = s;
    this.school = school;
    this.status = status;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The single view the child fields all sit under; it is what a caller shows or adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: the parent, if any, only supplies layout parameters. Attaching here
    // would make inflate return the parent instead of the layout's root, and bind would then cast
    // and search the wrong view.
    View root = inflater.inflate(R.layout.activity_lesson_group_case_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Can still throw if the layout resource lacks any id that bind requires.
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupCaseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed.
    // Success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, if this lookup returns null, the error message names
      // this view and not the previous one.
      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.describeTitle;
      TextView describeTitle = ViewBindings.findChildViewById(rootView, id);
      if (describeTitle == null) {
        break missingId;
      }

      id = R.id.groupDescribe;
      Group groupDescribe = ViewBindings.findChildViewById(rootView, id);
      if (groupDescribe == null) {
        break missingId;
      }

      id = R.id.groupMember;
      Group groupMember = ViewBindings.findChildViewById(rootView, id);
      if (groupMember == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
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

      id = R.id.member;
      RecyclerView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.memberBg;
      View memberBg = ViewBindings.findChildViewById(rootView, id);
      if (memberBg == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = R.id.prepare;
      ItemCaseModule prepare = ViewBindings.findChildViewById(rootView, id);
      if (prepare == null) {
        break missingId;
      }

      id = R.id.review;
      ItemCaseModule review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ActivityLessonGroupCaseDetailBinding((LinearLayout) rootView, creator, date,
          describe, describeTitle, groupDescribe, groupMember, info, infoTitle, layoutTitle,
          listened, member, memberBg, memberTitle, prepare, review, s, school, status, title, video);
    }
    // Turns the numeric id into its resource name. For example, if the describe lookup returned
    // null, id is R.id.describe and the message ends with that id's name in package:id/describe
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout that does not match this class fails as soon
    // as bind is called, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
