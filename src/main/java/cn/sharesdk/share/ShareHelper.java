package cn.sharesdk.share;

import android.content.Context;
import android.content.Intent;

import app.lesson.model.MessageInfo;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The app's one-key share helper (kept in the share SDK's package, as that SDK ships it as source): shares a message's
 * title, text and link. With no ShareSDK platforms in this build, it goes through the system share sheet, which tells
 * nothing back, so the listener is kept but never called.
 */
public class ShareHelper {
    private final Context context;
    private final int shareId;
    private PlatformActionListener listener;

    public ShareHelper(Context context) {
        this(context, 0);
    }

    public ShareHelper(Context context, int shareId) {
        this.context = context;
        this.shareId = shareId;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(MessageInfo message) {
        send(message.getTitle(), message.getDesc() + "\n" + message.getUrl());
    }

    public void share() {
        send(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), String.valueOf(shareId));
    }

    private void send(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
