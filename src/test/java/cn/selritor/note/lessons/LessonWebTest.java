package cn.selritor.note.lessons;

import static cn.selritor.note.lessons.Screens.count;
import static cn.selritor.note.lessons.Screens.root;
import static cn.selritor.note.lessons.Screens.shown;
import static cn.selritor.note.lessons.Screens.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.activity.lesson.LessonWebActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentDetailActivity;
import cn.selritor.note.activity.lesson.prepare.LessonCommentItemBean;
import cn.selritor.note.activity.lesson.prepare.LessonCommentOverviewActivity;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.util.web.CustomJsBridgeApi;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.CommentPopup;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The lesson web page with its JS bridge, and the comments on a prepared file it opens. */
@SuppressWarnings("unchecked")
public class LessonWebTest extends ServerTest {

    private String url;

    private LessonWebActivity open() throws Exception {
        saveLogin("13800000001", "123456");
        url = server.baseUrl() + "/docs/lesson.html";
        // as CustomJsBridgeApi.CallbackRouter starts a page of the lesson site
        return Robolectric.buildActivity(LessonWebActivity.class,
                new Intent().putExtra("data", url).putExtra("title", "我的备课")).setup().get();
    }

    /** The bridge object the screen registered on its WebView, as the page's script reaches it. */
    private static CustomJsBridgeApi bridge(LessonWebActivity web) {
        WebView view = web.findViewById(R.id.webView);
        return (CustomJsBridgeApi) shadowOf(view).getJavascriptInterface("JsBridgeApi");
    }

    @Test
    public void thePagesFileLinkOpensTheFilesCommentsAndTheirOverview() throws Exception {
        LessonWebActivity web = open();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("JsBridgeApi.CallbackMobilePage('1', '1')"));
        }
        bridge(web).CallbackMobilePage("1", "1");
        LessonCommentActivity comments = started(web, LessonCommentActivity.class);
        settle(() -> text(root(comments), R.id.indicator).length() > 0);
        assertEquals("1/2", text(root(comments), R.id.indicator));
        comments.findViewById(R.id.iv_save).performClick();
        LessonCommentOverviewActivity overview = started(comments, LessonCommentOverviewActivity.class);
        assertEquals("1", overview.getIntent().getStringExtra("id"));
        settle(() -> count(root(overview)) > 0);
        assertEquals("content 1", text(root(overview).findViewById(R.id.recyclerView), R.id.content));
    }

    @Test
    public void aMarkersDiscussionTakesANewComment() throws Exception {
        saveLogin("13800000001", "123456");
        // as LessonCommentActivity starts it when a comment marker on the file is tapped
        LessonCommentDetailActivity detail = Robolectric.buildActivity(LessonCommentDetailActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", "1").putExtra("boolean", true).putExtra("boolean2", false)).setup().get();
        BaseQuickAdapter<LessonCommentItemBean, ?> comments = (BaseQuickAdapter<LessonCommentItemBean, ?>)
                ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter();
        settle(() -> !comments.getData().isEmpty());
        assertEquals("content 1", comments.getData().get(0).getContent());
        detail.findViewById(R.id.comment).performClick();
        settle(() -> showing(detail, CommentPopup.class));
        CommentPopup box = shown(detail, CommentPopup.class);
        box.findViewById(R.id.done).performClick();
        assertEquals(detail.getString(R.string.leave_message_hint), toast());
        ((TextView) box.findViewById(R.id.et)).setText("板书设计很清楚");
        box.findViewById(R.id.done).performClick();
        settle(() -> comments.getData().stream().anyMatch(c -> "板书设计很清楚".equals(c.getContent())));
        assertTrue(comments.getData().stream().anyMatch(c -> "板书设计很清楚".equals(c.getContent())));
    }

    @Test
    public void theBridgeHandsThePageTheTokenAndClosesWithARefresh() throws Exception {
        LessonWebActivity web = open();
        bridge(web).CallbackUserToken();
        settle();
        String script = shadowOf((WebView) web.findViewById(R.id.webView)).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:getUserToken('") && script.contains(UserManager.getToken()));
        bridge(web).CallbackPageClose("1");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void aRouteOfThePageOpensItInANewScreenWithThePublishAction() throws Exception {
        LessonWebActivity web = open();
        bridge(web).CallbackRouter("/#/teacher/lesson/mobile/myLessonSetTime", "设置时间", "{\"id\":\"1\"}");
        LessonWebActivity next = started(web, LessonWebActivity.class);
        String address = next.getIntent().getStringExtra("data");
        assertTrue(address, address.endsWith("/#/teacher/lesson/mobile/myLessonSetTime?id=1"));
        assertEquals("发布备课", ((LayoutTitleWithIconText) next.findViewById(R.id.layout_title)).getSaveTitle());
    }
}
