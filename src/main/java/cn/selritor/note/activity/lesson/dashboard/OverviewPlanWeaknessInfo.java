/*
 * Models one page of the nested chart entries, with paging counters that are normalised when read.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class OverviewPlanWeaknessInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        DataBean safeData = data;
        return safeData == null ? new DataBean() : safeData;
    }

    public static class DataBean {
        private int current;

        public int getCurrent() {
            // Never below 1, so a missing or zero current reads as page 1.
            return Math.max(1, current);
        }

        private int total;

        public int getTotal() {
            return total;
        }

        private int size;

        public int getSize() {
            return Math.max(1, size);
        }

        private int pages;

        public int getPages() {
            // A pages of 0 is derived as total over size rounded up: total 23 with size 10 gives 2
            // + 1 = 3. Because getSize is at least 1, a missing size cannot cause a division by
            // zero.
            return this.pages == 0 ? (this.getTotal() / this.getSize() + (this.getTotal() % this.getSize() == 0 ? 0 : 1)) : this.pages;
        }

        private List<OverviewPlanWeakness.WeaknessBean> records;

        public List<OverviewPlanWeakness.WeaknessBean> getRecords() {
            return records == null ? new ArrayList<>() : records;
        }

    }
}
