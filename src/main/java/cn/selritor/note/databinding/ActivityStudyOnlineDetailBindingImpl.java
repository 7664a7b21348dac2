/*
 * Binds the views of an inflated layout to a StudyOnlineViewModel. The view model's liveData holds
 * a StudyEntity whose title, class, date, progress values and formats, hour and homework counts,
 * and attachment list are pushed into the views. Setting the view model, or a change reported by
 * the observed LiveData, sets bits in mDirtyFlags under a lock and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads the entity and writes every bound
 * view in one pass. The constructor ends with invalidateAll so that the first pass fills the
 * views.
 */
package cn.selritor.note.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.selritor.note.BR;
import cn.selritor.note.R;

public class ActivityStudyOnlineDetailBindingImpl extends ActivityStudyOnlineDetailBinding {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the 28-element bindings array. Slots
        // 11 to 27 sit above slots 0 to 10, which hold the views found by their binding tags, so
        // each view has exactly one slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.infoTitle, 13);
        sViewsWithIds.put(R.id.status, 14);
        sViewsWithIds.put(R.id.tv, 15);
        sViewsWithIds.put(R.id.groupDescribe, 16);
        sViewsWithIds.put(R.id.describeTitle, 17);
        sViewsWithIds.put(R.id.describe, 18);
        sViewsWithIds.put(R.id.cl, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.score, 21);
        sViewsWithIds.put(R.id.scoreIcon, 22);
        sViewsWithIds.put(R.id.tv2, 23);
        sViewsWithIds.put(R.id.space, 24);
        sViewsWithIds.put(R.id.tv4, 25);
        sViewsWithIds.put(R.id.recyclerView, 26);
        sViewsWithIds.put(R.id.study, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree into a 28-slot array, using sViewsWithIds for the
     * id-only views. The private constructor then casts each slot into the typed fields of the
     * parent class.
     */
    public ActivityStudyOnlineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityStudyOnlineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, which matches the single
        // slot 0 used by updateLiveDataRegistration and onFieldChange. The casts must follow the
        // parent constructor's parameter order; a wrong slot index binds the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (cn.selritor.note.widget.LayoutTitle) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (cn.selritor.note.widget.ScoreProgressHalfView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            );
        // These are the views mapped by tag, slots 0 to 10; their tags are cleared once they have
        // been mapped.
        this.cl2.setTag(null);
        this.clazz.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.progress2.setTag(null);
        this.progressDesc.setTag(null);
        this.progressDesc2.setTag(null);
        this.task.setTag(null);
        this.title.setTag(null);
        this.tv3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones field initializer with flag 2 alone and schedules the first
        // executeBindings. That pass runs the whole 0x7 block even when no view model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x4 alone is enough
                // because every computation in executeBindings is gated by 0x7 or by branch bits
                // derived inside that method.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued but executeBindings has not yet taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, belongs to this layout. Any other id returns false
        // so the caller knows it was not applied. A value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((cn.selritor.note.activity.study.vm.StudyOnlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.selritor.note.activity.study.vm.StudyOnlineViewModel ViewModel) {
        // The LiveData observer is not changed here; the next executeBindings re-registers slot 0
        // against the new view model's liveData. notifyPropertyChanged(1) tells this binding's
        // listeners that the view model changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered with updateLiveDataRegistration. Returning true
        // lets the base class request a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((cn.selritor.note.net.http.SingleLiveData<cn.selritor.note.activity.study.entity.StudyEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(cn.selritor.note.net.http.SingleLiveData<cn.selritor.note.activity.study.entity.StudyEntity> ViewModelLiveData, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with BR._all, which sets flag 0 so the entity is read again.
            // Any other field id returns false and triggers nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model, its liveData or the current value is null:
        // counts are 0, and strings and the list are null.
        int viewModelLiveDataValueHour = 0;
        java.util.List<cn.selritor.note.activity.lesson.LessonFile> viewModelLiveDataValueAttachments = null;
        java.lang.String viewModelLiveDataValueClazz = null;
        java.lang.String viewModelLiveDataValueDate = null;
        java.lang.String viewModelLiveDataValueProgressHomeworkFormat = null;
        int viewModelLiveDataValueHomework = 0;
        java.lang.String viewModelLiveDataValueHourJavaLangString = null;
        java.lang.String viewModelLiveDataValueTitle = null;
        java.lang.String viewModelLiveDataValueHomeworkJavaLangString = null;
        java.lang.String viewModelLiveDataValueHomeworkInt0JavaLangString = null;
        java.lang.String taskText = null;
        java.lang.String viewModelLiveDataValueProgressHourFormat = null;
        cn.selritor.note.activity.study.vm.StudyOnlineViewModel viewModel = mViewModel;
        int viewModelLiveDataValueProgressHomework = 0;
        int viewModelLiveDataValueProgressHour = 0;
        boolean viewModelLiveDataValueAttachmentsJavaLangObjectNull = false;
        boolean viewModelLiveDataValueHomeworkInt0 = false;
        boolean viewModelLiveDataValueAttachmentsIsEmpty = false;
        boolean viewModelLiveDataValueAttachmentsNullOrEmpty = false;
        int viewModelLiveDataValueHomeworkViewGONEViewVISIBLE = 0;
        int viewModelLiveDataValueAttachmentsViewGONEViewVISIBLE = 0;

        // 0x7 covers liveData, viewModel and invalidate-all; any one of them recomputes every
        // bound value.
        if ((dirtyFlags & 0x7L) != 0) {

                cn.selritor.note.net.http.SingleLiveData<cn.selritor.note.activity.study.entity.StudyEntity> viewModelLiveData = null;
                if (viewModel != null) {
                    // read viewModel.liveData
                    viewModelLiveData = viewModel.getLiveData();
                }
                // Registration happens before the value is read. A null liveData releases any
                // earlier observer, and slot 0 routes later changes to onFieldChange.
                updateLiveDataRegistration(0, viewModelLiveData);

                cn.selritor.note.activity.study.entity.StudyEntity viewModelLiveDataValue = null;
                if (viewModelLiveData != null) {
                    // read viewModel.liveData.getValue()
                    viewModelLiveDataValue = viewModelLiveData.getValue();
                }


                // When the value is null, hour and homework stay 0. The task text becomes "0" plus
                // the hour suffix, the homework views go GONE, cl2 goes GONE because attachments
                // is null, and the text views are set to null.
                if (viewModelLiveDataValue != null) {
                    // read viewModel.liveData.getValue().hour
                    viewModelLiveDataValueHour = viewModelLiveDataValue.hour;
                    // read viewModel.liveData.getValue().getProgressHomeworkFormat()
                    viewModelLiveDataValueProgressHomeworkFormat = viewModelLiveDataValue.getProgressHomeworkFormat();
                    // read viewModel.liveData.getValue().attachments
                    viewModelLiveDataValueAttachments = viewModelLiveDataValue.attachments;
                    // read viewModel.liveData.getValue().clazz
                    viewModelLiveDataValueClazz = viewModelLiveDataValue.clazz;
                    // read viewModel.liveData.getValue().date
                    viewModelLiveDataValueDate = viewModelLiveDataValue.date;
                    // read viewModel.liveData.getValue().title
                    viewModelLiveDataValueTitle = viewModelLiveDataValue.title;
                    // read viewModel.liveData.getValue().getProgressHourFormat()
                    viewModelLiveDataValueProgressHourFormat = viewModelLiveDataValue.getProgressHourFormat();
                    // read viewModel.liveData.getValue().getProgressHomework()
                    viewModelLiveDataValueProgressHomework = viewModelLiveDataValue.getProgressHomework();
                    // read viewModel.liveData.getValue().getProgressHour()
                    viewModelLiveDataValueProgressHour = viewModelLiveDataValue.getProgressHour();
                    // read viewModel.liveData.getValue().homework
                    viewModelLiveDataValueHomework = viewModelLiveDataValue.homework;
                }


                // read viewModel.liveData.getValue().hour + "学时 "
                viewModelLiveDataValueHourJavaLangString = viewModelLiveDataValueHour + "学时 ";
                // read viewModel.liveData.getValue().attachments == null
                viewModelLiveDataValueAttachmentsJavaLangObjectNull = (viewModelLiveDataValueAttachments) == (null);
                // read viewModel.liveData.getValue().homework == 0
                viewModelLiveDataValueHomeworkInt0 = (viewModelLiveDataValueHomework) == (0);
            // The branch bits are set only on the local copy of the flags. They gate the work
            // below, so isEmpty() is called only on a non-null list and the homework string is
            // built only when homework is not 0.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLiveDataValueAttachmentsJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLiveDataValueHomeworkInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.liveData.getValue().homework == 0 ? View.GONE : View.VISIBLE
                viewModelLiveDataValueHomeworkViewGONEViewVISIBLE = ((viewModelLiveDataValueHomeworkInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Needs both flag 0x200 and a non-null list, so a null attachment list is never
        // dereferenced.
        if (((dirtyFlags & 0x200L) != 0) && (viewModelLiveDataValueAttachments != null)) {
            // read viewModel.liveData.getValue().attachments.isEmpty()
            viewModelLiveDataValueAttachmentsIsEmpty = viewModelLiveDataValueAttachments.isEmpty();
        }
        // For example, homework 3 gives "3" followed by the homework suffix. With homework 0 this
        // stays null, and the empty string is chosen below.
        if ((dirtyFlags & 0x20L) != 0) {
            // read viewModel.liveData.getValue().homework + "次课程作业"
            viewModelLiveDataValueHomeworkJavaLangString = viewModelLiveDataValueHomework + "次课程作业";
        }

        // A null list counts as empty without calling isEmpty; otherwise the isEmpty() result is
        // used. For example, hour 2 and homework 3 give a task text of "2" plus the hour suffix
        // plus "3" plus the homework suffix, while homework 0 leaves only "2" plus the hour
        // suffix.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.liveData.getValue().homework == 0 ? "" : viewModel.liveData.getValue().homework + "次课程作业"
                viewModelLiveDataValueHomeworkInt0JavaLangString = ((viewModelLiveDataValueHomeworkInt0) ? ("") : (viewModelLiveDataValueHomeworkJavaLangString));
                // read viewModel.liveData.getValue().attachments == null ? true : viewModel.liveData.getValue().attachments.isEmpty()
                viewModelLiveDataValueAttachmentsNullOrEmpty = ((viewModelLiveDataValueAttachmentsJavaLangObjectNull) ? (true) : (viewModelLiveDataValueAttachmentsIsEmpty));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLiveDataValueAttachmentsNullOrEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read hour text + homework text
                taskText = viewModelLiveDataValueHourJavaLangString + viewModelLiveDataValueHomeworkInt0JavaLangString;
                // read (attachments == null || attachments.isEmpty()) ? View.GONE : View.VISIBLE
                viewModelLiveDataValueAttachmentsViewGONEViewVISIBLE = ((viewModelLiveDataValueAttachmentsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Writes every bound view in one pass. progress2, progressDesc2 and tv3 share one
        // visibility value, and the progress bars receive the raw getProgressHour and
        // getProgressHomework values, which ProgressBar clamps to each bar's range.
        if ((dirtyFlags & 0x7L) != 0) {

            // cl2 is visible only for a non-empty attachment list: a null or empty list hides it.
            this.cl2.setVisibility(viewModelLiveDataValueAttachmentsViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clazz, viewModelLiveDataValueClazz);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelLiveDataValueDate);
            this.progress.setProgress(viewModelLiveDataValueProgressHour);
            this.progress2.setProgress(viewModelLiveDataValueProgressHomework);
            this.progress2.setVisibility(viewModelLiveDataValueHomeworkViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressDesc, viewModelLiveDataValueProgressHourFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressDesc2, viewModelLiveDataValueProgressHomeworkFormat);
            this.progressDesc2.setVisibility(viewModelLiveDataValueHomeworkViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.task, taskText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelLiveDataValueTitle);
            this.tv3.setVisibility(viewModelLiveDataValueHomeworkViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): attachments null or empty: false
        flag 4 (0x10L): attachments null or empty: true
        flag 5 (0x20L): homework == 0 ? "" : text, false
        flag 6 (0x40L): homework == 0 ? "" : text, true
        flag 7 (0x80L): homework == 0 ? GONE : VISIBLE, false
        flag 8 (0x100L): homework == 0 ? GONE : VISIBLE, true
        flag 9 (0x200L): attachments == null: false
        flag 10 (0x400L): attachments == null: true
    flag mapping end*/
}
