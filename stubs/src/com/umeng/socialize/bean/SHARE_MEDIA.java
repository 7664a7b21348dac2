// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, not served): the share
// targets the app offers, with the name the share board shows. No settings.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    @Override
    public String toString() {
        return showWord;
    }
}
