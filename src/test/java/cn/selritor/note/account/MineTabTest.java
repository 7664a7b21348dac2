package cn.selritor.note.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static cn.selritor.note.account.StartPathTest.screen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.hjq.permissions.Permission;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.ServerTest;
import cn.selritor.note.data.UserManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The mine tab's profile: the avatar picked in the gallery goes to the server. */
public class MineTabTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPictureChosenInTheGalleryBecomesTheAvatar() throws Exception {
        saveLogin("13800000001", "123456");
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
        Activity main = Robolectric.buildActivity(screen("MainActivity")).setup().get();
        // A device has been up longer than the gallery's double-tap guard (600 ms since boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.avatar).performClick();
        main.getWindow().getDecorView().findViewById(R.id.edit).performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The gallery hands back the picture the user chose, cropped.
        File cut = new File(app.getCacheDir(), "cut.png");
        byte[] picture = "a cropped picture".getBytes();
        Files.write(cut.toPath(), picture);
        LocalMedia chosen = new LocalMedia();
        chosen.setCutPath(cut.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(chosen)));
        settle(() -> "上传成功".equals(toast()));
        assertEquals("上传成功", toast());
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(UserManager.getUserIcon()).build()).execute()) {
            assertArrayEquals(picture, served.body().bytes());
        }
    }
}
