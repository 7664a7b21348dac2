// Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK; the WeChat share through Umeng's
// server can't be had here). open() shows the display list as a plain list dialog and hands the
// tapped entry to the share-board listener; share() hands the text or image on to the system
// share sheet (Intent.ACTION_SEND; an image is first put into MediaStore). No settings.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toString();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]);
                })
                .show();
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (image != null && image.getBitmap() != null) {
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.getBitmap(),
                    "share" + System.currentTimeMillis(), null);
            if (uri == null) {
                return;
            }
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        } else {
            intent.setType("text/plain");
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(intent, platform == null ? null : platform.toString()));
    }
}
