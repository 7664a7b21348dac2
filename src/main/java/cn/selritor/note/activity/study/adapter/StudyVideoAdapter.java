/*
 * Binds study videos into item_study_video rows, showing the title and marking the checked video
 * through the root view's selected state. A full bind sets both the title and the selected state.
 * A refresh with payload 0 updates only the selected state, which is enough after item.checked
 * changes.
 */
package cn.selritor.note.activity.study.adapter;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.StudyInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyVideoAdapter extends BaseQuickAdapter<StudyInfoEntity.StudyVideo, BaseViewHolder> {

    public StudyVideoAdapter(List<StudyInfoEntity.StudyVideo> data) {
        super(R.layout.item_study_video, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, StudyInfoEntity.StudyVideo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                case 0:
                    // Only the selected flag is refreshed from item.checked; the title is left
                    // untouched.
                    helper.getView(R.id.root).setSelected(item.checked);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyInfoEntity.StudyVideo item) {
        helper.setText(R.id.text, item.title);
        // The root's selected state mirrors item.checked, so the layout's drawables can show the
        // current video.
        helper.getView(R.id.root).setSelected(item.checked);
    }
}
