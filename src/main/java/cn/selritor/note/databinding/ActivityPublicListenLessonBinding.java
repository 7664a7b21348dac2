/*
 * Wraps the activity_public_listen_lesson layout in a holder of typed, non-null view references.
 * Either inflate overload inflates the layout and hands the root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind looks up all eighteen child views by ID against the
 * root, stops at the first one that is absent, and otherwise passes them all to the private
 * constructor. The layout has seven RelativeLayout fields and seven CheckableTextView fields with
 * matching names, such as listenGrade and grade. It also has a title bar, a TabLayout, a
 * RecyclerView and an apply TextView.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitleActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * Each field is final and assigned once in the constructor, so an instance never changes which
 * views it points to.
 */
public final class ActivityPublicListenLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  /**
   * Looked up from rootView like every other field, not from inside listenGrade. The code
   * therefore does not tie grade to its same-named RelativeLayout, and either can be used on its
   * own.
   */
  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final LayoutTitleActivity layoutTitle;

  /**
   * One of seven RelativeLayout fields whose names all start with listen. Each is paired by name
   * with a CheckableTextView field: listenGrade/grade, listenProvince/province, listenRange/range,
   * listenSchool/school, listenSubject/subject, listenTeacher/teacher and listenType/type.
   */
  @NonNull
  public final RelativeLayout listenGrade;

  @NonNull
  public final RelativeLayout listenProvince;

  @NonNull
  public final RelativeLayout listenRange;

  @NonNull
  public final RelativeLayout listenSchool;

  @NonNull
  public final RelativeLayout listenSubject;

  @NonNull
  public final RelativeLayout listenTeacher;

  @NonNull
  public final RelativeLayout listenType;

  @NonNull
  public final CheckableTextView province;

  @NonNull
  public final CheckableTextView range;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckableTextView school;

  @NonNull
  public final CheckableTextView subject;

  /**
   * A Material Components TabLayout; only the reference is stored here, and no tabs are added.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final CheckableTextView teacher;

  @NonNull
  public final CheckableTextView type;

  private ActivityPublicListenLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apply, @NonNull CheckableTextView grade,
      @NonNull LayoutTitleActivity layoutTitle, @NonNull RelativeLayout listenGrade,
      @NonNull RelativeLayout listenProvince, @NonNull RelativeLayout listenRange,
      @NonNull RelativeLayout listenSchool, @NonNull RelativeLayout listenSubject,
      @NonNull RelativeLayout listenTeacher, @NonNull RelativeLayout listenType,
      @NonNull CheckableTextView province, @NonNull CheckableTextView range,
      @NonNull RecyclerView recyclerView, @NonNull CheckableTextView school,
      @NonNull CheckableTextView subject, @NonNull TabLayout tab, @NonNull CheckableTextView teacher,
      @NonNull CheckableTextView type) {
    this.rootView = rootView;
    this.apply = apply;
    this.grade = grade;
    this.layoutTitle = layoutTitle;
    this.listenGrade = listenGrade;
    this.listenProvince = listenProvince;
    this.listenRange = listenRange;
    this.listenSchool = listenSchool;
    this.listenSubject = listenSubject;
    this.listenTeacher = listenTeacher;
    this.listenType = listenType;
    this.province = province;
    this.range = range;
    this.recyclerView = recyclerView;
    this.school = school;
    this.subject = subject;
    this.tab = tab;
    this.teacher = teacher;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicListenLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicListenLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root itself rather than the parent.
    // The parent is passed only so that layout params are generated for the root.
    View root = inflater.inflate(R.layout.activity_public_listen_lesson, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicListenLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, and id is updated before each one. For
    // example, if both grade and type are absent, the exception names grade, because grade is the
    // second lookup and type the last of eighteen.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.listenGrade;
      RelativeLayout listenGrade = ViewBindings.findChildViewById(rootView, id);
      if (listenGrade == null) {
        break missingId;
      }

      id = R.id.listenProvince;
      RelativeLayout listenProvince = ViewBindings.findChildViewById(rootView, id);
      if (listenProvince == null) {
        break missingId;
      }

      id = R.id.listenRange;
      RelativeLayout listenRange = ViewBindings.findChildViewById(rootView, id);
      if (listenRange == null) {
        break missingId;
      }

      id = R.id.listenSchool;
      RelativeLayout listenSchool = ViewBindings.findChildViewById(rootView, id);
      if (listenSchool == null) {
        break missingId;
      }

      id = R.id.listenSubject;
      RelativeLayout listenSubject = ViewBindings.findChildViewById(rootView, id);
      if (listenSubject == null) {
        break missingId;
      }

      id = R.id.listenTeacher;
      RelativeLayout listenTeacher = ViewBindings.findChildViewById(rootView, id);
      if (listenTeacher == null) {
        break missingId;
      }

      id = R.id.listenType;
      RelativeLayout listenType = ViewBindings.findChildViewById(rootView, id);
      if (listenType == null) {
        break missingId;
      }

      id = R.id.province;
      CheckableTextView province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.range;
      CheckableTextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.subject;
      CheckableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.teacher;
      CheckableTextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.type;
      CheckableTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityPublicListenLessonBinding((ConstraintLayout) rootView, apply, grade,
          layoutTitle, listenGrade, listenProvince, listenRange, listenSchool, listenSubject,
          listenTeacher, listenType, province, range, recyclerView, school, subject, tab, teacher,
          type);
    }
    // Reached only through a break, with id holding the failed lookup's ID; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
