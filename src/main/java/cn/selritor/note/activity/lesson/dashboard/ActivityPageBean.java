/*
 * Holds one page of per-group indicator rows that Gson fills from a paged response.
 * DashboardActivityIndicatorActivity reads the paging fields from DataBean to decide whether to
 * replace or append rows and whether more can load. DataBean's getters replace missing or zero
 * values, so callers can page without null or zero checks. ActivityIndicator maps several
 * differently named JSON keys onto one count, total and rate, so a single row type serves every
 * metric layout.
 */
package cn.selritor.note.activity.lesson.dashboard;

import cn.selritor.note.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivityPageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        // A missing data object yields a fresh DataBean, whose getters then report current 1, size
        // 1, total 0, pages 0 and an empty record list.
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private List<ActivityIndicator> records;
        private int size;
        private int total;

        /**
         * 不能为0
         */
        public int getCurrent() {
            return Math.max(1, current);
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            // Clamped to at least 1 so the division and remainder in getPages never divide by
            // zero.
            return Math.max(1, size);
        }

        // Falls back to computing the page count from total and size
        public int getPages() {
            // Rounds up: total 25 with size 10 gives 25 / 10 = 2, plus 1 for the remainder 5, so 3
            // pages; total 20 gives exactly 2.
            return pages == 0 ? getTotal() / getSize() + (getTotal() % getSize() == 0 ? 0 : 1) : pages;
        }

        public List<ActivityIndicator> getRecords() {
            // A null list returns a new empty list on every call, so anything added to it is not
            // kept in the bean.
            return records == null ? new ArrayList<>() : records;
        }

    }

    public static class ActivityIndicator {

        @SerializedName("preparingName")
        private String groupName;
        private int groupMemberCount;
        /**
         * Gson fills count from "mCount" or from any alternate key, so each metric type's own
         * field name lands here; if a response carries more than one of them, the last one parsed
         * wins.
         */
        @SerializedName(value = "mCount", alternate = {
                "innovationCount",
                "publishedCount",
                "givingCount",
                "specificFeedbackCount",
                "caseSubmittedCount"
        })
        private int count;
        /**
         * Same scheme as count: whichever total key the metric uses is read into totalCount, and
         * keys not listed leave it at 0.
         */
        @SerializedName(value = "mTotalCount", alternate = {
                "initialCaseCount",
                "casesSubmittedCount",
                "shouldSubmittedCount"
        })
        private int totalCount;
        @SerializedName(value = "mRate", alternate = {
                "initialCaseInnovationRate",
                "caseFilingRate",
                "givingRate",
                "specificFeedbackRate",
                "shouldSubmittedRate"
        })
        private String rate;

        private String name;

        public String getName() {
            return name;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupMemberCount() {
            return groupMemberCount;
        }

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getRate() {
            return rate;
        }
    }
}
