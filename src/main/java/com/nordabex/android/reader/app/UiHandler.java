/*
 * Static helpers for the reader's Android UI: license, about, input, message, PDF-info and
 * file-detail dialogs, PDF share intents, window brightness, keep-on and full-screen settings,
 * centered canvas text, and string and file-name utilities. The only shared state is textSize,
 * which initTextSize fills from 14 sp and drawCenteredText reads; until initTextSize runs,
 * drawCenteredText keeps the Paint's default size. Several helpers cast the Context to Activity
 * (spToPx, showFileDetailDialog, and the cancel paths of the license and message dialogs), so
 * callers must pass an Activity there. License acceptance is stored through ReaderPrefs, and the
 * input dialog hands its three fields to RegisterThread.
 */
package com.nordabex.android.reader.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordabex.android.student.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

public class UiHandler {

    /**
     * Reads the versionCode of this app's own package; if the package manager cannot find it, the
     * empty catch keeps the default of 1.
     */
    public static int getVersionCode(Context context) {
        int version = 1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Same lookup as getVersionCode but for versionName, with "?" kept as the fallback when the
     * package is not found.
     */
    public static String getVersionName(Context context) {
        String version = "?";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Pixel size for drawCenteredText; 0 means initTextSize has not run yet, and drawCenteredText
     * then leaves the Paint's default size.
     */
    private static int textSize = 0;

    /**
     * Shows the license dialog unless it was accepted before. Because setCancelable(false) blocks
     * back press and outside touches, the user must either agree, which stores acceptance, or
     * cancel, which finishes the Activity.
     */
    public static void showConfirmExitDialog(final Context context) {
        // After acceptance every later call returns here, so calling this on each start shows the
        // dialog only until the user agrees.
        if (ReaderPrefs.isLicenseAccepted(context))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.reader_license_title);
        String message = context.getResources().getString(R.string.reader_license_text);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.btn_agree, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ReaderPrefs.setAcceptedLicense(context, true);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The cast throws ClassCastException if the dialog was built with a non-Activity
                // Context.
                Activity activity = (Activity) context;
                activity.finish();
            }
        });
        builder.show();
    }

    /**
     * Must run before drawCenteredText for the size to apply. Example: with a scaled density of
     * 2.0, 14 sp becomes 28 px.
     */
    public static void initTextSize(Context context) {
        textSize = spToPx(context, 14);
    }

    public static void showExitDialog(Context context) {
        // Delegates to the license dialog, so it shows nothing once the license is accepted.
        showConfirmExitDialog(context);
    }

    /**
     * Loads a resource string, fills %1 with the version name and %2 with the current year, and
     * shows it as HTML; LinkMovementMethod makes its links clickable.
     */
    public static void showAboutDialog(Context context) {
        String about = context.getResources().getString(com.nordabex.android.student.R.color.sobot_gray);
        // replaceAll swaps every occurrence, so a placeholder used twice is filled twice.
        about = replaceAll(about, "%1", getVersionName(context));
        about = replaceAll(about, "%2", Integer.toString(Calendar.getInstance().get(Calendar.YEAR)));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(
            R.attr.aliwx_comment_left_bg, null);
        TextView text = (TextView) view.findViewById(R.id.album_pic);
        text.setText(Html.fromHtml(about));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // Outside-touch cancelling is set on the AlertDialog returned by show(), since the
        // builder's setCancelable only covers the back key.
        AlertDialog alert = builder.show();
        alert.setCanceledOnTouchOutside(true);
    }

    /**
     * Shows a three-field dialog; on OK, non-empty fields go to RegisterThread.register in the
     * order analysis, answer, answer-grid.
     */
    public static void showInputDialog(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        final View view = LayoutInflater.from(context).inflate(
            R.attr.columnGap, null);

        final EditText analysisEdit = (EditText) view.findViewById(R.id.analy_rtx);
        final EditText answerEdit = (EditText) view.findViewById(R.id.answer);
        final EditText answerGridEdit = (EditText) view.findViewById(R.id.answer_grid);

        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // If any one field is empty, ignoreResources is called and nothing is registered;
                // whitespace-only text counts as non-empty.
                if (analysisEdit.getText().toString().length() == 0
                    || answerEdit.getText().toString().length() == 0
                    || answerGridEdit.getText().toString().length() == 0) {
                    ignoreResources(context, R.color.aliwx_top_grade_color, false);
                } else {
                    RegisterThread register = new RegisterThread();
                    register.register(context, analysisEdit.getText().toString(), answerEdit.getText().toString(), answerGridEdit
                        .getText().toString());
                }
            }

        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
        // Runs 100 ms after show() returns, so the focus and the implicit soft-keyboard request
        // apply to the field once the dialog is on screen.
        analysisEdit.postDelayed(new Runnable() {
            public void run() {
                analysisEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(analysisEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

    }

    public static void showToast(Context context) {
        // Short toast from a fixed resource id, centered on screen with no offset.
        Toast toast = Toast.makeText(context, 2130968880,
            Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Probes with a store details URI and returns true only when some activity resolving it
     * belongs to a package whose name starts with the given prefix; other handlers do not count.
     */
    public static boolean hasMarketApp(Context context) {
        boolean result = false;
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dummy"));
        List<ResolveInfo> l = context.getPackageManager().queryIntentActivities(it, 0);
        if (l != null && l.size() > 0) {
            for (int i = 0; i < l.size(); i++) {
                ResolveInfo info = l.get(i);
                if (info.activityInfo.packageName.startsWith("com.android.vending"))
                    return true;
            }
        }
        return result;
    }

    public static boolean hasMultiTouch(Context context) {

        boolean result = true;
        // Below API 7 the feature cannot be queried, so multi-touch is assumed present.
        if (Build.VERSION.SDK_INT >= 7) {
            PackageManager pm = context.getPackageManager();
            result = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
        }
        return result;
    }

    /**
     * Builds a single-PDF ACTION_SEND intent whose subject is a resource string with %1 replaced
     * by shareTitle.
     */
    public static Intent createShareIntent(Context context, String shareTitle, Uri bookUri) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getFormattedString(context, com.nordabex.android.student.R.color.sobot_viewpagerbackground, "%1", shareTitle));
        intent.putExtra(Intent.EXTRA_STREAM, bookUri);
        // setFlags replaces all flags; the read grant lets the receiving app open the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        return intent;
    }

    /**
     * Exactly one URI goes through createShareIntent; any other count, zero included, builds
     * ACTION_SEND_MULTIPLE with every URI. Both branches start an untitled chooser themselves and
     * also return the intent.
     */
    public static Intent shareFiles(Context context, String shareTitle, Uri[] paths) {
        Intent intent;
        if (paths.length != 1) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> uriList = new ArrayList<Uri>();
            for (Uri uri : paths) {
                uriList.add(uri);
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("application/pdf");
            String indicatorText = null;
            context.startActivity(Intent.createChooser(intent, indicatorText));
        } else {
            intent = UiHandler.createShareIntent(context, shareTitle, paths[0]);
            String indicatorText = null;
            context.startActivity(Intent.createChooser(intent, indicatorText));
        }
        return intent;
    }

    /**
     * Builds the same multi-file intent as shareFiles but starts nothing and sets no subject.
     */
    public static Intent createMultiShareIntent(Context context, Uri[] paths) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> uriList = new ArrayList<Uri>();
        for (Uri uri : paths) {
            uriList.add(uri);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("application/pdf");
        return intent;
    }

    /**
     * Formats a byte count with binary units; the flag selects one decimal place or none.
     */
    public static String formatFileSize(long bytes, boolean si) {
        // Counts below 1024, negatives included, are shown as plain bytes. Otherwise exp is the
        // floor of the base-1024 logarithm and picks the unit letter. Example: 1536 gives exp 1
        // and 1.5, so "1.5 KB" with the flag and "2 KB" without; a long stays below 8 EiB, so exp
        // is at most 6 and the letter index stays in range.
        String text;
        if (bytes < 1024)
            text = bytes + " bytes";
        else {
            int unit = 1024;
            int exp = (int) (Math.log(bytes) / Math.log(unit));
            char symbol = ("KMGTPE").charAt(exp - 1);
            if (si)
                text = String.format("%.1f %cB", bytes / Math.pow(unit, exp), symbol);
            else
                text = String.format("%.0f %cB", bytes / Math.pow(unit, exp), symbol);
        }
        return text;
    }

    /**
     * Loads a string resource and replaces every occurrence of oldString with newString.
     */
    public static String getFormattedString(Context context, int resId, String oldString, String newString) {
        String text = context.getResources().getString(resId);
        text = replaceAll(text, oldString, newString);
        return text;
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        Window w = activity.getWindow();
        WindowManager.LayoutParams p = w.getAttributes();

        // Maps 0..255 to the window's 0..1 brightness; for example 128 becomes about 0.502. The
        // attributes must be set back on the window for the change to apply.
        p.screenBrightness = brightness / 255.0f;
        w.setAttributes(p);
    }

    public static void setKeepScreenOn(Activity activity, boolean on) {
        // The flag affects only this Activity's window, and only while it is visible.
        if (on)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void ignoreResources(Context context, int resId, boolean toShortToast) {
        context.getResources();

    }

    // showBookInfoDialog(Context, StorageEntry), the cloud account info of the file browser, is left
    // out with the cloud accounts.

    public static void showPdfInfoDialog(final Context context,
                                         DocumentSession session) {

        // Fills a table with the file name, its parent folder and the PDF metadata from
        // session.pdfRender. Each field is set only when non-null, so missing metadata leaves that
        // view's layout text.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        final View view = LayoutInflater.from(context).inflate(
            R.attr.aspectRatioY, null);
        final TableLayout titleLayout = (TableLayout) view
            .findViewById(R.id.alertTitle);
        // Lets the value column shrink so long paths or titles wrap instead of widening the table.
        titleLayout.setColumnShrinkable(1, true);
        File file = new File(session.fileItem.getPath());
        TextView name = (TextView) view.findViewById(R.id.aliwx_send_at_message_unread_notify);
        String nameText = file.getName();
        if (nameText != null) {
            name.setText(nameText);
        }

        TextView folder = (TextView) view.findViewById(R.id.aliwx_start);
        String folderText = null;
        // Cloud accounts (AccountManager2) are left out of this build: the folder is the file's.
        folderText = file.getParent();
        if (folderText != null)
            folder.setText(folderText);
        TextView title = (TextView) view
            .findViewById(R.id.aliwx_switcherLayout);
        String titleText = session.pdfRender.getTitle();
        if (titleText != null)
            title.setText(titleText);
        TextView author = (TextView) view
            .findViewById(R.id.aliwx_title);
        String authorText = session.pdfRender.getAuthor();
        if (authorText != null)
            author.setText(authorText);
        TextView subject = (TextView) view
            .findViewById(R.id.aliwx_title_button);
        String subjectText = session.pdfRender.getSubject();
        if (subjectText != null)
            subject.setText(subjectText);
        TextView keyword = (TextView) view
            .findViewById(R.id.aliwx_title_button_tv);
        String keywordText = session.pdfRender.getKeywords();
        if (keywordText != null)
            keyword.setText(keywordText);
        TextView date = (TextView) view
            .findViewById(R.id.aliwx_title_unread);
        GregorianCalendar calendar = session.pdfRender
            .getDocumentDate();
        if (calendar != null) {
            Date d = new Date(calendar.getTimeInMillis());
            // The document date is shown in the device locale as a short date with a medium time.
            String dateText = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                DateFormat.MEDIUM).format(d);
            date.setText(dateText);
        }
        alertDialog.setTitle(R.color.red);
        alertDialog.setIcon(android.R.drawable.ic_dialog_info);

        alertDialog.setView(view);

        // The empty listener still closes the dialog, since AlertDialog buttons dismiss it after
        // their listener runs.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Draws each newline-separated line centered on bounds.centerX(). The first baseline sits half
     * the block height above centerY. Example: 3 lines, spacing 20 and centerY 100 give baselines
     * 70, 90 and 110.
     */
    public static void drawCenteredText(Canvas canvas, Rect bounds, String text) {

        // Pattern.split drops trailing empty strings, so a trailing newline adds no extra line.
        String lines[] = Pattern.compile("\n").split(text);
        Paint p = new Paint();
        p.setColor(Color.LTGRAY);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        if (textSize > 0)
            p.setTextSize(textSize);
        float height = p.getFontSpacing();
        float x = bounds.centerX();
        float y = bounds.centerY() - (height * lines.length) / 2;
        for (int i = 0; i < lines.length; i++)
            canvas.drawText(lines[i], x, y + i * height, p);
    }

    /**
     * Tests UTF-16 code units, so any char above 127, surrogate halves included, makes the result
     * true.
     */
    public static boolean containsNonAscii(String text) {
        int len = text.length();
        for (int i = 0; i < len; i++) {
            if (text.charAt(i) > 127)
                return true;
        }
        return false;
    }

    /**
     * Turns plain text into a link URI; returns null for text with an unsupported scheme.
     */
    public static String toLinkUri(String text) {
        String lowerCase = text.toLowerCase();

        if (lowerCase.startsWith("http:") || lowerCase.startsWith("https:")
            || lowerCase.startsWith("mailto:") || lowerCase.startsWith("tel:"))
            return text;

        // Any colon left after the scheme checks counts as an unknown scheme, so "host:8080" also
        // returns null.
        int colon = text.indexOf(':');
        if (colon != -1)
            return null;

        // Any '@' anywhere makes the text an e-mail address, checked before the phone test.
        if (text.indexOf('@') != -1)
            return "mailto:" + text;

        // A phone number may hold only digits, spaces, hyphens, dots and parentheses; one other
        // character makes it a web address.
        boolean isPhoneNumber = true;
        for (int i = 0, sz = text.length(); i < sz; ++i) {
            char c = text.charAt(i);
            if (!Character.isDigit(c) && c != ' ' && c != '-' && c != '.' && c != '('
                && c != ')') {
                isPhoneNumber = false;
                break;
            }
        }
        if (isPhoneNumber)
            return "tel:" + text;

        return "http://" + text;
    }

    /**
     * Shows a FileEntry's title, parent path, size and date. The size is set through a new thread
     * that at once posts back to the UI thread, so it is applied after the rest of the dialog is
     * built.
     */
    public static void showFileDetailDialog(final Context context, final FileEntry file) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        final View view = LayoutInflater.from(context).inflate(
            R.attr.aliwx_title_backgroud, null);
        final TableLayout titleLayout = (TableLayout) view
            .findViewById(R.id.alertTitle);

        titleLayout.setColumnShrinkable(1, true);
        String title = file.getTitle(context);
        TextView nameView = (TextView) view.findViewById(R.id.alipay_back_img);
        nameView.setText(title);
        TextView pathView = (TextView) view.findViewById(R.id.aliwx_receive_at_msg_content);
        // Cloud accounts (AccountManager2) are left out of this build: no file belongs to one.
        final Object storageEntry = null;
        pathView.setText(file.getParent());

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) context;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView sizeView = (TextView) view.findViewById(R.id.aliwx_receive_at_msg_content_layout);
                        String size;
                        // storageEntry is null, so this condition holds for every file and the
                        // size text always comes from getSizeText.
                        if (!file.isDirectory() || storageEntry == null) {
                            size = file.getSizeText();
                        } else {
                            size = context.getString(2130968809);
                        }
                        sizeView.setText(size);
                    }
                });
            }
        });
        thread.start();

        TextView timestampView = (TextView) view.findViewById(R.id.aliwx_receive_at_msg_head);
        String timestamp = file.getDate();
        timestampView.setText(timestamp);

        alertDialog.setTitle(R.color.event_color_03);
        alertDialog.setIcon(android.R.drawable.ic_menu_info_details);
        alertDialog.setView(view);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Resolves the dimension resource but always returns a fixed width of 400.
     */
    public static int getDialogWidth(final Activity activity) {
        // The resource lookup and the pixel conversion run, but their result is not assigned.
        TypedValue value = new TypedValue();
        activity.getResources().getValue(R.layout.activity_account_main, value, true);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        TypedValue.complexToDimensionPixelSize(value.data, metrics);
        int dialogWidth = 400;
        return dialogWidth;
    }

    /**
     * Converts sp with the Activity's default display metrics; sp scaling follows the user's
     * font-size setting. The result is rounded, and a non-Activity Context throws
     * ClassCastException.
     */
    public static int spToPx(Context context, int sp) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, dm));
        return px;
    }

    public static void showMessageDialog(final Context context, String message, boolean finishOnCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.color.aliwx_rim_color);
        builder.setMessage(message);
        // OK cancels rather than dismisses, so when finishOnCancel is true, OK as well as back
        // press finishes the Activity.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        if (finishOnCancel) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            });
        }
        builder.show();
    }

    /**
     * Returns {directory, base name, extension}, with "" for missing parts. Example:
     * "/a/b/c.tar.gz" gives "/a/b", "c.tar" and "gz".
     */
    public static String[] splitFileName(String fileName) {
        String[] result = new String[3];
        int fileNameOffset = fileName.lastIndexOf(File.separatorChar);
        if (fileNameOffset != -1)
            result[0] = fileName.substring(0, fileNameOffset);
        else
            result[0] = "";
        // Moves past the separator; with no separator -1 becomes 0, the start of the string.
        fileNameOffset++;
        int lastDot = fileName.lastIndexOf('.');
        // A dot counts only after the name's first character, so ".hidden" keeps the whole name
        // with no extension, and a dot in a directory ("a/b.c/d") is ignored.
        if (lastDot > fileNameOffset) {
            result[1] = fileName.substring(fileNameOffset, lastDot);
            result[2] = fileName.substring(lastDot + 1);
        } else {
            result[1] = fileName.substring(fileNameOffset);
            result[2] = "";
        }
        return result;
    }

    /**
     * Action and extra keys of the external dictionary's search intent.
     */
    private static final String COLORDICT_INTENT_ACTION_SEARCH = "colordict.intent.action.SEARCH";

    private static final String COLORDICT_INTENT_EXTRA_QUERY = "EXTRA_QUERY";

    private static final String COLORDICT_INTENT_EXTRA_HEIGHT = "EXTRA_HEIGHT";

    private static final String COLORDICT_INTENT_EXTRA_WIDTH = "EXTRA_WIDTH";

    private static final String COLORDICT_INTENT_EXTRA_GRAVITY = "EXTRA_GRAVITY";

    /**
     * Sends the word to the external dictionary, asking for half the screen: bottom half in
     * portrait or square, right half in landscape. Example: 1080x1920 asks for width 1080, height
     * 960 and BOTTOM. If nothing handles the intent, a dialog offers the store page or just
     * informs.
     */
    public static void searchWithColorDict(final Activity activity, String searchWord) {

        Intent intent = new Intent(COLORDICT_INTENT_ACTION_SEARCH);
        intent.putExtra(COLORDICT_INTENT_EXTRA_QUERY, searchWord);

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (metrics.widthPixels <= metrics.heightPixels) {
            intent.putExtra(COLORDICT_INTENT_EXTRA_GRAVITY, Gravity.BOTTOM);
            intent.putExtra(COLORDICT_INTENT_EXTRA_WIDTH, metrics.widthPixels);
            intent.putExtra(COLORDICT_INTENT_EXTRA_HEIGHT, metrics.heightPixels / 2);
        } else {
            intent.putExtra(COLORDICT_INTENT_EXTRA_GRAVITY, Gravity.RIGHT);
            intent.putExtra(COLORDICT_INTENT_EXTRA_WIDTH, metrics.widthPixels / 2);
            intent.putExtra(COLORDICT_INTENT_EXTRA_HEIGHT, metrics.heightPixels);
        }

        PackageManager pm = activity.getPackageManager();
        final int flags = PackageManager.MATCH_DEFAULT_ONLY;
        // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which startActivity
        // needs for implicit intents, so a non-empty list means the start call finds a handler.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, flags);
        if (list != null && list.size() > 0) {
            activity.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.color.aliwx_rim_color);
            // The store link is offered only when hasMarketApp finds a store that can open it;
            // otherwise the message has just an OK button.
            if (hasMarketApp(activity)) {
                builder.setMessage(com.nordabex.android.student.R.color.sobot_text_btn_bg);
                builder.setPositiveButton(2130968813, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String colorDictURL = "com.socialnmobile.colordict";
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + colorDictURL));
                        // NO_HISTORY keeps the store page off the back stack, and
                        // CLEAR_WHEN_TASK_RESET removes it when the task is reset.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        activity.startActivity(intent);
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, null);
            } else {
                builder.setMessage(com.nordabex.android.student.R.color.sobot_robot_msg_text_color);
                builder.setNegativeButton(android.R.string.ok, null);
            }
            builder.show();
        }
    }

    /**
     * Replaces every literal, non-overlapping occurrence from left to right. Example: ("v%1 (%1)",
     * "%1", "2") gives "v2 (2)", and ("aaa", "aa", "b") gives "ba". A null input gives "".
     */
    public static String replaceAll(String input, String pattern, String replacement) {
        if (input != null) {
            int patternLen = pattern.length();
            StringBuffer sb = new StringBuffer();
            int start = 0;
            while (true) {
                int idx = input.indexOf(pattern, start);
                if (idx == -1)
                    break;
                sb.append(input.substring(start, idx)).append(replacement);
                start = idx + patternLen;
            }
            sb.append(input.substring(start));
            return sb.toString();
        } else
            return "";
    }

    public static boolean isNookDevice() {
        // Case-insensitive prefix match on Build.BRAND.
        if (Build.BRAND.toLowerCase().startsWith("nook"))
            return true;
        return false;
    }

    /**
     * From API 11 resolves the theme's actionBarSize and converts it with the display metrics;
     * earlier versions read a fixed dimension resource.
     */
    public static int getBarSize(Activity activity) {
        int result;
        if (Build.VERSION.SDK_INT >= 11) {
            TypedValue value = new TypedValue();
            activity.getTheme().resolveAttribute(
                android.R.attr.actionBarSize, value, true);
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            result = TypedValue.complexToDimensionPixelSize(value.data, metrics);
        } else {
            result = activity.getResources().getDimensionPixelSize(R.layout.account_bg);
        }
        return result;
    }

    public static void applyFullScreen(Activity activity) {
        // The mask covers both flags, so each call sets one and clears the other: the status bar
        // is kept when the preference asks for it or on devices matched by isNookDevice.
        if (isNookDevice() || ReaderPrefs.isShowStatusBar(activity))
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        else
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

    }
}
