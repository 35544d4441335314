/*
 * Hosts a reader view and its overlay bars inside an activity. attach looks up the views and
 * creates a delayed-show handler, prepare hides both views, and handleIntent turns an incoming
 * intent into a file entry and opens it in the reader. To do this, handleIntent resolves content
 * and file URIs to a local path and name, copying content into a temporary file when no path can
 * be derived. It then initialises the reader, wires a listener that toggles the toolbar together
 * with the overlay bars, and shows the bars 300 ms later. Playback calls are forwarded to the
 * reader view, and destroy drops pending messages and every view reference, so attach must run
 * before the other calls.
 */
package com.nordabex.android.core.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nordabex.android.common.util.AppContext;
import com.edmodo.cropper.a.a_2;
import com.nordabex.android.core.R;
import com.nordabex.android.core.ui.view.ReaderOverlayBars;
import com.nordabex.android.core.ui.view.ReaderView;
import com.nordabex.android.core.ui.view.ToolbarReader;
import com.nordabex.android.download.Logger;
import com.nordabex.android.download.WeakActivityHandler;
import com.nordabex.android.reader.app.CloudAccountManager;
import com.nordabex.android.reader.app.FileEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * 阅读面板。
 */
public final class ReaderPanel implements ReaderHost {

    private ReaderView readerView;
    private ReaderOverlayBars overlayBars;
    private ToolbarReader toolbar;

    /**
     * 用于延迟显示覆盖栏的Handler。
     */
    private static final class OverlayShowHandler extends WeakActivityHandler<ReaderPanel> {
        public OverlayShowHandler(ReaderPanel activity) {
            super(activity);
        }

        /**
         * When getOwner yields null the message is ignored; otherwise the bars are shown and then
         * given their first update.
         */
        @Override
        public void handleMessage(Message msg) {
            ReaderPanel panel = getOwner();
            if (panel != null) {
                panel.overlayBars.show(true);
                panel.overlayBars.firstUpdate();
            }
        }
    }

    /**
     * Created in attach and set to null in destroy. handleIntent posts message 0 to it, and
     * destroy removes that message.
     */
    private Handler showHandler;

    @Override
    public void attach(Activity activity) {
        readerView = (ReaderView) activity.findViewById(R.id.readerview);
        overlayBars = (ReaderOverlayBars) activity.findViewById(R.id.reader_dialogbar);
        showHandler = new OverlayShowHandler(this);
    }

    @Override
    public void prepare() {
        readerView.setVisibility(View.GONE);
        overlayBars.setVisibility(View.GONE);
    }

    @Override
    public int getCurrentIndex() {
        return R.layout.reader_panel;
    }

    @Override
    public void handleIntent(Intent myIntent, boolean default_mode_selected, ToolbarReader toolbarReader) {
        Context context = AppContext.getContext();
        a_2.a_50(context, "");

        // An already active session is deactivated before a new file is loaded into the same view.
        if (readerView.getSession() != null && readerView.getSession().active) {
            readerView.setActive(false);
        }

        Uri uri = myIntent.getData();
        String filename = null;
        String filePath = null;
        File tempFile = null;
        if (uri != null) {
            // The scheme is compared without a null check, so an intent carrying a URI is expected
            // to carry a scheme as well.
            final String scheme = myIntent.getScheme();
            String uriStr = uri.getLastPathSegment();
            if (scheme.equalsIgnoreCase("content")) {
                if (uriStr != null) {
                    if ((uriStr.toLowerCase().startsWith("file://"))) {
                        filePath = uriStr.substring(7);
                        String tmpfilename = filePath
                                .substring(filePath.lastIndexOf(File.separatorChar) + 1);
                        filename = tmpfilename;
                    } else if (uriStr.toLowerCase().endsWith(".pdf")
                            && (new File(uriStr)).exists()) {
                        filePath = uriStr;
                        String tmpfilename = filePath.substring(filePath
                                .lastIndexOf(File.separatorChar) + 1);
                        filename = tmpfilename;
                    }
                }

                if (filename == null) {
                    // 无法直接得到本地路径时，复制内容到本地文件
                    filename = a_2.a(context, uri);

                    // If copying fails, the stack trace is printed and the intent is abandoned
                    // without opening anything.
                    try {
                        tempFile = copyUriToFile(uri, filename);
                        filePath = tempFile.getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else if (scheme.equalsIgnoreCase("file")) {
                // For file URIs the path is used as is and the last segment becomes the name. Any
                // other scheme leaves both null, so only a fileItem extra can then open a file.
                filePath = uri.getPath();
                filename = uriStr;
            }

        }


        a_2.a_49(context).getString("nordabex_page_navigation", "cont");
        // 翻页方式固定为horz，不使用设置值
        String flag = "horz";
        int day_mode_id;
        // Because flag is fixed to horz, day_mode_id is always 65538 here; the other branches
        // apply only if flag changes.
        if ("cont".equalsIgnoreCase(flag))
            day_mode_id = 131073;
        else if ("horz".equalsIgnoreCase(flag))
            day_mode_id = 65538;
        else
            day_mode_id = 131074;


        // Optional password extra, passed to the reader unchanged; it is null when absent.
        String pwd = myIntent.getStringExtra("password");

        int defaultWest = 0;

        FileEntry farobject;
        final String cachedFileEntry = myIntent.getStringExtra("fileItem");
        // A FileEntry serialized in the "fileItem" extra takes precedence. Otherwise one is built
        // from filePath; without either the intent is dropped.
        if (cachedFileEntry != null) {
            farobject = new FileEntry(cachedFileEntry);
        } else {
            if (filePath == null) return;
            File f = new File(filePath);
            farobject = new FileEntry(f);
            Logger.debug("reader new file: " + filePath);
        }

        Logger.debug("mReaderView.initView uri " + uri);
        // tempFile is non-null only when the content was copied into a local file.
        readerView.initView(uri, farobject, filename, pwd, tempFile,
                defaultWest, day_mode_id, true);

        // The overlay bars are initialised only after the reader view has been given its content.
        overlayBars.init(readerView);

        this.toolbar = toolbarReader;


        // The listener holds the panel weakly, so a pending reader callback does not keep the
        // panel alive.
        readerView.setListener(new ReaderViewListener(this));

        showHandler.sendEmptyMessageDelayed(0, 300L);
        readerView.invalidate();
    }

    /**
     * Streams the URI content in 16 KB chunks into the file returned by
     * CloudAccountManager.createTempDir for fileName, and returns that file. Any IOException
     * propagates to handleIntent, which then drops the intent.
     */
    private static File copyUriToFile(Uri uri, String fileName) throws IOException {

        final Context context = AppContext.getContext();
        final InputStream in = context.getContentResolver().openInputStream(uri);
        final File tempFile = CloudAccountManager.createTempDir(context, fileName);
        final FileOutputStream out = new FileOutputStream(tempFile);
        final byte[] buffer = new byte[16 * 1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        out.close();
        in.close();
        return tempFile;
    }

    /**
     * onToggle flips the overlay bars and then shows or hides the toolbar to match them; onRefresh
     * updates the bars. Both do nothing once the panel has been collected.
     */
    static final class ReaderViewListener implements ReaderView.ReaderListener {

        private WeakReference<ReaderPanel> owner;

        public ReaderViewListener(ReaderPanel panel) {
            this.owner = new WeakReference<ReaderPanel>(panel);
        }

        @Override
        public void onToggle() {
            ReaderPanel panel = owner.get();
            if (panel != null) {
                panel.overlayBars.toggle();
                if (panel.overlayBars.isShowing()) {
                    panel.toolbar.show();
                } else {
                    panel.toolbar.hide();
                }
            }
        }

        @Override
        public void onRefresh() {
            ReaderPanel panel = owner.get();
            if (panel != null) {
                panel.overlayBars.updateViews(false);
            }
        }
    }

    @Override
    public void setSpeed(float f) {
        readerView.setSpeed(f);
    }

    @Override
    public void setVolume(int i) {
        readerView.setVolume(i);
    }

    @Override
    public void start() {
        readerView.start();
    }

    @Override
    public UndoableReader<?> getReader() {
        // The reader view's history is what callers receive as the undoable reader.
        return readerView.getHistory();
    }

    @Override
    public void pause() {
        readerView.pause();
    }

    @Override
    public void stop() {
        // Tolerates being called after destroy, when readerView is null.
        if (readerView != null) {
            readerView.playback.stop();
        }
    }

    @Override
    public void destroy() {
        // Pending delayed shows are removed first, so the handler cannot reach overlayBars after
        // they are released and set to null.
        showHandler.removeMessages(0);
        overlayBars.release();
        if (readerView != null) {
            // Clearing the listener before release keeps reader callbacks from reaching a panel
            // that is being torn down.
            readerView.setListener(null);
            readerView.release(false);
        }
        showHandler = null;
        readerView = null;
        overlayBars = null;
        toolbar = null;
    }

}
