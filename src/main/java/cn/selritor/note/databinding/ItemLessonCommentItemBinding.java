/*
 * Collects the twenty-two child views of the item_lesson_comment_item layout, under its
 * ConstraintLayout root, into public final fields so that a holder can reach each one without
 * further lookups. inflate creates the root and passes it to bind. bind resolves every child by ID
 * in field order and either builds the binding or throws a NullPointerException naming the first
 * ID not found. Three fields are RecyclerViews and two are ConstraintLayout Groups, and all
 * twenty-two are required, so the layout must declare each of them for bind to succeed.
 */
package cn.selritor.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

public final class ItemLessonCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to each view it references, and
   * which views those are is set in the layout XML.
   */
  @NonNull
  public final Group accept;

  @NonNull
  public final CheckableTextView acceptNot;

  @NonNull
  public final CheckableTextView acceptYes;

  @NonNull
  public final ImageView anim;

  /**
   * One of three RecyclerViews in the item (attachments, comment, recyclerView). Each needs its
   * own adapter and layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final LinearLayout audio;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RecyclerView comment;

  @NonNull
  public final ImageView commentContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView deleteContent;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView isAccept;

  @NonNull
  public final CheckableTextView likeContent;

  @NonNull
  public final ImageView line;

  /**
   * Field names are camelCase forms of the XML IDs, so lineBottom maps to R.id.line_bottom and
   * lineTop to R.id.line_top, as the lookups in bind show.
   */
  @NonNull
  public final TextView lineBottom;

  @NonNull
  public final TextView lineTop;

  @NonNull
  public final CheckableTextView name;

  /**
   * Also a Group, so toggling its visibility shows or hides all the views it references at once.
   */
  @NonNull
  public final Group operate;

  @NonNull
  public final View ph;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timestamp;

  /**
   * Parameters follow the alphabetical ID order that bind uses. Swapping two arguments of the same
   * type, such as the three RecyclerViews, would still compile but would wire the wrong views to
   * the fields.
   */
  private ItemLessonCommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group accept,
      @NonNull CheckableTextView acceptNot, @NonNull CheckableTextView acceptYes,
      @NonNull ImageView anim, @NonNull RecyclerView attachments, @NonNull LinearLayout audio,
      @NonNull CircleImageView avatar, @NonNull RecyclerView comment,
      @NonNull ImageView commentContent, @NonNull TextView content, @NonNull ImageView deleteContent,
      @NonNull TextView duration, @NonNull TextView isAccept, @NonNull CheckableTextView likeContent,
      @NonNull ImageView line, @NonNull TextView lineBottom, @NonNull TextView lineTop,
      @NonNull CheckableTextView name, @NonNull Group operate, @NonNull View ph,
      @NonNull RecyclerView recyclerView, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.accept = accept;
    this.acceptNot = acceptNot;
    this.acceptYes = acceptYes;
    this.anim = anim;
    this.attachments = attachments;
    this.audio = audio;
    this.avatar = avatar;
    this.comment = comment;
    this.commentContent = commentContent;
    this.content = content;
    this.deleteContent = deleteContent;
    this.duration = duration;
    this.isAccept = isAccept;
    this.likeContent = likeContent;
    this.line = line;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.name = name;
    this.operate = operate;
    this.ph = ph;
    this.recyclerView = recyclerView;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes give no layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching is done separately, so bind receives the item
    // root.
    View root = inflater.inflate(R.layout.item_lesson_comment_item, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCommentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Across the twenty-two sequential checks, id always holds the ID of the lookup just
    // attempted. For example, if only timestamp were missing, the first twenty-one lookups succeed
    // and the message names timestamp.
    missingId: {
      id = R.id.accept;
      Group accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.acceptNot;
      CheckableTextView acceptNot = ViewBindings.findChildViewById(rootView, id);
      if (acceptNot == null) {
        break missingId;
      }

      id = R.id.acceptYes;
      CheckableTextView acceptYes = ViewBindings.findChildViewById(rootView, id);
      if (acceptYes == null) {
        break missingId;
      }

      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.audio;
      LinearLayout audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      RecyclerView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContent;
      ImageView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteContent;
      ImageView deleteContent = ViewBindings.findChildViewById(rootView, id);
      if (deleteContent == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.isAccept;
      TextView isAccept = ViewBindings.findChildViewById(rootView, id);
      if (isAccept == null) {
        break missingId;
      }

      id = R.id.likeContent;
      CheckableTextView likeContent = ViewBindings.findChildViewById(rootView, id);
      if (likeContent == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The XML ID uses an underscore while the field is lineBottom, and a rename on either side
      // has to keep this pairing.
      id = R.id.line_bottom;
      TextView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      TextView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.name;
      CheckableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operate;
      Group operate = ViewBindings.findChildViewById(rootView, id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.ph;
      View ph = ViewBindings.findChildViewById(rootView, id);
      if (ph == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // All twenty-two lookups have succeeded at this point. The cast still fails if the layout
      // root is not a ConstraintLayout.
      return new ItemLessonCommentItemBinding((ConstraintLayout) rootView, accept, acceptNot,
          acceptYes, anim, attachments, audio, avatar, comment, commentContent, content,
          deleteContent, duration, isAccept, likeContent, line, lineBottom, lineTop, name, operate,
          ph, recyclerView, timestamp);
    }
    // Reached only through a break. getResourceName converts the failed ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
