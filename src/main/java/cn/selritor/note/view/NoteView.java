/*
 * Declares callbacks for the note book list: form metadata, sealing, renaming, deleting and
 * loading cloud books, an error path and a loadFromDatabase hook. All are abstract, so each
 * implementer writes every one, the deprecated metadata callback included.
 */
package cn.selritor.note.view;

import cn.selritor.note.bean.BaseStringBean;
import cn.selritor.note.bean.CloudBookBean;
import cn.selritor.note.bean.NoteBookBean;
import cn.selritor.note.bean.NoteFormMetaBean;

import java.util.List;

public interface NoteView extends  IBaseView {

    @Deprecated
    void  getAllBookMetaDataSuccess(NoteBookBean bookBean);

    void getAllNoteFormMetaSuccess(List<NoteFormMetaBean> metaBeans);

    void sealedBookSuccess(BaseStringBean sealedBean);

    void renameBookSuccess(BaseStringBean renameBean);

    void deleteBookSuccess(BaseStringBean bookBean);

    void getCloudBookSuccess(CloudBookBean bean, boolean isrefresh);

    void error(String err);

    void loadFromDatabase();
}
