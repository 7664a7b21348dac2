/*
 * Checks which book a pen dot on a printed page opens, using PenJobsTest's printed book and dot
 * helpers with a logged-in user. In one test a local MyBook is stored first, and the drawing
 * screen must open on it without adding a server book record. In the other the server is stopped,
 * and the book_create_fail toast must appear with no activity launched.
 */
package cn.selritor.note.pen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.room.AppDatabase;
import cn.selritor.note.room.MyBook;

/** The book a pen dot opens: one the user has, or none when the book list cannot be read. */
public class DotBookTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void printedBook() throws Exception {
        saveLogin("13800000001", "123456");
        PenJobsTest.printedBook();
    }

    @Test
    public void aDotInABookTheUserHasOpensItWithoutMakingAnother() throws Exception {
        int books = server.records("books").size();
        // The local book with id 9 must be the one the dot resolves to, since bookId is asserted
        // to be 9 below.
        AppDatabase.getInstance().myBookDao().insertWrap(new MyBook("9", "语文备课本", "1", 842, 595, 0, "100.1.64", 1, ""));
        PenJobsTest.dotOnPage(app, "1", 6);
        settle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent draw = shadowOf(app).getNextStartedActivity();
        assertEquals("9", draw.getStringExtra("bookId"));
        assertEquals("100.6", draw.getStringExtra("pageId"));
        // An unchanged count of books records shows that no new book was created for the dot.
        assertEquals(books, server.records("books").size());
    }

    @Test
    public void withoutTheBookListNothingOpens() throws Exception {
        // Stopping the server before the dot leaves the book list unreadable.
        server.stop();
        PenJobsTest.dotOnPage(app, "1", 6);
        String fail = app.getString(R.string.book_create_fail);
        settle(() -> fail.equals(toast()));
        assertEquals(fail, toast());
        // getNextStartedActivity returning null means nothing was launched.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
