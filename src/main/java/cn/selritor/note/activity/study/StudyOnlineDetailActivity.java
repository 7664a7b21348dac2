/*
 * Shows one study project's detail: it reads the id from the intent, asks StudyOnlineViewModel for
 * the detail, and renders status, score, description and attachments whenever getLiveData2 emits.
 * Each emission also writes the project status and role flags into GlobalNoteBook, which other
 * study screens such as StudyMoreTaskFragment read to decide what is allowed. Attachments open in
 * an image viewer, a media player or a web preview depending on their suffix. Returning from any
 * started activity reloads the detail.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.selritor.note.R;
import cn.selritor.note.activity.FullWebActivity;
import cn.selritor.note.activity.LookPictureMessageActivity;
import cn.selritor.note.activity.lesson.LessonFile;
import cn.selritor.note.activity.study.adapter.StudyAttachmentAdapter;
import cn.selritor.note.activity.study.vm.StudyOnlineViewModel;
import cn.selritor.note.bean.LookPictureBean;
import cn.selritor.note.databinding.ActivityStudyOnlineDetailBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;

import java.util.ArrayList;
import java.util.Collections;

public class StudyOnlineDetailActivity extends AppCompatActivity {

    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, StudyOnlineDetailActivity.class).putExtra("id", id));
    }

    private ActivityStudyOnlineDetailBinding binding;
    private StudyOnlineViewModel viewModel;
    private String id;

    /**
     * Created in initAdapter, which must run before the observer below first uses it.
     */
    private StudyAttachmentAdapter fileAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel == null) return;
        // Any result, whatever its request or result code, triggers a reload.
        viewModel.getDetail(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.darkMode(this, ContextCompat.getColor(this, R.color.white), 1f);

        id = getIntent().getStringExtra("id");
        viewModel = new ViewModelProvider(this).get(StudyOnlineViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_study_online_detail);
        // Layout expressions need the view model and a lifecycle owner to observe its LiveData.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Issued before the observer is registered; LiveData hands its latest value to a new
        // observer, so a response that arrives first is still rendered.
        viewModel.getDetail(id);
        initAdapter();

        binding.layoutTitle.setOnClickListener(this::finish);

        viewModel.getLiveData2().observe(this, studyEntity -> {
            // These statics are overwritten on each emission and outlive this activity, so they
            // describe the last project viewed.
            GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS = studyEntity.status;
            GlobalNoteBook.STUDY_ONLINE_ROLE_ADMIN = studyEntity.isAdmin;
            GlobalNoteBook.STUDY_ONLINE_ROLE_COUNSELOR = studyEntity.isCounselor;
            // Score is truncated to int and shown out of 100, e.g. 87.6 displays as 87.
            binding.score.setDataScore((int) studyEntity.score, 100);
            binding.scoreIcon.setImageResource(studyEntity.getScoreIcon());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.sw_5dp));
            // Status 2 is not started (grey), 1 is in progress (green), and any other value is
            // finished (red); the same three-way choice drives the text color and label below.
            gradientDrawable.setColor(getResources().getColor(studyEntity.status == 2 ? R.color.color_F0F0F0 : studyEntity.status == 1 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));

            binding.status.setTextColor(getResources().getColor(studyEntity.status == 2 ? R.color.color_A1A1A1 : studyEntity.status == 1 ? R.color.color_1EC91E : R.color.color_C9381E));
            binding.status.setText(studyEntity.status == 2 ? "未开始" : studyEntity.status == 1 ? "进行中" : "已结束");
            binding.status.setBackground(gradientDrawable);

            // Hidden when describe is null or empty.
            binding.groupDescribe.setVisibility(TextUtils.isEmpty(studyEntity.describe) ? View.GONE : View.VISIBLE);
            Utils.onMessage(binding.describe, studyEntity.describe);

            fileAdapter.setNewData(studyEntity.attachments);

            // Replaced on each emission so it uses the latest clazzId and isShowTrainingHomework;
            // the status it checks is the global value set above.
            binding.study.setOnClickListener(v -> {
                if (GlobalNoteBook.STUDY_ONLINE_CURRENT_STATUS == 2) {
                    ToastUtil.showToast("项目未开始");
                    return;
                }
                StudyMoreActivity.startActivity(this, id, studyEntity.clazzId , studyEntity.isShowTrainingHomework);
            });
        });
    }

    private void initAdapter() {
        fileAdapter = new StudyAttachmentAdapter(new ArrayList<>());
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {
            LessonFile lessonFile = fileAdapter.getData().get(position);
            String path = lessonFile.path;
            // The type is an icon resource chosen from the suffix and is compared against icon ids
            // to pick a viewer.
            int type = Utils.getMimeTypeByFileName(lessonFile.suffix);
            if (type == R.mipmap.mime_type_img) {
                // The picture viewer reads a static list, so it is set to this single path and
                // opened at index 0.
                LookPictureMessageActivity.mList = Collections.singletonList(new LookPictureBean().setPath(path));
                LookPictureMessageActivity.startActivity(StudyOnlineDetailActivity.this, 0);
                return;
            }
            if (type == R.mipmap.mime_type_video || type == R.mipmap.mime_type_audio) {
                // One player handles both kinds; the flag marks audio.
                Utils.play(StudyOnlineDetailActivity.this, path, type == R.mipmap.mime_type_audio);
                return;
            }
            // Documents are previewed in a web page: PDFs via the own viewer, Office files via the online Office viewer
            if (type == R.mipmap.mime_type_pdf ||
                    type == R.mipmap.mime_type_word ||
                    type == R.mipmap.mime_type_excel ||
                    type == R.mipmap.mime_type_ppt) {
                // The path is URL-encoded so it survives as the src query parameter of the preview
                // page.
                FullWebActivity.startActivity(StudyOnlineDetailActivity.this, (type == R.mipmap.mime_type_pdf ? "https://edu.notes.example/pdf.html?src=" : "https://view.officeapps.live.com/op/view.aspx?src=") + Uri.encode(path));
                return;
            }
            // Any other type is not opened; only a toast is shown.
            ToastUtil.showToast("暂不支持预览");
        });
        binding.recyclerView.setAdapter(fileAdapter);
    }
}
