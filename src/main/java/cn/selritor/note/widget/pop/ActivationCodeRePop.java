package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 使用码过期: the term-of-use popup in its expired form (5036), which only closes by opening the
 * VIP, entering a new activation code or logging out.
 */
public class ActivationCodeRePop extends TermOfUsePop {

    public ActivationCodeRePop(@NonNull Context context, String module) {
        super(context, 5036);
    }
}
