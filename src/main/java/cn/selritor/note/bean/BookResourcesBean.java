package cn.selritor.note.bean;

import android.graphics.Point;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Response carrying a page resource: book and page ids, a URL, a type code and the page's corner
 * coordinates stored as JSON text.
 */
public class BookResourcesBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public static class DataBean {
        private String bookId;
        private String pageId;
        private String url;
        private String coordinateJson;
        private int type;

        public String getBookId() {
            return bookId;
        }

        public String getPageId() {
            return pageId;
        }

        /**
         * The JSON is parsed again on every call. Any result that is null or does not hold exactly
         * four points is replaced by four points at (0, 0), so callers can always index 0 to 3.
         */
        public ArrayList<Point> getCoordinate() {
            List<Point> coordinate = new Gson().fromJson(coordinateJson, new TypeToken<List<Point>>() {
            }.getType());

            return coordinate != null && coordinate.size() == 4 ? (ArrayList<Point>) coordinate : new ArrayList<>(Arrays.asList(new Point(0, 0), new Point(0, 0), new Point(0, 0), new Point(0, 0)));
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
