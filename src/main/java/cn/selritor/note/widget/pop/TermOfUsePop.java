/*
 * Centered popup about trial or terms-of-use status, configured by an integer category passed at
 * construction. onCreate binds the layout, picks the title, colour, hint and which of close or
 * logout is shown from that category, then wires the buttons. Logout clears local user data and
 * returns to login; the vip and code buttons open other screens without dismissing the popup.
 */
package cn.selritor.note.widget.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.ModuleActivationActivity;
import cn.selritor.note.activity.VipAndPenActivity;
import cn.selritor.note.application.TemporaryEntity;
import cn.selritor.note.bean.EventBean;
import cn.selritor.note.data.FileManager;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.PopTermOfUseBinding;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.util.RouteUtil;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;

import com.lxj.xpopup.core.CenterPopupView;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：使用条款
 */
public class TermOfUsePop extends CenterPopupView {

    /**
     * Kept from the constructor and used to start the vip and activation screens.
     */
    private final Context context ;

    private final int category; //弹窗类型

    public TermOfUsePop(@NonNull Context context , int category) {
        super(context);
        this.context = context;
        this.category = category;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_term_of_use;
    }


    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    protected void onCreate() {
        super.onCreate();

        PopTermOfUseBinding viewBinding = PopTermOfUseBinding.bind(getPopupImplView());
        // 5036 and 5037 differ only in the title text; both hide close and show logout. Any other
        // value, including 0, falls to the in-trial layout with close shown and logout hidden.
        switch (category) {
            case 5036: //使用条款失效
                viewBinding.title.setText(R.string.term_of_use_invalidate);
                viewBinding.title.setTextColor(getResources().getColor(R.color.color_e84d4d));
                viewBinding.hint.setText(R.string.tryout_date_limit_pay);
                viewBinding.close.setVisibility(View.GONE);
                viewBinding.logout.setVisibility(View.VISIBLE);
                break;
            case 5037: //试用已失效
                viewBinding.title.setText(R.string.tryout_welcome_invalidate);
                viewBinding.title.setTextColor(getResources().getColor(R.color.color_e84d4d));
                viewBinding.hint.setText(R.string.tryout_date_limit_pay);
                viewBinding.close.setVisibility(View.GONE);
                viewBinding.logout.setVisibility(View.VISIBLE);
                break;
            default: //试用中
                viewBinding.title.setText(R.string.tryout_welcome);
                viewBinding.title.setTextColor(getResources().getColor(R.color.color_212121));
                viewBinding.hint.setText(R.string.tryout_date_limit);
                viewBinding.close.setVisibility(View.VISIBLE);
                viewBinding.logout.setVisibility(View.GONE);
                break;

        }

        // The logo dismisses the popup only when TimeUtil.isFastClick() returns true; otherwise
        // the tap does nothing.
        viewBinding.logo.setOnClickListener(v -> {
            if(TimeUtil.isFastClick()){
                dismiss();
            }
        });

        //退出登录
        viewBinding.logout.setOnClickListener(v -> {
            // The user, files, database and both contact maps are cleared before the login screen
            // opens. The popup is dismissed before navigating. The RongIM logout and the logout
            // event come last.
            ToastUtil.showToast(getContext().getString(R.string.logout_success));
            UserManager.cleanUser();
            FileManager.cleanFile();
            AppDatabase.getInstance().clear();
            TemporaryEntity.getInstance().clearMapContact();
            TemporaryEntity.getInstance().clearMapRecentContact();
            dismiss();
            RouteUtil.toLogin(getContext());
            RongIM.getInstance().logout();
            EventBus.getDefault().post(new EventBean(EventBean.CODE_CLICK_LOGOUT)); //退出登录事件
        });


        //特惠续费或开通会员
        viewBinding.vip.setOnClickListener(v -> {
            // The popup stays open behind the vip screen, so it is still shown on return.
            VipAndPenActivity.startActivity(context);
        });

        //激活码
        viewBinding.code.setOnClickListener(v -> {
            ModuleActivationActivity.startActivity(context);
        });


        // Close is the only dismiss path in the in-trial case, since the button is hidden for 5036
        // and 5037.
        viewBinding.close.setOnClickListener(v -> {
            dismiss();
        });


    }


}
