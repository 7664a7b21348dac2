/*
 * Binds the fragment_lesson_group_detail_info layout, which has fourteen child views under a
 * ConstraintLayout root. These are three RecyclerViews (attachmentList, localTeacher,
 * outerTeacher), four ConstraintLayout Groups, two CheckableTextViews (group, school) and five
 * TextViews. inflate creates the tree and delegates to bind. bind walks all fourteen ids in a
 * fixed order and constructs the binding only when each one resolves. The first absent view aborts
 * the walk with a NullPointerException naming it.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonGroupDetailInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to ConstraintLayout, which the Group fields also need,
   * because a Group only affects siblings inside a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView describe;

  @NonNull
  public final CheckableTextView group;

  /**
   * A ConstraintLayout Group sets the visibility of every view its layout entry references.
   * Toggling groupAttachment therefore shows or hides that whole set at once, rather than one view
   * at a time.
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
  public final TextView leader;

  /**
   * localTeacher and outerTeacher are both RecyclerViews and differ only by id. bind sets up
   * neither of them.
   */
  @NonNull
  public final RecyclerView localTeacher;

  @NonNull
  public final RecyclerView outerTeacher;

  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind. Each of the fourteen fields is final and assigned
   * once.
   */
  private FragmentLessonGroupDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentList, @NonNull TextView date, @NonNull TextView describe,
      @NonNull CheckableTextView group, @NonNull Group groupAttachment,
      @NonNull Group groupDescribe, @NonNull Group groupLocal, @NonNull Group groupOuter,
      @NonNull TextView leader, @NonNull RecyclerView localTeacher,
      @NonNull RecyclerView outerTeacher, @NonNull CheckableTextView school,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.attachmentList = attachmentList;
    this.date = date;
    this.describe = describe;
    this.group = group;
    this.groupAttachment = groupAttachment;
    this.groupDescribe = groupDescribe;
    this.groupLocal = groupLocal;
    this.groupOuter = groupOuter;
    this.leader = leader;
    this.localTeacher = localTeacher;
    this.outerTeacher = outerTeacher;
    this.school = school;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonGroupDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_lesson_group_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order attachmentList, date, describe, group, the four Groups, leader,
    // localTeacher, outerTeacher, school, status, title. If only title is missing, thirteen
    // successful lookups are discarded and the message names title.
    missingId: {
      id = R.id.attachmentList;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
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

      id = R.id.group;
      CheckableTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupAttachment;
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

      id = R.id.leader;
      TextView leader = ViewBindings.findChildViewById(rootView, id);
      if (leader == null) {
        break missingId;
      }

      id = R.id.localTeacher;
      RecyclerView localTeacher = ViewBindings.findChildViewById(rootView, id);
      if (localTeacher == null) {
        break missingId;
      }

      id = R.id.outerTeacher;
      RecyclerView outerTeacher = ViewBindings.findChildViewById(rootView, id);
      if (outerTeacher == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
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

      // Arguments must line up with the constructor's parameters. Several share a type (five
      // TextViews, four Groups, three RecyclerViews), so a swapped pair such as date and describe
      // would compile but bind the wrong views.
      return new FragmentLessonGroupDetailInfoBinding(
          (ConstraintLayout) rootView, attachmentList, date, describe, group, groupAttachment,
          groupDescribe, groupLocal, groupOuter, leader, localTeacher, outerTeacher, school,
          status, title);
    }
    // Uses the id left by the failing step, so the message names the first missing view, not the
    // last one tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
