/*
 * Holds one structural region: its index, id and name, an optional PdfTableRate, body text, a
 * Bitmap with a width, and a list of image results, plus recognition state and an OCR result.
 * index, rate, width and pics are final and set only by the constructor, while id, name, content
 * and bitmap can be replaced. setRecognize and setOcrResult return this so they can be chained.
 * getSpecialName joins the name with a suffix that StructuralLineAdapter computes from this bean.
 */
package cn.selritor.note.bean;

import android.graphics.Bitmap;

import cn.selritor.note.adapter.StructuralLineAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StructuralBean implements Serializable {

    private final int index;
    private String id;
    private String name;

    private final StructuralMapperCommentResult.PdfTableRate rate;

    //正文
    private String content;
    private Bitmap bitmap;

    private final int width;

    /**
     * Stored as passed; getPics returns a new empty list for null but does not store it.
     */
    private final List<StructuralImgResult.DataBean> pics;

    //识别结果后期更新
    private boolean isRecognize;
    private String ocrResult;

    public StructuralBean(int index, String id, String name, String content, List<StructuralImgResult.DataBean> pics, Bitmap bitmap, StructuralMapperCommentResult.PdfTableRate rate, int width) {
        this.index = index;
        this.id = id;
        this.name = name;
        this.content = content;
        this.pics = pics;
        this.bitmap = bitmap;
        this.rate = rate;
        this.width = width;
    }

    public int getIndex() {
        return index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getSpecialName(){
        // String concatenation renders a null name as the text "null", which is then followed by
        // the suffix.
        return name + StructuralLineAdapter.suffix(this);
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRateArea() {
        // This is a rate area only when a rate was given and its getIndex() is non-null; a rate
        // with a null index counts as no rate area.
        return rate != null && rate.getIndex() != null;
    }

    public StructuralMapperCommentResult.PdfTableRate getRate() {
        return rate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return width;
    }

    public List<StructuralImgResult.DataBean> getPics() {
        return pics == null ? new ArrayList<>() : pics;
    }

    public boolean isRecognize() {
        return isRecognize;
    }

    public StructuralBean setRecognize(boolean recognize) {
        // Returns this so it can chain, e.g. bean.setRecognize(true).setOcrResult(text).
        isRecognize = recognize;
        return this;
    }

    public String getOcrResult() {
        return ocrResult;
    }

    public StructuralBean setOcrResult(String ocrResult) {
        this.ocrResult = ocrResult;
        return this;
    }

    @Override
    public String toString() {
        // Lists every field, with the bitmap and pics shown through their own toString.
        return "StructuralBean{" +
                "id='" + id + '\'' +
                ", index=" + index +
                ", name='" + name + '\'' +
                ", rate=" + rate +
                ", content='" + content + '\'' +
                ", bitmap=" + bitmap +
                ", width=" + width +
                ", pics=" + pics +
                ", isRecognize=" + isRecognize +
                ", ocrResult='" + ocrResult + '\'' +
                '}';
    }
}
