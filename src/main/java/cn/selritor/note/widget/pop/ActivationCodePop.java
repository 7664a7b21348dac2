package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 试用中的模块: the term-of-use popup in its trial form, whose buttons lead to opening the VIP
 * or entering an activation code.
 */
public class ActivationCodePop extends TermOfUsePop {

    public ActivationCodePop(@NonNull Context context, String module) {
        super(context, 0);
    }
}
