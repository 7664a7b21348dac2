/*
 * Gives typed access to the views of the activity_lesson_group_detail layout, whose root is a
 * LinearLayout holding text views, recycler lists, ConstraintLayout groups, ItemCaseModule views,
 * a LayoutTitle and plain views. The inflate overloads build the tree from the layout and pass the
 * root to bind, which looks up every child by id in the same alphabetical order as the fields and
 * constructor parameters. bind returns a binding only once all lookups succeed; the first missing
 * id ends the search and is reported by name in a NullPointerException. All fields are final and
 * set once in the private constructor.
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

public final class ActivityLessonGroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final TextView attachmentTitle;

  /**
   * Typed only as View, like divider, info, local and outer, so only base View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View attachments;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView describeTitle;

  @NonNull
  public final View divider;

  /**
   * Despite the name, this is a TextView, not a ConstraintLayout Group; the Group fields are the
   * four group-prefixed fields that follow.
   */
  @NonNull
  public final TextView group;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of each view it
   * references, so a whole section can be shown or hidden with one call on this field.
   */
  @NonNull
  public final Group groupAttachment;

  @NonNull
  public final Group groupDescribe;

  @NonNull
  public final Group groupLocal;

  @NonNull
  public final Group groupOuter;

  @NonNull
  public final View info;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView leader;

  @NonNull
  public final ItemCaseModule listened;

  @NonNull
  public final View local;

  /**
   * localTeacher, outerTeacher and attachmentList are RecyclerViews; the binding sets no adapter
   * or layout manager on them, so the caller has to before they show items.
   */
  @NonNull
  public final RecyclerView localTeacher;

  @NonNull
  public final TextView localTitle;

  @NonNull
  public final View outer;

  @NonNull
  public final RecyclerView outerTeacher;

  @NonNull
  public final TextView outerTitle;

  @NonNull
  public final ItemCaseModule prepare;

  @NonNull
  public final ItemCaseModule review;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ItemCaseModule video;

  /**
   * Parameters keep the alphabetical order used by the fields and by bind, and bind passes them by
   * position. Thirteen of them are TextViews and four are ItemCaseModules, so a change to the
   * order would swap views without a compile error.
   */
  private ActivityLessonGroupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachmentList, @NonNull TextView attachmentTitle,
      @NonNull View attachments, @NonNull TextView date, @NonNull TextView describe,
      @NonNull TextView describeTitle, @NonNull View divider, @NonNull TextView group,
      @NonNull Group groupAttachment, @NonNull Group groupDescribe, @NonNull Group groupLocal,
      @NonNull Group groupOuter, @NonNull View info, @NonNull TextView infoTitle,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView leader,
      @NonNull ItemCaseModule listened, @NonNull View local, @NonNull RecyclerView localTeacher,
      @NonNull TextView localTitle, @NonNull View outer, @NonNull RecyclerView outerTeacher,
      @NonNull TextView outerTitle, @NonNull ItemCaseModule prepare,
      @NonNull ItemCaseModule review, @NonNull TextView school, @NonNull TextView status,
      @NonNull TextView title, @NonNull TextView tv, @NonNull ItemCaseModule video) {
    this.rootView = rootView;
    this.attachmentList = attachmentList;
    this.attachmentTitle = attachmentTitle;
    this.attachments = attachments;
    this.date = date;
    this.describe = describe;
    this.describeTitle = describeTitle;
    this.divider = divider;
    this.group = group;
    this.groupAttachment = groupAttachment;
    this.groupDescribe = groupDescribe;
    this.groupLocal = groupLocal;
    this.groupOuter = groupOuter;
    this.info = info;
    this.infoTitle = infoTitle;
    this.layoutTitle = layoutTitle;
    this.leader = leader;
    this.listened = listened;
    this.local = local;
    this.localTeacher = localTeacher;
    this.localTitle = localTitle;
    this.outer = outer;
    this.outerTeacher = outerTeacher;
    this.outerTitle = outerTitle;
    this.prepare = prepare;
    this.review = review;
    this.school = school;
    this.status = status;
    this.title = title;
    this.tv = tv;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToRoot is false so the layout's own root
    // comes back, and addView below attaches it when asked. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lesson_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonGroupDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the id that failed, so
    // only the first missing view is reported. Example: if both review and video are missing, the
    // break at review skips the video lookup and the message names review only.
    missingId: {
      id = R.id.attachmentList;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.attachmentTitle;
      TextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.attachments;
      View attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupAttachment;
      // A Group is a View subclass placed in the layout, so it is found by id like the other
      // children.
      Group groupAttachment = ViewBindings.findChildViewById(rootView, id);
      if (groupAttachment == null) {
        break missingId;
      }

      id = R.id.groupDescribe;
      Group groupDescribe = ViewBindings.findChildViewById(rootView, id);
      if (groupDescribe == null) {
        break missingId;
      }

      id = R.id.groupLocal;
      Group groupLocal = ViewBindings.findChildViewById(rootView, id);
      if (groupLocal == null) {
        break missingId;
      }

      id = R.id.groupOuter;
      Group groupOuter = ViewBindings.findChildViewById(rootView, id);
      if (groupOuter == null) {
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

      // The id resource is layout_title while the field is layoutTitle; a missing-view message
      // shows the resource name, layout_title, not the field name.
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.leader;
      TextView leader = ViewBindings.findChildViewById(rootView, id);
      if (leader == null) {
        break missingId;
      }

      id = R.id.listened;
      ItemCaseModule listened = ViewBindings.findChildViewById(rootView, id);
      if (listened == null) {
        break missingId;
      }

      id = R.id.local;
      View local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.localTeacher;
      RecyclerView localTeacher = ViewBindings.findChildViewById(rootView, id);
      if (localTeacher == null) {
        break missingId;
      }

      id = R.id.localTitle;
      TextView localTitle = ViewBindings.findChildViewById(rootView, id);
      if (localTitle == null) {
        break missingId;
      }

      id = R.id.outer;
      View outer = ViewBindings.findChildViewById(rootView, id);
      if (outer == null) {
        break missingId;
      }

      id = R.id.outerTeacher;
      RecyclerView outerTeacher = ViewBindings.findChildViewById(rootView, id);
      if (outerTeacher == null) {
        break missingId;
      }

      id = R.id.outerTitle;
      TextView outerTitle = ViewBindings.findChildViewById(rootView, id);
      if (outerTitle == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.video;
      ItemCaseModule video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; a root of another class passed to bind throws
      // ClassCastException here.
      return new ActivityLessonGroupDetailBinding((LinearLayout) rootView, attachmentList,
          attachmentTitle, attachments, date, describe, describeTitle, divider, group,
          groupAttachment, groupDescribe, groupLocal, groupOuter, info, infoTitle, layoutTitle,
          leader, listened, local, localTeacher, localTitle, outer, outerTeacher, outerTitle,
          prepare, review, school, status, title, tv, video);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
