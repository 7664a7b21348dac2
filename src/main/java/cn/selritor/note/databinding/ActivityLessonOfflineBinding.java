/*
 * Binds the views of the activity_lesson_offline layout to typed fields: a title bar, a TabLayout,
 * an AttachView2, a TableGroupLayout, and two CheckableTextView fields named date and school. The
 * inflate overloads create the tree and call bind, which looks up all six children by id in a
 * fixed order. Only when every lookup succeeds does it build the binding over the ConstraintLayout
 * root.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.AttachView2;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.table.TableGroupLayout;

import com.google.android.material.tabs.TabLayout;

public final class ActivityLessonOfflineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AttachView2 custom;

  /**
   * date and school share the CheckableTextView type, so they are told apart only by their fields,
   * matching R.id.date and R.id.school.
   */
  public final CheckableTextView date;

  public final LayoutTitle layoutTitle;

  public final CheckableTextView school;

  public final TableGroupLayout tabGroupLayout;

  public final TabLayout tabLayout;

  private ActivityLessonOfflineBinding(ConstraintLayout rootView, AttachView2 custom,
      CheckableTextView date, LayoutTitle layoutTitle, CheckableTextView school,
      TableGroupLayout tabGroupLayout, TabLayout tabLayout) {
    this.rootView = rootView;
    this.custom = custom;
    this.date = date;
    this.layoutTitle = layoutTitle;
    this.school = school;
    this.tabGroupLayout = tabGroupLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLessonOfflineBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityLessonOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lesson_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLessonOfflineBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run custom, date, layout_title, school, tab_group_layout, tabLayout. For example, if
    // the first three resolve and school does not, id is R.id.school at the break and the last two
    // are never searched.
    missingId: {
      id = R.id.custom;
      AttachView2 custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.date;
      CheckableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.school;
      CheckableTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.tab_group_layout;
      TableGroupLayout tabGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityLessonOfflineBinding((ConstraintLayout) rootView, custom, date,
          layoutTitle, school, tabGroupLayout, tabLayout);
    }
    // The id's name, not its number, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
