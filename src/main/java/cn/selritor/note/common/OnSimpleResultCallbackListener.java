/*
 * Empty implementation of the picture library's result listener for LocalMedia; a subclass
 * overrides onResult, onCancel or both.
 */
package cn.selritor.note.common;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class OnSimpleResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
    @Override
    public void onResult(ArrayList<LocalMedia> result) {

    }

    @Override
    public void onCancel() {

    }
}
