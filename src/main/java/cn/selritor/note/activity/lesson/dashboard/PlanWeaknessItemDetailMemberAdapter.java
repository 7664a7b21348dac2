/*
 * Lists teacher names in a grid-like run of six per row, using the text layout named in the
 * constructor. Each name's horizontal gravity depends on its column, so the first and last columns
 * line up with the row edges.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanWeaknessItemDetailMemberAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {


    public PlanWeaknessItemDetailMemberAdapter(List<TeacherInfo> data) {
        super(R.layout.item_text_white_gravity, data);
    }



    @Override
    protected void convertPayloads(BaseViewHolder helper, TeacherInfo item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty())
            return;
        for (int type : (List<Integer>) (List) payloads) {

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        // 绑定组信息
        helper.setText(R.id.name, item.getName());
        TextView view = helper.getView(R.id.name);
        // The cast needs the name TextView's parent in that layout to be a LinearLayout, or a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // 每行6个：首列靠左，末列靠右，其余居中
        layoutParams.gravity = helper.getLayoutPosition() % 6 == 0 ? GravityCompat.START :
                (helper.getLayoutPosition() % 6 == 5 ? GravityCompat.END : Gravity.CENTER);
        // Example: position 7 gives 7 % 6 = 1, so it is centred, and position 11 gives 5, so it
        // sits at the end. The params are set back so the new gravity takes effect on a recycled
        // view.
        view.setLayoutParams(layoutParams);

    }

}
