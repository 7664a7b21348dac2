/*
 * Wraps the menu_pop_up_dashboard_filter layout and exposes its thirteen child views as typed
 * fields on a ConstraintLayout root. The two inflate overloads build the view tree and pass it to
 * bind. bind checks each id in a fixed order and builds the instance only when every lookup
 * returns a view. So no field of a finished binding is null. Adding or removing a view means
 * changing the field, the constructor and bind together, keeping the same argument order.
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

public final class MenuPopUpDashboardFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper: changing its visibility also changes the views it references,
   * so the date row can be shown or hidden as a unit.
   */
  @NonNull
  public final Group date;

  /**
   * Declared as plain View, so any view class under the dateBg id satisfies the lookup.
   */
  @NonNull
  public final View dateBg;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateHint;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView done;

  /**
   * grade, group and subject must be declared in the layout as the project's CheckableTextView;
   * any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CheckableTextView grade;

  @NonNull
  public final CheckableTextView group;

  @NonNull
  public final TextView reset;

  @NonNull
  public final CheckableTextView subject;

  /**
   * A Material TabLayout, looked up like the other views; tabs are not created here.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final View tabBg;

  /**
   * Second Group helper, which hides or shows the tab row and its background together in the same
   * way as date.
   */
  @NonNull
  public final Group tabGroup;

  /**
   * The fourteen arguments arrive in the same order that bind passes them, so a swapped argument
   * would put a view into the wrong field without any error while both share a type.
   */
  private MenuPopUpDashboardFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Group date,
      @NonNull View dateBg, @NonNull TextView dateEnd, @NonNull TextView dateHint,
      @NonNull TextView dateStart, @NonNull TextView done, @NonNull CheckableTextView grade,
      @NonNull CheckableTextView group, @NonNull TextView reset, @NonNull CheckableTextView subject,
      @NonNull TabLayout tab, @NonNull View tabBg, @NonNull Group tabGroup) {
    this.rootView = rootView;
    this.date = date;
    this.dateBg = dateBg;
    this.dateEnd = dateEnd;
    this.dateHint = dateHint;
    this.dateStart = dateStart;
    this.done = done;
    this.grade = grade;
    this.group = group;
    this.reset = reset;
    this.subject = subject;
    this.tab = tab;
    this.tabBg = tabBg;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MenuPopUpDashboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no container, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopUpDashboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.menu_pop_up_dashboard_filter, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopUpDashboardFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from date down to tabGroup; if dateEnd and tab are both missing, the message
    // names dateEnd.
    missingId: {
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

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.grade;
      CheckableTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.group;
      CheckableTextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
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

      id = R.id.tabBg;
      View tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      Group tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout.
      return new MenuPopUpDashboardFilterBinding((ConstraintLayout) rootView, date, dateBg, dateEnd,
          dateHint, dateStart, done, grade, group, reset, subject, tab, tabBg, tabGroup);
    }
    // The first missing id becomes its resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
