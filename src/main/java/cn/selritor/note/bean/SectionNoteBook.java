/*
 * Row model for a sectioned list adapter. Each row is either a header with a title and a resource
 * string, or an item wrapping one book collection bean.
 */
package cn.selritor.note.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class SectionNoteBook extends SectionEntity<CloudBookBean.BookCollectionBean> implements Serializable {
    private CloudBookBean.BookCollectionBean item;
    private String resource;

    public SectionNoteBook(boolean isHeader, String resource, String header) {
        super(isHeader, header);
        this.resource = resource;
    }

    /**
     * Item rows store the bean both in the base entity and in item. Their resource stays null.
     */
    public SectionNoteBook(CloudBookBean.BookCollectionBean postsListBean){
        super(postsListBean);
        item = postsListBean;
    }

    public String getResource(){
        return resource;
    }

    public CloudBookBean.BookCollectionBean getItem() {
        // Header rows have no item, so this returns a new empty bean instead of null.
        return item==null?new CloudBookBean.BookCollectionBean():item;
    }
}
