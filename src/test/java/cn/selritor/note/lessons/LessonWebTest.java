/*
 * Exercises LessonWebActivity and the comment screens it leads to, using the test server's lesson
 * page and seeded comments. open logs in, starts the web screen on the server's lesson.html and
 * keeps that url for comparison. bridge pulls out the CustomJsBridgeApi registered as JsBridgeApi,
 * so tests call its Callback methods as the page script would. discussion starts the first
 * marker's discussion and waits for rows; one test calls it twice to see whether changes last
 * beyond a single screen. Other tests cover the token handoff, routing to a new screen, and
 * leaving full-screen video with back.
 */
package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.frames;
import static cn.selritor.note.lessons.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import com.lxj.xpopup.impl.ConfirmPopupView;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonWebActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentAdapter;
import cn.selritor.note.activity.lesson.prepare.LessonCommentDetailActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentOverviewActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.web.CustomJsBridgeApi;
import cn.selritor.note.widget.GestureImageView;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.CommentPopup;

import org.junit.Test;

/** The lesson web page with its JS bridge, and the comments on a prepared file it opens. */
public class LessonWebTest extends ServerTest {

    /**
     * Set by open and compared against the WebView's last loaded URL.
     */
    private String url;

    private LessonWebActivity open() throws Exception {
        saveLogin("13800000001", "123456");
        url = server.baseUrl() + "/docs/lesson.html";
        // as CustomJsBridgeApi.CallbackRouter starts a page of the lesson site
        return start(LessonWebActivity.class, new Intent().putExtra("data", url).putExtra("title", "我的备课"));
    }

    /** The bridge object the screen registered on its WebView, as the page's script reaches it. */
    private static CustomJsBridgeApi bridge(LessonWebActivity web) {
        WebView view = web.findViewById(R.id.webView);
        // Robolectric's shadow keeps what was passed to addJavascriptInterface; this name must
        // match the screen's registration, or the lookup returns null.
        return (CustomJsBridgeApi) shadowOf(view).getJavascriptInterface("JsBridgeApi");
    }

    @Test
    public void thePagesFileLinkOpensTheFileWhoseMarkerLeadsToItsDiscussion() throws Exception {
        LessonWebActivity web = open();
        // The WebView loads exactly the URL passed in the data extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // CallbackMobilePage with ids 1 and 1 opens the comment screen for the prepared file,
        // whose indicator shows page 1 of 2.
        bridge(web).CallbackMobilePage("1", "1");
        LessonCommentActivity comments = started(web, LessonCommentActivity.class);
        settle(() -> text(comments, R.id.indicator).length() > 0);
        assertEquals("1/2", text(comments, R.id.indicator));
        frames(comments);
        // the markers come with the positions' reply, onto the page shown
        settle(() -> !((LessonCommentAdapter) ((ViewPager2) comments.findViewById(R.id.vp)).getAdapter()).getData().get(0).getPoint().isEmpty());
        // a finger on the marker drawn at (150, 230) of the 595 x 842 page
        GestureImageView page = comments.findViewById(R.id.iv);
        RectF shown = page.getDisplayRect();
        // Converts the marker from page units to screen pixels by scaling each axis: for a display
        // rect 1190 wide starting at left 0, x = 1190 × 150 / 595 = 300.
        float x = shown.left + shown.width() * 150 / 595f, y = shown.top + shown.height() * 230 / 842f;
        tap(page, x, y);
        // peekNextStartedActivity leaves the intent in place, so started can still read it.
        settle(() -> shadowOf(comments).peekNextStartedActivity() != null);
        LessonCommentDetailActivity discussion = started(comments, LessonCommentDetailActivity.class);
        assertEquals("1", discussion.getIntent().getStringExtra("id"));

        // On this screen iv_save opens the overview of all comments on the file.
        comments.findViewById(R.id.iv_save).performClick();
        LessonCommentOverviewActivity overview = started(comments, LessonCommentOverviewActivity.class);
        RecyclerView all = overview.findViewById(R.id.recyclerView);
        settle(() -> itemCount(all) > 0);
        assertEquals("板书结构清晰，重点突出。", text(row(all, 0), R.id.content));
        assertEquals("李老师", text(row(all, 0), R.id.name));
    }

    /** The discussion of the file's first marker, once its comments are listed. */
    private LessonCommentDetailActivity discussion() throws Exception {
        // as LessonCommentActivity starts it when a comment marker on the file is tapped
        LessonCommentDetailActivity detail = start(LessonCommentDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", "1").putExtra("boolean", true).putExtra("boolean2", false));
        // The seeded discussion has two comments, so the wait ends once rows are shown.
        settle(() -> rows(detail.findViewById(R.id.recyclerView)) > 0);
        return detail;
    }

    @Test
    public void aMarkersDiscussionTakesANewCommentFromItsSender() throws Exception {
        saveLogin("13800000001", "123456");
        LessonCommentDetailActivity detail = discussion();
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        assertEquals(2, rows(comments));
        assertEquals("板书结构清晰，重点突出。", text(row(comments, 0), R.id.content));
        // the comment bar below the list (the rows' reply lists carry the same id)
        android.view.ViewGroup column = (android.view.ViewGroup) detail.findViewById(R.id.refreshLayout).getParent();
        column.getChildAt(column.getChildCount() - 1).performClick();
        settle(() -> showing(detail, CommentPopup.class));
        CommentPopup box = popup(detail, CommentPopup.class);
        // Sending an empty box is refused with the leave_message_hint toast.
        box.findViewById(R.id.done).performClick();
        assertEquals(detail.getString(R.string.leave_message_hint), toast());
        ((TextView) box.findViewById(R.id.et)).setText("板书设计很清楚");
        box.findViewById(R.id.done).performClick();
        // The new comment is appended as the third row, under the logged-in user's name 张老师.
        settle(() -> rows(comments) == 3);
        View mine = row(comments, 2);
        assertEquals("板书设计很清楚", text(mine, R.id.content));
        assertEquals("张老师", text(mine, R.id.name));
    }

    @Test
    public void aLikeAReplyAndADeletedReplyStayWhenTheDiscussionIsOpenedAgain() throws Exception {
        saveLogin("13800000001", "123456");
        LessonCommentDetailActivity detail = discussion();
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        row(comments, 0).findViewById(R.id.likeContent).performClick();
        // Liking row 0 raises its count, shown as (3).
        settle(() -> text(row(comments, 0), R.id.likeContent).equals("(3)"));
        row(comments, 0).findViewById(R.id.commentContent).performClick();
        settle(() -> showing(detail, CommentPopup.class));
        ((TextView) popup(detail, CommentPopup.class).findViewById(R.id.et)).setText("回复一下");
        popup(detail, CommentPopup.class).findViewById(R.id.done).performClick();
        // After the reply, the collapsed line reads 展开2条回复, a count that includes the new reply.
        settle(() -> viewWithText(row(comments, 0), "展开2条回复") != null);
        row(comments, 0).findViewById(R.id.expand).performClick();
        // the data file's reply of 张老师, the user
        row(row(comments, 0).findViewById(R.id.comment), 0).findViewById(R.id.deleteContent).performClick();
        settle(() -> showing(detail, ConfirmPopupView.class));
        viewWithText(popup(detail, ConfirmPopupView.class), "确定").performClick();
        // The deleted reply's text contained 秋景图; the wait ends once no text in row 0 contains it.
        settle(() -> !texts(row(comments, 0)).contains("秋景图"));
        // A fresh discussion screen is started here; finding (3) and only the new reply there
        // shows that the like, the reply and the deletion outlive the first screen.
        RecyclerView again = discussion().findViewById(R.id.recyclerView);
        assertEquals("(3)", text(row(again, 0), R.id.likeContent));
        row(again, 0).findViewById(R.id.expand).performClick();
        RecyclerView replies = row(again, 0).findViewById(R.id.comment);
        assertEquals(1, rows(replies));
        assertEquals("回复一下", text(row(replies, 0), R.id.content));
    }

    @Test
    public void theBridgeHandsThePageTheTokenAndClosesWithARefresh() throws Exception {
        LessonWebActivity web = open();
        // CallbackUserToken answers by evaluating getUserToken in the WebView with the current
        // token as its argument.
        bridge(web).CallbackUserToken();
        WebView view = web.findViewById(R.id.webView);
        settle(() -> shadowOf(view).getLastEvaluatedJavascript() != null);
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:getUserToken('") && script.contains(UserManager.getToken()));
        // CallbackPageClose finishes the screen with RESULT_OK.
        bridge(web).CallbackPageClose("1");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void aRouteOfThePageOpensItInANewScreenWithThePublishAction() throws Exception {
        LessonWebActivity web = open();
        // The route is appended to the site address and the JSON's fields become its query, so
        // {"id":"1"} gives ?id=1; this route's screen shows 发布备课 as its save title.
        bridge(web).CallbackRouter("/#/teacher/lesson/mobile/myLessonSetTime", "设置时间", "{\"id\":\"1\"}");
        LessonWebActivity next = started(web, LessonWebActivity.class);
        String address = next.getIntent().getStringExtra("data");
        assertTrue(address, address.endsWith("/#/teacher/lesson/mobile/myLessonSetTime?id=1"));
        assertEquals("发布备课", ((LayoutTitleWithIconText) next.findViewById(R.id.layout_title)).getSaveTitle());
    }

    @Test
    public void backLeavesAFullScreenVideoAndKeepsThePage() throws Exception {
        LessonWebActivity web = open();
        WebView view = web.findViewById(R.id.webView);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        // a video of the page goes full screen; told to leave it, the WebView calls onHideCustomView
        chrome.onShowCustomView(new View(web), chrome::onHideCustomView);
        // While the custom view is shown, the WebView is hidden; back first leaves full screen and
        // makes the WebView visible again instead of finishing the screen.
        assertEquals(View.GONE, view.getVisibility());
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
