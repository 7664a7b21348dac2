package cn.selritor.note.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Styled texts of the app's screens: labels, values and units in their colors and sizes.
 */
public class SpannableBuilder {
    private static final int BLACK = Color.parseColor("#222222");
    private static final int GRAY = Color.parseColor("#999999");
    private static final int BLUE = Color.parseColor("#638BFB");
    private static final int GREEN = Color.parseColor("#4FCC76");
    private static final int RED = Color.parseColor("#FF4D4D");
    private static final int ORANGE = Color.parseColor("#F08A0E");

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private SpannableStringBuilder append(String text, int color, float size, boolean bold) {
        if (text == null) text = "";
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size != 1f) {
            builder.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * "label：" in bold black, then the text.
     */
    public SpannableStringBuilder groupProcessDetailText(String label, String text) {
        append(label + "：", BLACK, 1f, true);
        return append(text, BLACK, 1f, false);
    }

    /**
     * Guide page text: the two title words large, the second in blue, then the sentence below.
     */
    public SpannableStringBuilder guideText(String first, String second, String third) {
        append(first, BLACK, 1.6f, true);
        append(second, BLUE, 1.6f, true);
        append("\n", BLACK, 1f, false);
        return append(third, GRAY, 1f, false);
    }

    /**
     * A small "¥" before the price.
     */
    public SpannableStringBuilder price(String price) {
        append("¥", RED, 0.7f, false);
        return append(price, RED, 1f, true);
    }

    /**
     * The score large, then "分".
     */
    public SpannableStringBuilder studyReviewScore(String score) {
        append(score, ORANGE, 1.6f, true);
        return append("分", ORANGE, 1f, false);
    }

    /**
     * The text, then the review: green when passed (1), red otherwise, underlined when it can be
     * opened.
     */
    public SpannableStringBuilder studyTrackReview(String content, String review, int status, boolean jump) {
        append(content, BLACK, 1f, false);
        int start = builder.length();
        append(review, status == 1 ? GREEN : RED, 1f, false);
        if (jump) {
            builder.setSpan(new UnderlineSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * "done/total" with the done part large and blue.
     */
    public SpannableStringBuilder studyTrackScoreRatio(String done, String total) {
        append(done, BLUE, 1.4f, true);
        return append("/" + total, GRAY, 1f, false);
    }

    public SpannableStringBuilder textBlackGreen(String label, String value) {
        append(label, BLACK, 1f, false);
        return append(value, GREEN, 1f, false);
    }

    /**
     * The value in bold blue over its label in black.
     */
    public SpannableStringBuilder textBlueBlack(String value, String label) {
        append(value, BLUE, 1.2f, true);
        append("\n", BLACK, 1f, false);
        return append(label, BLACK, 1f, false);
    }

    public SpannableStringBuilder valueCount(String label, String value) {
        append(label, GRAY, 1f, false);
        return append(value, BLACK, 1f, true);
    }

    public SpannableStringBuilder valueCount2(String label, String value) {
        append(label, BLACK, 1f, false);
        return append(value, BLUE, 1.2f, true);
    }

    /**
     * The value large, its unit small.
     */
    public SpannableStringBuilder valueUnit(String value, String unit) {
        append(value, BLACK, 1.5f, true);
        return append(unit, GRAY, 0.8f, false);
    }

    /**
     * Workroom card count: the number in bold over its name.
     */
    public SpannableStringBuilder workroomMasterText(String count, String name) {
        append(count, BLACK, 1.2f, true);
        append("\n", BLACK, 1f, false);
        return append(name, GRAY, 0.9f, false);
    }

    /**
     * Workroom home count, on the header's white card: as the workroom card's.
     */
    public SpannableStringBuilder workroomMasterText2(String count, String name) {
        return workroomMasterText(count, name);
    }

    /**
     * Filter button: the grey label, then the chosen value.
     */
    public SpannableStringBuilder stageSubjectFilter(String label, String value) {
        append(label, GRAY, 1f, false);
        return append(value, BLACK, 1f, false);
    }
}
