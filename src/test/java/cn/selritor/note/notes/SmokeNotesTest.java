package cn.selritor.note.notes;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.selritor.note.ServerTest;

public class SmokeNotesTest extends ServerTest {
    private void run(String cls, Intent i) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("cn.selritor.note.activity." + cls);
            i.setClass(RuntimeEnvironment.getApplication(), c);
            Robolectric.buildActivity(c, i).setup();
            settle();
            System.out.println("SMOKE OK " + cls);
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + cls + " " + t);
            Throwable c = t;
            while (c.getCause() != null) c = c.getCause();
            System.out.println("  cause " + c);
            for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("cn.selritor")) { System.out.println("   at " + e); break; }
        }
    }

    @Test
    public void smoke() throws Exception {
        saveLogin("13800000001", "123456");
        run("NoteTypeActivity", new Intent().putExtra("id", "1").putExtra("title", "t").putExtra("category", 1));
        run("NoteTypeActivity", new Intent().putExtra("id", "1").putExtra("title", "t").putExtra("category", 0));
        run("NoteDetailActivity", new Intent().putExtra("id", "1").putExtra("title", "t").putExtra("position", 1).putExtra("boolean", true));
        run("NoteSelectActivity", new Intent().putExtra("id", "1").putExtra("title", "t"));
        run("NoteDownloadActivity", new Intent().putExtra("id", "1"));
        run("ThumbnailAndMarkActivity", new Intent().putExtra("bookId", "1"));
        run("ScanActivity", new Intent());
        run("QRCodeActivity", new Intent());
        run("SharedPictureActivity", new Intent());
        run("StructuralActivity", new Intent().putExtra("id", "1").putExtra("title", "t"));
        run("StructuralLineActivity", new Intent().putExtra("id", "1").putExtra("title", "t"));
        run("DrawActivity", new Intent().putExtra("bookId", "1").putExtra("startType", 1));
        run("PenOfflineActivity", new Intent());
        run("PenActivity", new Intent());
        run("PenActivity2", new Intent());
        run("NoteTeamActivity", new Intent());
        run("NoteActivity", new Intent().putExtra("id", "1").putExtra("title", "t"));
        run("ShareNoteActivity", new Intent().putExtra("bookId", "1").putExtra("groupId", "1"));
        run("PrepareLessonActivity", new Intent());
        run("PublicLessonActivity", new Intent());
    }
}
