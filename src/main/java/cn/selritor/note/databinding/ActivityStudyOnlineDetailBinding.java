/*
 * Binds the activity_study_online_detail layout through the data binding library rather than plain
 * view binding, and carries a StudyOnlineViewModel that the layout's expressions can read. The
 * class is abstract: the static inflate and bind methods give the layout id to ViewDataBinding,
 * which supplies the concrete subclass. That subclass implements setViewModel and fills the view
 * fields through the protected constructor. The non-deprecated overloads pass DataBindingUtil's
 * default component, while the deprecated ones let a caller pass its own.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.vm.StudyOnlineViewModel;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.ScoreProgressHalfView;

public abstract class ActivityStudyOnlineDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final TextView clazz;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView describeTitle;

  @NonNull
  public final Group groupDescribe;

  @NonNull
  public final View info;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView progressDesc2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScoreProgressHalfView score;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final View space;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView study;

  @NonNull
  public final TextView task;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Protected so the subclass implementing setViewModel can store the model; getViewModel reads it
   * and returns null while nothing has been stored.
   */
  @Bindable
  protected StudyOnlineViewModel mViewModel;

  protected ActivityStudyOnlineDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout cl2, TextView clazz, TextView date,
      TextView describe, TextView describeTitle, Group groupDescribe, View info, TextView infoTitle,
      LayoutTitle layoutTitle, ProgressBar progress, ProgressBar progress2, TextView progressDesc,
      TextView progressDesc2, RecyclerView recyclerView, ScoreProgressHalfView score,
      ImageView scoreIcon, View space, TextView status, TextView study, TextView task,
      TextView title, TextView tv, TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
    // The base class receives the binding component, the root view and the number of observable
    // values the layout's expressions track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cl2 = cl2;
    this.clazz = clazz;
    this.date = date;
    this.describe = describe;
    this.describeTitle = describeTitle;
    this.groupDescribe = groupDescribe;
    this.info = info;
    this.infoTitle = infoTitle;
    this.layoutTitle = layoutTitle;
    this.progress = progress;
    this.progress2 = progress2;
    this.progressDesc = progressDesc;
    this.progressDesc2 = progressDesc2;
    this.recyclerView = recyclerView;
    this.score = score;
    this.scoreIcon = scoreIcon;
    this.space = space;
    this.status = status;
    this.study = study;
    this.task = task;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  public abstract void setViewModel(@Nullable StudyOnlineViewModel viewModel);

  @Nullable
  public StudyOnlineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStudyOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view binding classes here, attachToRoot is handed to the inflater instead of
    // being handled afterwards with addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding object tied to it, cast to
    // this type.
    return ViewDataBinding.<ActivityStudyOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_study_online_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyOnlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyOnlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityStudyOnlineDetailBinding>inflateInternal(inflater, R.layout.activity_study_online_detail, null, false, component);
  }

  public static ActivityStudyOnlineDetailBinding bind(@NonNull View view) {
    // Uses the default component; the view must already have been inflated from
    // activity_study_online_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyOnlineDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly and the result is cast, so a view from another layout
    // cannot yield this binding.
    return (ActivityStudyOnlineDetailBinding)bind(component, view, R.layout.activity_study_online_detail);
  }
}
