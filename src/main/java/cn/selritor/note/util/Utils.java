package cn.selritor.note.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.selritor.note.R;
import cn.selritor.note.activity.VideoPlayActivity;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.widget.InterceptUrlSpan;

/**
 * Helpers shared by many screens: file names and kinds, dates, links in text, playing media,
 * installing an update.
 */
public class Utils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern DIGITS = Pattern.compile("-?\\d+");

    // ---- files ----

    /**
     * The last part of a path or URL, e.g. "a/b/c.pdf" gives "c.pdf".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The suffix with its dot, e.g. "c.pdf" gives ".pdf"; "" when there is none.
     */
    public static String getFileSuffix(String name) {
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.'));
    }

    public static String getFileWithoutSuffix(String name) {
        if (name == null || name.lastIndexOf('.') < 0) {
            return name;
        }
        return name.substring(0, name.lastIndexOf('.'));
    }

    private static String suffixOf(String name) {
        return getFileSuffix(name).replace(".", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The icon of a file's kind, from its name or suffix: image, video, audio, pdf, word, excel or
     * ppt; 0 for any other kind.
     */
    public static int getMimeTypeByFileName(String name) {
        String suffix = name == null ? "" : name.contains(".") ? suffixOf(name) : name.toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": case "heic":
                return R.mipmap.mime_type_img;
            case "mp4": case "mov": case "avi": case "wmv": case "flv": case "mkv": case "3gp": case "m4v":
                return R.mipmap.mime_type_video;
            case "mp3": case "wav": case "aac": case "m4a": case "amr": case "wma": case "flac": case "ogg":
                return R.mipmap.mime_type_audio;
            case "pdf":
                return R.mipmap.mime_type_pdf;
            case "doc": case "docx":
                return R.mipmap.mime_type_word;
            case "xls": case "xlsx":
                return R.mipmap.mime_type_excel;
            case "ppt": case "pptx":
                return R.mipmap.mime_type_ppt;
            default:
                return 0;
        }
    }

    /**
     * Sorts a file into image, video or other: the image or video icon, or that of its kind.
     */
    public static int getMimeTypeImgVideoFileByFileName(String name) {
        return getMimeTypeByFileName(name);
    }

    /**
     * Audio or video: the files that go to the video cloud.
     */
    public static boolean isAVS(String path) {
        int type = getMimeTypeByFileName(path);
        return type == R.mipmap.mime_type_audio || type == R.mipmap.mime_type_video;
    }

    // ---- text ----

    public static boolean isWebUrl(String url) {
        return StringUtil.isWebUrl(url);
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }

    /**
     * A person's chat id is the user's numeric id; any other id is a robot or system account.
     */
    public static boolean isRobot(String id) {
        return !TextUtils.isEmpty(id) && !TextUtils.isDigitsOnly(id);
    }

    /**
     * HTML to text whose links open in WebActivity.
     */
    public static CharSequence getClickableHtml(Context context, String html) {
        return interceptLinks(context, new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html)));
    }

    /**
     * Shows a message whose web addresses are tappable and open in WebActivity.
     */
    public static void onMessage(TextView textView, String message) {
        SpannableStringBuilder text = new SpannableStringBuilder(message == null ? "" : message);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        textView.setText(interceptLinks(textView.getContext(), text));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static CharSequence interceptLinks(Context context, SpannableStringBuilder text) {
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new InterceptUrlSpan(context, span), start, end, flags);
        }
        return text;
    }

    /**
     * Paints the text with the app's blue gradient, left to right.
     */
    public static void setTextViewStyles(Context context, TextView textView) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        int color = ContextCompat.getColor(context, R.color.color_3388ff);
        textView.getPaint().setShader(new LinearGradient(0, 0, width, textView.getTextSize(),
                color & 0x99FFFFFF, color, Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    // ---- dates ----

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String convertTimestamp2Date(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * For file names and stamps: "20240305143009".
     */
    public static String convertTimestamp3Date(long time) {
        return format("yyyyMMddHHmmss", time);
    }

    public static String convertTimestamp4Date(long time) {
        return format("yyyy.MM.dd", time);
    }

    /**
     * The month shown in titles, e.g. "2024年03月"; TimeUtil.getLongTime3 reads it back.
     */
    public static String convertTimestamp6Date(long time) {
        return format("yyyy年MM月", time);
    }

    /**
     * A time written as "/Date(1709620209000)/" (or plain digits) to milliseconds.
     */
    public static long normalizeTime2(String time) {
        Matcher matcher = DIGITS.matcher(time == null ? "" : time);
        return matcher.find() ? Long.parseLong(matcher.group()) : 0;
    }

    /**
     * A time written as milliseconds, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" to milliseconds.
     */
    public static long normalizeTime3(String time) {
        if (time == null) {
            return 0;
        }
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    // ---- starting things ----

    public static void play(Context context, String url) {
        VideoPlayActivity.startActivity(context, url);
    }

    /**
     * Audio and video both play in the video player.
     */
    public static void play(Context context, String url, boolean isAudio) {
        VideoPlayActivity.startActivity(context, url);
    }

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    /**
     * Whether the file is an installable package; a broken one is deleted when deleteBroken is set.
     */
    public static boolean isApkFile(Context context, String path, boolean deleteBroken) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        boolean ok = context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
        if (!ok && deleteBroken) {
            file.delete();
        }
        return ok;
    }

    public static void installApk(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, BaseConstant.FILE_PROVIDER, new File(path));
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * The installed version code, which the update check sends; 26, as the manifest says, when the
     * package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 26;
        }
    }

    /**
     * Reports that the home screen was opened.
     */
    public static void report() {
        EventTrack.event(EventTrack.EVENT_ID_MODULE_MAIN_TAB);
    }

    /**
     * The timeline dot of a lesson record's part: 导入, 授课, 作业 and 小结 each have their own,
     * anything else the first one.
     */
    public static int getIndicatorByType(String type) {
        switch (type == null ? "" : type) {
            case "授课":
                return R.mipmap.timeline_indicator3;
            case "作业":
                return R.mipmap.timeline_indicator7;
            case "小结":
                return R.mipmap.timeline_indicator8;
            default:
                return R.mipmap.timeline_indicator2;
        }
    }
}
