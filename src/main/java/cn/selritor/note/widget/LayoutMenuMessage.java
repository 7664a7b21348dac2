/*
 * Inflates the menu's bound layout into itself and gives each entry one shared
 * View.OnClickListener that forwards to the single ClickListener set through setClickListener.
 * Every handler reads mListener at click time, so the listener can be set or replaced at any
 * moment, and clicks made while it is null are dropped.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.databinding.LayoutMenuMessageBinding;

/**
 * Drop-down menu of the message tab: scan, self-help error book, create team and add contact.
 * Each entry's icon and text report the same click.
 */
public class LayoutMenuMessage extends ConstraintLayout {
    private final LayoutMenuMessageBinding mBinding;
    private ClickListener mListener;

    public interface ClickListener {
        void onClickScan();

        void onClickSelfHelpErrorBook();

        void onClickCreateTeam();

        void onClickAddContact();
    }

    public LayoutMenuMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToParent true makes the inflated views direct children of this
        // ConstraintLayout, so the binding's views are this view's own content.
        mBinding = LayoutMenuMessageBinding.inflate(LayoutInflater.from(context), this, true);
        // Both the icon and the text get the same handler, so a tap on either one reports a single
        // callback.
        View.OnClickListener scan = v -> {
            if (mListener != null) mListener.onClickScan();
        };
        View.OnClickListener team = v -> {
            if (mListener != null) mListener.onClickCreateTeam();
        };
        View.OnClickListener contact = v -> {
            if (mListener != null) mListener.onClickAddContact();
        };
        mBinding.ivMenuMessageScan.setOnClickListener(scan);
        mBinding.tvMenuMessageScan.setOnClickListener(scan);
        mBinding.ivMenuMessageCreateTeam.setOnClickListener(team);
        mBinding.tvMenuMessageCreateTeam.setOnClickListener(team);
        mBinding.ivMenuMessageAddContact.setOnClickListener(contact);
        mBinding.tvMenuMessageAddContact.setOnClickListener(contact);
        // The error-book entry has just one clickable view rather than an icon and a text, so it
        // gets its own lambda.
        mBinding.assistErrorBook.setOnClickListener(v -> {
            if (mListener != null) mListener.onClickSelfHelpErrorBook();
        });
    }

    public void setClickListener(ClickListener listener) {
        this.mListener = listener;
    }
}
