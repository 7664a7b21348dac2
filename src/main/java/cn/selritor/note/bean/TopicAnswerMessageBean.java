/*
 * Holds one question sent as a message: the topic text (which may carry inline styles) or image,
 * the answer image, name, sender, type code, subject and question type, and image sizes kept as
 * strings. The size getters turn the stored text into a rounded whole number and render it again
 * as a string, giving "0" when the text is null or empty. getTopic rewrites one inline width so
 * the content fills its container. The other getters return fields as stored, so they may be null.
 */
package cn.selritor.note.bean;

import android.text.TextUtils;

import cn.selritor.note.util.NumberUtil;

import java.io.Serializable;

public class TopicAnswerMessageBean implements Serializable {
    private String topic;   //题目
    private String id;
    private String topicImage;  //图片题图片地址
    private String answerImage; //解析图片地址
    private String name;    //题目名称
    private String sendUserId;
    private int type;   //题型

    private String topicSubject;    //学科
    private String topicType;

    private String topicImageWidth;
    private String topicImageHeight;
    private String topicImageThumbnail; //图片缩略图

    public String getTopicImageWidth() {
        // Example: "320.6" parses to 320.6f, Math.round gives 321, and the result is "321"; null
        // or "" skips parsing and yields "0". What NumberUtil.parseFloat returns for non-numeric
        // text is decided there.
        return (!TextUtils.isEmpty(topicImageWidth) ? Math.round(NumberUtil.parseFloat(topicImageWidth)) : 0) + "";
    }

    public void setTopicImageWidth(String topicImageWidth) {
        this.topicImageWidth = topicImageWidth;
    }

    public String getTopicImageHeight() {
        return (!TextUtils.isEmpty(topicImageHeight) ? Math.round(NumberUtil.parseFloat(topicImageHeight)) : 0) + "";
    }

    public void setTopicImageHeight(String topicImageHeight) {
        this.topicImageHeight = topicImageHeight;
    }

    public String getTopicSubject() {
        return topicSubject;
    }

    public void setTopicSubject(String topicSubject) {
        this.topicSubject = topicSubject;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    private String answerImageWidth;    //解析图宽高
    private String answerImageHeight;

    public String getAnswerImageWidth() {
        // Same conversion as getTopicImageWidth: "99.5" becomes "100", and a null or empty field
        // gives "0".
        return (!TextUtils.isEmpty(answerImageWidth) ? Math.round(NumberUtil.parseFloat(answerImageWidth)) : 0) + "";
    }

    public void setAnswerImageWidth(String answerImageWidth) {
        this.answerImageWidth = answerImageWidth;
    }

    public String getAnswerImageHeight() {
        return (!TextUtils.isEmpty(answerImageHeight) ? Math.round(NumberUtil.parseFloat(answerImageHeight)) : 0) + "";
    }

    public void setAnswerImageHeight(String answerImageHeight) {
        this.answerImageHeight = answerImageHeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopicImageThumbnail() {
        // Returned as stored, with no default for null.
        return topicImageThumbnail;
    }

    public void setTopicImageThumbnail(String topicImageThumbnail) {
        this.topicImageThumbnail = topicImageThumbnail;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTopic() {
        // TextUtils.isEmpty is true for both null and "", so either gives "".
        if (TextUtils.isEmpty(topic)) return "";

        // Every occurrence of the exact text "width:25%" becomes "width:100%"; variants such as
        // "width: 25%" are left unchanged.
        return topic.replace("width:25%", "width:100%");
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicImage() {
        return topicImage;
    }

    public void setTopicImage(String topicImage) {
        this.topicImage = topicImage;
    }

    public String getAnswerImage() {
        return answerImage;
    }

    public void setAnswerImage(String answerImage) {
        this.answerImage = answerImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
