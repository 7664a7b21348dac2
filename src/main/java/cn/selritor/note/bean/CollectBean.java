/*
 * Holds a list of collected records, each DataBean carrying the collecting user's name and icon, a
 * time, content, source, icons, a type and ids. Every string getter maps null to "", and getData
 * maps a null list to a new empty one, so views can bind values directly.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class CollectBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list returned for null data is not stored, so adding to it leaves the bean
        // unchanged.
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private String userName;
        private String userIcon;
        private String collectionTime;
        private String collectionContent;
        private String source;
        private String collectionIcon;
        private String collectionType;
        private String collectionId;
        private String collectionShrinkIcon;
        /**
         * An int with no null handling; a missing JSON key leaves it at 0.
         */
        private int recordId;

        public int getRecordId() {
            return recordId;
        }

        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public String getUserIcon() {
            return userIcon == null ? "" : userIcon;
        }

        public String getCollectionTime() {
            return collectionTime == null ? "" : collectionTime;
        }

        public String getCollectionContent() {
            return collectionContent == null ? "" : collectionContent;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public String getCollectionIcon() {
            return collectionIcon == null ? "" : collectionIcon;
        }

        public String getCollectionType() {
            return collectionType == null ? "" : collectionType;
        }

        public String getCollectionId() {
            return collectionId == null ? "" : collectionId;
        }

        public String getCollectionShrinkIcon() {
            return collectionShrinkIcon == null ? "" : collectionShrinkIcon;
        }
    }
}
