/*
 * Binds the personal prepare session layout, the largest here, with ten required views under a
 * ConstraintLayout root. Those views are two ConstraintLayout Groups, two RecyclerViews, a
 * TabLayout, a ViewPager, two ImageViews, a TextView and the app's OverScrollLayout. inflate
 * creates the tree and passes it to bind. bind resolves the IDs one at a time, stops at the first
 * missing one and reports its resource name. Callers then work through the public final fields,
 * which stay tied to that one tree.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.widget.OverScrollLayout;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLessonPersonalPrepareSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * A ConstraintLayout Group holds no content of its own and applies its visibility to the views
   * it references, so changing it shows or hides that whole set together.
   */
  @NonNull
  public final Group modeCalendar;

  /**
   * A separate Group from modeCalendar; nothing in this binding keeps the visibilities of the two
   * in step.
   */
  @NonNull
  public final Group modeList;

  @NonNull
  public final OverScrollLayout osl;

  /**
   * One of two RecyclerViews bound here, alongside week; each has its own ID, so an adapter set on
   * one does not reach the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView todayButton;

  /**
   * androidx.viewpager ViewPager rather than ViewPager2, so it is driven by a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView week;

  private FragmentLessonPersonalPrepareSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull Group modeCalendar, @NonNull Group modeList,
      @NonNull OverScrollLayout osl, @NonNull RecyclerView recyclerView,
      @NonNull ImageView switchButton, @NonNull TabLayout tabLayout, @NonNull ImageView todayButton,
      @NonNull ViewPager viewPager, @NonNull RecyclerView week) {
    this.rootView = rootView;
    this.date = date;
    this.modeCalendar = modeCalendar;
    this.modeList = modeList;
    this.osl = osl;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.tabLayout = tabLayout;
    this.todayButton = todayButton;
    this.viewPager = viewPager;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonPersonalPrepareSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonPersonalPrepareSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching builds layout params from it while keeping root as the
    // layout's top view for bind.
    View root = inflater.inflate(R.layout.fragment_lesson_personal_prepare_session, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonPersonalPrepareSessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If osl is missing, id is R.id.osl when the break happens, and recyclerView, switchButton,
    // tabLayout, todayButton, viewPager and week are not looked up at all.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.modeCalendar;
      Group modeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (modeCalendar == null) {
        break missingId;
      }

      id = R.id.modeList;
      Group modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.osl;
      OverScrollLayout osl = ViewBindings.findChildViewById(rootView, id);
      if (osl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      ImageView switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.todayButton;
      ImageView todayButton = ViewBindings.findChildViewById(rootView, id);
      if (todayButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.week;
      RecyclerView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentLessonPersonalPrepareSessionBinding(
          (ConstraintLayout) rootView, date, modeCalendar, modeList, osl, recyclerView,
          switchButton, tabLayout, todayButton, viewPager, week);
    }
    // The stored id is turned into its resource name so the message points at the layout ID of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
