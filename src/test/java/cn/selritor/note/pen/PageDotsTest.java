/*
 * Writes dots straight into drawDotDao for book 100, pages 1 and 2, then calls
 * BookPointDBRebuildUtil.saveWriteTask for "100.1" and records each callback as the save's name
 * followed by saved or refused. In the first test two saves start back to back: the second is
 * refused while the first runs, the 1500 dots go out as requests of 1000 and 500, and the two dots
 * of page 2 stay stored. The second test shows that a save that failed while the server was
 * stopped does not block the next save once the server is running again.
 */
package cn.selritor.note.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tqltech.tqlpencomm.bean.Dot;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.selritor.note.ServerTest;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.book.BookPointDBRebuildUtil;
import cn.selritor.note.common.ICallBack;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.room.AppDatabase;

/** Saving the dots written on a page: batches of a thousand, one save of a page at a time. */
public class PageDotsTest extends ServerTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void login() throws Exception {
        saveLogin("13800000001", "123456");
        // Stores user info with id "1" alongside the login before the saves run.
        UserManager.saveUserInfo(new Gson().fromJson("{\"id\":\"1\",\"phone\":\"13800000001\"}", LoginUserBean.DataBean.class));
    }

    /** Stores dots as the pen's live dots are stored. */
    private static void write(int count, int page) {
        for (int i = 0; i < count; i++) {
            Dot dot = new Dot();
            dot.BookID = 100;
            dot.PageID = page;
            AppDatabase.getInstance().drawDotDao().insertWrap(dot);
        }
    }

    private void save(String name) {
        // Every save targets "100.1", so a second call overlaps with the first on the same page.
        BookPointDBRebuildUtil.saveWriteTask("100.1", true, new ICallBack() {
            @Override
            public void onSuccess() {
                results.add(name + " saved");
            }

            @Override
            public void onFail() {
                results.add(name + " refused");
            }
        });
    }

    private List<Integer> sent() {
        List<Integer> sent = new ArrayList<>();
        for (JsonElement e : server.records("pointCodes")) {
            if (e.getAsJsonObject().has("addressId")) sent.add(e.getAsJsonObject().get("dataCount").getAsInt());
        }
        return sent;
    }

    @Test
    public void aPageGoesInBatchesAndASecondSaveOfItIsRefused() throws Exception {
        write(1500, 1);
        write(2, 2);
        save("first");
        save("second");
        settle(() -> results.size() == 2);
        // The refusal is recorded before the first save finishes, so it comes first in the list.
        assertEquals("[second refused, first saved]", results.toString());
        // 1500 dots are split into a full batch of 1000 and a remainder of 500.
        assertEquals("[1000, 500]", sent().toString());
        // The two dots of page 2 remain, because only page 100.1 was saved.
        assertEquals(2, AppDatabase.getInstance().drawDotDao().getAll().size());
    }

    @Test
    public void aFailedSaveLetsTheNextOneGo() throws Exception {
        write(3, 1);
        server.stop();
        save("offline");
        settle(() -> results.size() == 1);
        // BASE_URL is set again from server.baseUrl() after the restart, so the next save goes to
        // the running server.
        server.start();
        GlobalUrl.BASE_URL = server.baseUrl();
        save("online");
        settle(() -> results.size() == 2);
        assertEquals("[offline refused, online saved]", results.toString());
        // Only one request of 3 is recorded: the refused attempt left no pointCodes record.
        assertEquals("[3]", sent().toString());
        assertTrue(AppDatabase.getInstance().drawDotDao().getAll().isEmpty());
    }
}
