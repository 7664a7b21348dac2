/*
 * Lists certificates for the id given in the fragment arguments and downloads one when a child
 * view of its row is tapped. Loading runs through onRefresh, which is triggered once automatically
 * on setup and again on every pull, and it calls getData. A tap passes three gates in order: the
 * global project status, then the storage permission request, then a server request whose returned
 * url and name go to DownloadUtil.
 */
package cn.selritor.note.activity.study;

import android.os.Bundle;
import android.view.View;

import cn.selritor.note.activity.study.adapter.StudyCertificationAdapter;
import cn.selritor.note.activity.study.entity.CertificationEntity;
import cn.selritor.note.databinding.LayoutDataEmpty6Binding;
import cn.selritor.note.databinding.LayoutListWithRefreshBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.net.http.BaseSubscriber;
import cn.selritor.note.net.http.HttpRequest;
import cn.selritor.note.net.http.ProgressSubscriber;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.DownloadUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.permission.PermissionInterceptor;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StudyMoreCertificationFragment extends BaseFragment<IBasePresenter, LayoutListWithRefreshBinding> implements OnRefreshListener {
    private String id;
    private StudyCertificationAdapter adapter;

    public static StudyMoreCertificationFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        StudyMoreCertificationFragment fragment = new StudyMoreCertificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is set up: there is no adapter and no refresh listener, and no
        // request is ever sent.
        if (bundle == null)
            return;

        id = bundle.getString("id");

        adapter = new StudyCertificationAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only status 1 allows a download; any other value just shows the toast.
            if (GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS != 1) {
                ToastUtil.showToast("项目已结束");
                return;
            }

            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .unchecked()
                    .request((permissions, all) -> {
                        // Proceeds only when every requested storage permission was granted. A
                        // partial grant ends silently.
                        if (!all) {
                            return;
                        }

                        // 下载文件
                        HttpRequest.onlineCertificationDownload(new ProgressSubscriber<CertificationEntity>(getActivity()) {
                            @Override
                            public void onNext(CertificationEntity certificationEntity) {
                                super.onNext(certificationEntity);
                                new DownloadUtil(requireActivity()).download(certificationEntity.url, certificationEntity.name);
                            }
                        }, this.adapter.getData().get(position).id);
                    });
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // After a 100 ms delay this fires onRefresh, so the first load takes the same path as a
        // pull.
        mBinding.refreshLayout.autoRefresh(100);
    }

    private void getData() {
        HttpRequest.onlineCertification(new BaseSubscriber<List<CertificationEntity>>() {
            @Override
            public void onNext(List<CertificationEntity> result) {
                super.onNext(result);
                mBinding.refreshLayout.finishRefresh();
                // An empty list clears the rows and shows a newly inflated empty-state view.
                // Otherwise the rows are replaced with the new result.
                if (result.isEmpty()) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(LayoutDataEmpty6Binding.inflate(getLayoutInflater()).getRoot());
                } else {
                    adapter.setNewData(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error only stops the spinner, so rows from the last successful load stay
                // visible.
                mBinding.refreshLayout.finishRefresh();
            }
        }, id);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected cn.selritor.note.presenter.IBasePresenter createPresenter() {
        return null;
    }
}
