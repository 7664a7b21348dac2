/*
 * Binds fragment_study_evaluate_compare, whose ConstraintLayout root holds one required
 * TableGroupLayout. inflate creates the tree and passes it to bind. bind either returns a holder
 * with that single view or throws a NullPointerException naming tab_group_layout.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.table.TableGroupLayout;

public final class FragmentStudyEvaluateCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name tabGroupLayout comes from the id tab_group_layout. Its type is the project's
   * table widget, so callers get its methods without a cast.
   */
  @NonNull
  public final TableGroupLayout tabGroupLayout;

  private FragmentStudyEvaluateCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableGroupLayout tabGroupLayout) {
    this.rootView = rootView;
    this.tabGroupLayout = tabGroupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyEvaluateCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyEvaluateCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs.
    // Attaching, if requested, happens separately.
    View root = inflater.inflate(R.layout.fragment_study_evaluate_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyEvaluateCompareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tab_group_layout;
      TableGroupLayout tabGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupLayout == null) {
        break missingId;
      }

      return new FragmentStudyEvaluateCompareBinding((ConstraintLayout) rootView, tabGroupLayout);
    }
    // With a single lookup, the only id that can reach this line is R.id.tab_group_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
