/*
 * Gives typed access to the nine child views with ids in fragment_lesson_record. Two of them are
 * ViewStubs, and several are project widget classes. inflate creates the tree and passes it to
 * bind. bind requires every one of the nine, the stubs included, and reports the first one
 * missing. The resulting holder keeps its references fixed, so the stub fields always refer to the
 * ViewStub objects, not to whatever they later inflate.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.ItemWorkspaceContent3;
import cn.selritor.note.widget.MainTabItemView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLessonRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final MainTabItemView note;

  /**
   * Once this stub is inflated it is removed from the hierarchy and replaced, so this field still
   * points at the detached stub. Use the view returned by ViewStub.inflate() instead, and note
   * that calling inflate again on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub noteLayout;

  @NonNull
  public final CheckableTextView rate;

  @NonNull
  public final ItemWorkspaceContent3 record;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same rule as noteLayout: after inflation this reference no longer belongs to the visible tree.
   */
  @NonNull
  public final ViewStub videoLayout;

  private FragmentLessonRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout group, @NonNull MainTabItemView note, @NonNull ViewStub noteLayout,
      @NonNull CheckableTextView rate, @NonNull ItemWorkspaceContent3 record,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull ViewStub videoLayout) {
    this.rootView = rootView;
    this.group = group;
    this.note = note;
    this.noteLayout = noteLayout;
    this.rate = rate;
    this.record = record;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView, not to the inflater, so the value passed to bind is always
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_lesson_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.note;
      MainTabItemView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_layout;
      // This lookup succeeds only while the stub is still in the tree. Binding a tree in which
      // note_layout has already been inflated fails here, because the stub's id is gone.
      ViewStub noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      CheckableTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.record;
      ItemWorkspaceContent3 record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ViewStub videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout, even
      // when all nine views resolved.
      return new FragmentLessonRecordBinding(
          (ConstraintLayout) rootView, group, note, noteLayout, rate, record, recyclerView,
          refreshLayout, scrollView, videoLayout);
    }
    // Example: if group resolves but note does not, the break leaves id at R.id.note, so the
    // message names note and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
