/*
 * Holds final, typed references to the fifteen child views of the
 * menu_pop_up_teaching_inspection_filter layout and to its ConstraintLayout root, so callers can
 * reach each widget without their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind finds every child by id in a fixed order and passes them all to the
 * private constructor. bind can also wrap a root that was inflated elsewhere. No instance exists
 * unless every child was found, so the @NonNull fields hold for the object's whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

import com.google.android.material.tabs.TabLayout;

public final class MenuPopUpTeachingInspectionFilterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableTextView area;

  @NonNull
  public final TextView areaTitle;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden as one.
   */
  @NonNull
  public final Group date;

  @NonNull
  public final View dateBg;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateHint;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView reset;

  @NonNull
  public final CheckableTextView semester;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final CheckableTextView union;

  /**
   * Another Group; toggling its visibility switches all the views it references at once.
   */
  @NonNull
  public final Group unionGroup;

  @NonNull
  public final TextView unionTitle;

  /**
   * Private, so an instance comes only from bind, after every argument has been found in the tree.
   */
  private MenuPopUpTeachingInspectionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableTextView area, @NonNull TextView areaTitle, @NonNull Group date,
      @NonNull View dateBg, @NonNull TextView dateEnd, @NonNull TextView dateHint,
      @NonNull TextView dateStart, @NonNull TextView dateTitle, @NonNull TextView done,
      @NonNull TextView reset, @NonNull CheckableTextView semester, @NonNull TabLayout tab,
      @NonNull CheckableTextView union, @NonNull Group unionGroup, @NonNull TextView unionTitle) {
    this.rootView = rootView;
    this.area = area;
    this.areaTitle = areaTitle;
    this.date = date;
    this.dateBg = dateBg;
    this.dateEnd = dateEnd;
    this.dateHint = dateHint;
    this.dateStart = dateStart;
    this.dateTitle = dateTitle;
    this.done = done;
    this.reset = reset;
    this.semester = semester;
    this.tab = tab;
    this.union = union;
    this.unionGroup = unionGroup;
    this.unionTitle = unionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the inflater gets a null parent, so the root's layout_ attributes are not
   * turned into LayoutParams, and the root is returned unattached.
   */
  @NonNull
  public static MenuPopUpTeachingInspectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies the root's LayoutParams.
   * When attachToParent is true the root is then added with addView, so a null parent in that case
   * throws NullPointerException.
   */
  @NonNull
  public static MenuPopUpTeachingInspectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_up_teaching_inspection_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuPopUpTeachingInspectionFilterBinding.bind(root);
  }

  @NonNull
  public static MenuPopUpTeachingInspectionFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    // A break skips the return, so the code after this block runs only with id holding the first
    // id not found. For example, with area present and areaTitle absent, the message names
    // areaTitle and no later id is checked.
    missingId: {
      id = R.id.area;
      // findChildViewById searches beneath rootView and returns null when nothing matches instead
      // of throwing, which is what lets each check break out.
      CheckableTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaTitle;
      TextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.date;
      Group date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateBg;
      View dateBg = ViewBindings.findChildViewById(rootView, id);
      if (dateBg == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateHint;
      TextView dateHint = ViewBindings.findChildViewById(rootView, id);
      if (dateHint == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.semester;
      CheckableTextView semester = ViewBindings.findChildViewById(rootView, id);
      if (semester == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.union;
      CheckableTextView union = ViewBindings.findChildViewById(rootView, id);
      if (union == null) {
        break missingId;
      }

      id = R.id.unionGroup;
      Group unionGroup = ViewBindings.findChildViewById(rootView, id);
      if (unionGroup == null) {
        break missingId;
      }

      id = R.id.unionTitle;
      TextView unionTitle = ViewBindings.findChildViewById(rootView, id);
      if (unionTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException.
      return new MenuPopUpTeachingInspectionFilterBinding((ConstraintLayout) rootView, area,
          areaTitle, date, dateBg, dateEnd, dateHint, dateStart, dateTitle, done, reset, semester,
          tab, union, unionGroup, unionTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
