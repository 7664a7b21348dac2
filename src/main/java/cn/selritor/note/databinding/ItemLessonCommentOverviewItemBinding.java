/*
 * Binds the item_lesson_comment_overview_item layout to fourteen typed view fields under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves each child
 * by id in the order written and builds the object only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selritor.note.R;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.CircleImageView;

public final class ItemLessonCommentOverviewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * None of these fields can be null on a built object, because the private constructor is
     * reached only after each lookup returned a view.
     */
    @NonNull
    public final ImageView anim;

    @NonNull
    public final RecyclerView attachments;

    @NonNull
    public final LinearLayout audio;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView line;

    /**
     * Bound from R.id.line_bottom, so a search of the layout for the field name lineBottom finds
     * nothing; the same holds for lineTop and R.id.line_top.
     */
    @NonNull
    public final TextView lineBottom;

    @NonNull
    public final TextView lineTop;

    /**
     * Both more and name are CheckableTextView, so either can be used where that type is required
     * without a cast.
     */
    @NonNull
    public final CheckableTextView more;

    @NonNull
    public final CheckableTextView name;

    @NonNull
    public final View ph;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView timestamp;

    /**
     * Only bind calls this, with references it has already checked for null.
     */
    private ItemLessonCommentOverviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anim,
            @NonNull RecyclerView attachments, @NonNull LinearLayout audio, @NonNull CircleImageView avatar,
            @NonNull TextView content, @NonNull TextView duration, @NonNull ImageView line,
            @NonNull TextView lineBottom, @NonNull TextView lineTop, @NonNull CheckableTextView more,
            @NonNull CheckableTextView name, @NonNull View ph, @NonNull RecyclerView recyclerView,
            @NonNull TextView timestamp) {
        this.rootView = rootView;
        this.anim = anim;
        this.attachments = attachments;
        this.audio = audio;
        this.avatar = avatar;
        this.content = content;
        this.duration = duration;
        this.line = line;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.more = more;
        this.name = name;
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
    public static ItemLessonCommentOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no LayoutParams from a container, so the caller must size
        // it on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonCommentOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching LayoutParams; attachment
        // happens below, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_lesson_comment_overview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLessonCommentOverviewItemBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved, so the error path can still name it after leaving the
        // block.
        int id;
        missingId: {
            id = R.id.anim;
            // The generic result is cast on assignment: a view with this id but another class
            // fails with ClassCastException, not with the missing-view message.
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

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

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

            id = R.id.more;
            CheckableTextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.name;
            CheckableTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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

            // Reached only when no lookup broke out of the block.
            return new ItemLessonCommentOverviewItemBinding((ConstraintLayout) rootView, anim, attachments, audio,
                    avatar, content, duration, line, lineBottom, lineTop, more, name, ph, recyclerView, timestamp);
        }
        // Example: with anim through line present but line_bottom absent, id is R.id.line_bottom
        // and the message ends in its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
