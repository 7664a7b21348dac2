/*
 * Builds a typed holder for the fragment_lesson_group_create_date layout, exposing its root and
 * twenty-five child views as final fields. Callers either inflate the layout through one of the
 * two inflate overloads, which hand the new root to bind, or call bind directly on an already
 * inflated root. bind looks up every required child by id in a fixed order and constructs the
 * holder only when all are found. The first missing id ends the lookup and is reported by resource
 * name in a NullPointerException. After construction nothing changes, so the holder can be kept
 * for the life of the view.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;

public final class FragmentLessonGroupCreateDateBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to RelativeLayout in bind; it is reachable only through
   * getRoot, while every child view is a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields fall into five groups named first to fifth, each holding one CheckableTextView and
   * three TextViews whose names end in Date, DateEnd and DateStart. They are declared in
   * alphabetical order rather than group order, which is why fourth comes before second.
   */
  @NonNull
  public final CheckableTextView fifth;

  @NonNull
  public final TextView fifthDate;

  @NonNull
  public final TextView fifthDateEnd;

  @NonNull
  public final TextView fifthDateStart;

  @NonNull
  public final CheckableTextView first;

  @NonNull
  public final TextView firstDate;

  @NonNull
  public final TextView firstDateEnd;

  @NonNull
  public final TextView firstDateStart;

  @NonNull
  public final CheckableTextView fourth;

  @NonNull
  public final TextView fourthDate;

  @NonNull
  public final TextView fourthDateEnd;

  @NonNull
  public final TextView fourthDateStart;

  /**
   * Typed as plain View, so any view class placed under this id satisfies bind, unlike the typed
   * fields, where a mismatched class fails at the assignment in bind.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView range;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckableTextView second;

  @NonNull
  public final TextView secondDate;

  @NonNull
  public final TextView secondDateEnd;

  @NonNull
  public final TextView secondDateStart;

  @NonNull
  public final CheckableTextView third;

  @NonNull
  public final TextView thirdDate;

  @NonNull
  public final TextView thirdDateEnd;

  @NonNull
  public final TextView thirdDateStart;

  private FragmentLessonGroupCreateDateBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableTextView fifth, @NonNull TextView fifthDate,
      @NonNull TextView fifthDateEnd, @NonNull TextView fifthDateStart,
      @NonNull CheckableTextView first, @NonNull TextView firstDate,
      @NonNull TextView firstDateEnd, @NonNull TextView firstDateStart,
      @NonNull CheckableTextView fourth, @NonNull TextView fourthDate,
      @NonNull TextView fourthDateEnd, @NonNull TextView fourthDateStart,
      @NonNull View indicator, @NonNull TextView next, @NonNull TextView preview,
      @NonNull TextView range, @NonNull NestedScrollView scrollView,
      @NonNull CheckableTextView second, @NonNull TextView secondDate,
      @NonNull TextView secondDateEnd, @NonNull TextView secondDateStart,
      @NonNull CheckableTextView third, @NonNull TextView thirdDate,
      @NonNull TextView thirdDateEnd, @NonNull TextView thirdDateStart) {
    this.rootView = rootView;
    this.fifth = fifth;
    this.fifthDate = fifthDate;
    this.fifthDateEnd = fifthDateEnd;
    this.fifthDateStart = fifthDateStart;
    this.first = first;
    this.firstDate = firstDate;
    this.firstDateEnd = firstDateEnd;
    this.firstDateStart = firstDateStart;
    this.fourth = fourth;
    this.fourthDate = fourthDate;
    this.fourthDateEnd = fourthDateEnd;
    this.fourthDateStart = fourthDateStart;
    this.indicator = indicator;
    this.next = next;
    this.preview = preview;
    this.range = range;
    this.scrollView = scrollView;
    this.second = second;
    this.secondDate = secondDate;
    this.secondDateEnd = secondDateEnd;
    this.secondDateStart = secondDateStart;
    this.third = third;
    this.thirdDate = thirdDate;
    this.thirdDateEnd = thirdDateEnd;
    this.thirdDateStart = thirdDateStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentLessonGroupCreateDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonGroupCreateDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root can take layout params from it, but always with attach false.
    // Attaching here would make inflate return the parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_lesson_group_create_date, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent even though
      // the parameter is @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonGroupCreateDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block and falls through to the error path below, with id still holding
    // the lookup that failed; a normal exit only happens through the return at its end.
    missingId: {
      // Lookups run in alphabetical order of id name, and only the first missing view is reported.
      // If both range and second were absent, the break at range fires first and second is never
      // checked.
      id = R.id.fifth;
      // The lookup result is generic, so a view of another class under this id raises
      // ClassCastException at this assignment rather than a null result.
      CheckableTextView fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.fifthDate;
      TextView fifthDate = ViewBindings.findChildViewById(rootView, id);
      if (fifthDate == null) {
        break missingId;
      }

      id = R.id.fifthDateEnd;
      TextView fifthDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (fifthDateEnd == null) {
        break missingId;
      }

      id = R.id.fifthDateStart;
      TextView fifthDateStart = ViewBindings.findChildViewById(rootView, id);
      if (fifthDateStart == null) {
        break missingId;
      }

      id = R.id.first;
      CheckableTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstDate;
      TextView firstDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDate == null) {
        break missingId;
      }

      id = R.id.firstDateEnd;
      TextView firstDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (firstDateEnd == null) {
        break missingId;
      }

      id = R.id.firstDateStart;
      TextView firstDateStart = ViewBindings.findChildViewById(rootView, id);
      if (firstDateStart == null) {
        break missingId;
      }

      id = R.id.fourth;
      CheckableTextView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourthDate;
      TextView fourthDate = ViewBindings.findChildViewById(rootView, id);
      if (fourthDate == null) {
        break missingId;
      }

      id = R.id.fourthDateEnd;
      TextView fourthDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (fourthDateEnd == null) {
        break missingId;
      }

      id = R.id.fourthDateStart;
      TextView fourthDateStart = ViewBindings.findChildViewById(rootView, id);
      if (fourthDateStart == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.range;
      TextView range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second;
      CheckableTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondDate;
      TextView secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = R.id.secondDateEnd;
      TextView secondDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (secondDateEnd == null) {
        break missingId;
      }

      id = R.id.secondDateStart;
      TextView secondDateStart = ViewBindings.findChildViewById(rootView, id);
      if (secondDateStart == null) {
        break missingId;
      }

      id = R.id.third;
      CheckableTextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.thirdDate;
      TextView thirdDate = ViewBindings.findChildViewById(rootView, id);
      if (thirdDate == null) {
        break missingId;
      }

      id = R.id.thirdDateEnd;
      TextView thirdDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (thirdDateEnd == null) {
        break missingId;
      }

      id = R.id.thirdDateStart;
      TextView thirdDateStart = ViewBindings.findChildViewById(rootView, id);
      if (thirdDateStart == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null. The cast requires the root
      // passed to bind to be a RelativeLayout; any other root type throws ClassCastException here.
      return new FragmentLessonGroupCreateDateBinding((RelativeLayout) rootView, fifth, fifthDate,
          fifthDateEnd, fifthDateStart, first, firstDate, firstDateEnd, firstDateStart, fourth,
          fourthDate, fourthDateEnd, fourthDateStart, indicator, next, preview, range, scrollView,
          second, secondDate, secondDateEnd, secondDateStart, third, thirdDate, thirdDateEnd,
          thirdDateStart);
    }
    // Converts the failing numeric id into its full resource name of the form package:type/entry,
    // so a missing range view is reported with a name ending in id/range.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
