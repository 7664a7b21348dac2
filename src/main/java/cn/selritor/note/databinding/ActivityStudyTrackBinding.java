/*
 * Gives direct, typed references to the views of the activity_study_track layout, so callers do
 * not repeat findViewById lookups. Either inflate overload inflates the layout and hands its root
 * to bind, or a caller passes an already inflated root to bind directly. bind looks up every
 * required view below that root and only then calls the private constructor. The result is an
 * immutable holder: each field is assigned once and is never null on a returned instance. getRoot
 * gives the outermost LinearLayout, which the caller can use as the screen content.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CircleImageView;
import cn.selritor.note.widget.LayoutTitle;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStudyTrackBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and is reached only through getRoot, which
   * satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final View anchor;

  @NonNull
  public final TextView b;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView comment;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final RecyclerView homeworkList;

  @NonNull
  public final TextView hour;

  /**
   * This field is bound from the resource id layout_title, not from an id spelled like the field
   * name.
   */
  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView lessonCount;

  @NonNull
  public final TextView lessonHour;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView progressDesc2;

  @NonNull
  public final TextView school;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView taskScore;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final ConstraintLayout trends;

  /**
   * LineChart comes from the MPAndroidChart library (com.github.mikephil.charting). This holder
   * only exposes the chart; any data and styling must be applied through that library's API.
   */
  @NonNull
  public final LineChart trendsChart;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * that every argument was found. Arguments are matched by position, and many parameters share
   * the type TextView, so swapping two of them in the call in bind would still compile but would
   * wire the wrong views.
   */
  private ActivityStudyTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView a,
      @NonNull View anchor, @NonNull TextView b, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cl, @NonNull TextView comment, @NonNull RecyclerView commentList,
      @NonNull CircleImageView cover, @NonNull RecyclerView homeworkList, @NonNull TextView hour,
      @NonNull LayoutTitle layoutTitle, @NonNull TextView lessonCount,
      @NonNull TextView lessonHour, @NonNull RecyclerView lessonList, @NonNull TextView name,
      @NonNull ProgressBar progress, @NonNull ProgressBar progress2,
      @NonNull TextView progressDesc, @NonNull TextView progressDesc2, @NonNull TextView school,
      @NonNull TextView score, @NonNull ImageView scoreIcon, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull TextView taskScore, @NonNull TextView taskStatus,
      @NonNull ConstraintLayout trends, @NonNull LineChart trendsChart, @NonNull TextView tv2,
      @NonNull TextView tv22) {
    // These are plain assignments and no view is configured here. Any listeners, adapters or text
    // must be set by the caller after binding.
    this.rootView = rootView;
    this.a = a;
    this.anchor = anchor;
    this.b = b;
    this.barrier = barrier;
    this.cl = cl;
    this.comment = comment;
    this.commentList = commentList;
    this.cover = cover;
    this.homeworkList = homeworkList;
    this.hour = hour;
    this.layoutTitle = layoutTitle;
    this.lessonCount = lessonCount;
    this.lessonHour = lessonHour;
    this.lessonList = lessonList;
    this.name = name;
    this.progress = progress;
    this.progress2 = progress2;
    this.progressDesc = progressDesc;
    this.progressDesc2 = progressDesc2;
    this.school = school;
    this.score = score;
    this.scoreIcon = scoreIcon;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.taskScore = taskScore;
    this.taskStatus = taskStatus;
    this.trends = trends;
    this.trendsChart = trendsChart;
    this.tv2 = tv2;
    this.tv22 = tv22;
  }

  /**
   * Returns the same object that bind received and cast. The LinearLayout return type therefore
   * depends on the layout's outermost element staying a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent. The root is inflated without layout params from a container and
   * is not attached to anything.
   */
  @NonNull
  public static ActivityStudyTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so the root gets layout params from it. attachToParent
   * is always passed as false to inflate, so the returned view is the layout root itself rather
   * than the parent, and attaching is done by hand below.
   */
  @NonNull
  public static ActivityStudyTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_track, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. A missing view therefore throws while the root is already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in alphabetical order of field name, from a through tv22. The
   * holder is built only if all of them are found; otherwise the method throws and names the first
   * id that failed.
   */
  @NonNull
  public static ActivityStudyTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // break jumps past the return to the error path, and id still holds the id of the lookup that
    // failed. For example, if both hour and score are missing, the break happens at hour, so the
    // message names hour even though score is missing too.
    missingId: {
      id = R.id.a;
      // findChildViewById searches the views below rootView. If a view has this id but a different
      // class, the assignment raises ClassCastException instead of reaching the error path.
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.anchor;
      // anchor is typed as plain View, so a widget of any type with this id satisfies the lookup.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.barrier;
      // A Barrier is a View, so it is found the same way as the visible widgets.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.cover;
      CircleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.homeworkList;
      RecyclerView homeworkList = ViewBindings.findChildViewById(rootView, id);
      if (homeworkList == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The id is layout_title while the field is layoutTitle. Renaming the id in the layout means
      // changing this constant as well.
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.lessonCount;
      TextView lessonCount = ViewBindings.findChildViewById(rootView, id);
      if (lessonCount == null) {
        break missingId;
      }

      id = R.id.lessonHour;
      TextView lessonHour = ViewBindings.findChildViewById(rootView, id);
      if (lessonHour == null) {
        break missingId;
      }

      id = R.id.lessonList;
      RecyclerView lessonList = ViewBindings.findChildViewById(rootView, id);
      if (lessonList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progressDesc;
      TextView progressDesc = ViewBindings.findChildViewById(rootView, id);
      if (progressDesc == null) {
        break missingId;
      }

      id = R.id.progressDesc2;
      TextView progressDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (progressDesc2 == null) {
        break missingId;
      }

      id = R.id.school;
      TextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreIcon;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.taskScore;
      TextView taskScore = ViewBindings.findChildViewById(rootView, id);
      if (taskScore == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.trends;
      ConstraintLayout trends = ViewBindings.findChildViewById(rootView, id);
      if (trends == null) {
        break missingId;
      }

      id = R.id.trendsChart;
      LineChart trendsChart = ViewBindings.findChildViewById(rootView, id);
      if (trendsChart == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type, even when every child id was found.
      return new ActivityStudyTrackBinding((LinearLayout) rootView, a, anchor, b, barrier, cl,
          comment, commentList, cover, homeworkList, hour, layoutTitle, lessonCount, lessonHour,
          lessonList, name, progress, progress2, progressDesc, progressDesc2, school, score,
          scoreIcon, scrollView, tabLayout, taskScore, taskStatus, trends, trendsChart, tv2, tv22);
    }
    // getResourceName turns the int id into its full resource name. For example, a failure at
    // R.id.hour gives a name ending in id/hour.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller ever holds a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
