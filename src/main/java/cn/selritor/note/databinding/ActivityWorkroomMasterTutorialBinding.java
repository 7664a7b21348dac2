/*
 * Binds the activity_workroom_master_tutorial layout to eleven typed child fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind looks
 * up the children by id in field order and constructs the binding only if all of them are found.
 * The first id it cannot find is reported by resource name in a thrown NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.LayoutTitle;
import cn.selritor.note.widget.ScoreProgressView;

/**
 * Each field is final and set once in the private constructor from views resolved by bind.
 */
public final class ActivityWorkroomMasterTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateKey;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView introKey;

  @NonNull
  public final LayoutTitle layoutTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rules;

  @NonNull
  public final TextView rulesKey;

  /**
   * The view with id score must be a ScoreProgressView; a view of another class makes bind throw
   * ClassCastException at this lookup.
   */
  @NonNull
  public final ScoreProgressView score;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final TextView scoreKey;

  /**
   * Private, so callers must go through bind or inflate, which guarantee every argument is
   * non-null.
   */
  private ActivityWorkroomMasterTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView dateKey, @NonNull TextView intro,
      @NonNull TextView introKey, @NonNull LayoutTitle layoutTitle, @NonNull TextView name,
      @NonNull RecyclerView rules, @NonNull TextView rulesKey, @NonNull ScoreProgressView score,
      @NonNull ImageView scoreIcon, @NonNull TextView scoreKey) {
    this.rootView = rootView;
    this.date = date;
    this.dateKey = dateKey;
    this.intro = intro;
    this.introKey = introKey;
    this.layoutTitle = layoutTitle;
    this.name = name;
    this.rules = rules;
    this.rulesKey = rulesKey;
    this.score = score;
    this.scoreIcon = scoreIcon;
    this.scoreKey = scoreKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkroomMasterTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the root are ignored until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkroomMasterTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout's own root, which is
    // what bind expects. Attaching to the parent happens afterwards.
    View root = inflater.inflate(R.layout.activity_workroom_master_tutorial, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityWorkroomMasterTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is updated before each lookup. After a break it still names the child that failed,
      // which the code after the block reports.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateKey;
      TextView dateKey = ViewBindings.findChildViewById(rootView, id);
      if (dateKey == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.introKey;
      TextView introKey = ViewBindings.findChildViewById(rootView, id);
      if (introKey == null) {
        break missingId;
      }

      // The resource is named layout_title while the field is layoutTitle. The error message uses
      // the resource name.
      id = R.id.layout_title;
      LayoutTitle layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rules;
      RecyclerView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.rulesKey;
      TextView rulesKey = ViewBindings.findChildViewById(rootView, id);
      if (rulesKey == null) {
        break missingId;
      }

      id = R.id.score;
      ScoreProgressView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreIcon;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.scoreKey;
      TextView scoreKey = ViewBindings.findChildViewById(rootView, id);
      if (scoreKey == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityWorkroomMasterTutorialBinding((ConstraintLayout) rootView, date, dateKey,
          intro, introKey, layoutTitle, name, rules, rulesKey, score, scoreIcon, scoreKey);
    }
    // Resolves the failing id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
