/*
 * Runs the pick, capture and crop steps for an image through startActivityForResult and turns the
 * final crop into a Bitmap. pickImage, takePhoto or takePhotoTo starts a flow; the host activity
 * must pass its onActivityResult arguments to handleActivityResult. That method sends a picked or
 * captured image to cropImage and, once the crop returns, decodes the fixed crop file for the
 * callback. The static captureFile carries the camera's output file from the start call to the
 * result, so a second start replaces it. toRoundBitmap masks a bitmap to a circle.
 */
package com.nordabex.android.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import com.nordabex.android.core.AppConstants;

import java.io.File;

public abstract class PhotoUtil {

    /**
     * Request codes 0 to 2 for startActivityForResult; handleActivityResultOpt switches on them,
     * so the host activity must not reuse them for other requests.
     */
    public static final int REQUEST_PICK = 0;
    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_CROP = 2;

    /**
     * Camera output file set by takePhoto, takePhotoTo and pickImage, and read back when
     * REQUEST_CAPTURE returns.
     */
    private static File captureFile;

    /**
     * The name is fixed, so each capture overwrites the last one. If the directory path exists but
     * is not a directory, it is deleted first so mkdirs can create it.
     */
    private static File createPhotoTakeFile() {
        File dir = AppConstants.getTempDir();
        if (!dir.isDirectory())
            dir.delete();
        dir.mkdirs();
        return new File(dir, "photo_take.jpg");
    }

    /**
     * Also a fixed name, so cropImage's output and the REQUEST_CROP decode both use this same
     * file.
     */
    public static File createPhotoCropFile() {
        File dir = AppConstants.getTempDir();
        if (!dir.isDirectory())
            dir.delete();
        dir.mkdirs();
        return new File(dir, "photo_crop.jpg");
    }


    /**
     * One file per number in the pic-test directory, so imageNo 3 gives photo_quiz_3.jpg and
     * reusing a number overwrites that file.
     */
    public static File createQuizPhotoFile(int imageNo) {
        File dir = AppConstants.getPicTestDir();
        if (!dir.isDirectory())
            dir.delete();
        dir.mkdirs();

        return new File(dir, "photo_quiz_" + imageNo + ".jpg");
    }

    /**
     * Lets the user choose among external gallery images; the chosen URI comes back in the result
     * intent's data.
     */
    public static void pickImage(Activity activity) {
        captureFile = createPhotoTakeFile();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * EXTRA_OUTPUT has the camera write full size to captureFile, so the result is read from that
     * file and not from the returned intent.
     */
    public static void takePhoto(Activity activity) {
        captureFile = createPhotoTakeFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Like takePhoto, but writes to the caller's file and remembers it so the crop step reads it.
     */
    public static void takePhotoTo(Activity activity, File file) {
        captureFile = file;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Asks for 400x400 output and adds the 1:1 aspect extras only when needSquare is true. With
     * return-data false and EXTRA_OUTPUT, the cropper writes to dst rather than returning pixels
     * in the intent.
     */
    public static void cropImage(Activity activity, Uri src, File dst, boolean needSquare) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);

        if (needSquare){
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }

        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(dst));
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, BitmapCallback callback) {
        // Always requests a square crop.
        handleActivityResultOpt(activity,requestCode,resultCode,data,callback,true);
    }

    public static void handleActivityResultOpt(Activity activity, int requestCode, int resultCode, Intent data, BitmapCallback callback,boolean rectCrop) {
        // Cancelled or failed results are ignored, and the callback is not called for them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK:
                    // A picked image goes to the cropper through the URI from the result intent.
                    cropImage(activity, data.getData(), createPhotoCropFile(),rectCrop);
                    break;
                case REQUEST_CAPTURE:
                    // Uses the static captureFile set by takePhoto or takePhotoTo; after a restart
                    // it is unset and takePhoto's file is used.
                    cropImage(activity, Uri.fromFile(captureFile != null ? captureFile : createPhotoTakeFile()), createPhotoCropFile(),rectCrop);
                    break;
                case REQUEST_CROP:
                    if (callback != null) {
                        // maxPx -1 decodes at full size from the same fixed crop file that
                        // cropImage wrote; the callback gets null if decoding fails.
                        Bitmap bitmap = decodeSampledFile(createPhotoCropFile().getPath(),-1);
                        callback.onBitmapReady(bitmap);
                    }
                    break;
            }
        }
    }

    /**
     * 依据路径和期望宽度来加载bitmap，可以减少不必要的内存消耗，并且很大程度可以避免OOM
     *
     * @param pathName
     *            路径
     * @param maxPx
     *            当要加载的bitmap的宽度大于maxPx时，才会进行压缩，否则原图加载，<=0表示按原图加载
     * @return 返回指定宽度（在大于maxPx时）的bitmap
     */
    public static Bitmap decodeSampledFile(String pathName, int maxPx) {
        Bitmap bm = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTempStorage = new byte[16 * 1024];
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        opts.inJustDecodeBounds = false;
        int ratio = 1;
        if (maxPx > 0) {
            // outWidth 1600 with maxPx 800 gives 1600/800+1 = 3, which the decoder rounds down to
            // a sample size of 2.
            ratio = opts.outWidth / maxPx + 1;
        }
        opts.inSampleSize = ratio;
        try {
            // Only Exception is caught, so an OutOfMemoryError while decoding reaches the caller,
            // unlike in ImageUtil.decodeSampledBitmap.
            bm = BitmapFactory.decodeFile(pathName, opts);
        } catch (Exception e) {
            Logger.debug("decodeFile exception: " + e.getMessage());
        }
        return bm;
    }

     /**
     *  * 把图片变成圆角   
     *  *   
     *   * @param bitmap 需要修改的图片   
     *    * @return 圆角图片   
     *     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        float roundPx;
        float left,top,right,bottom,dst_left,dst_top,dst_right,dst_bottom;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The square's side is the shorter edge. A tall image keeps its top square, so 200x300
        // uses the source rect (0,0,200,200), while a wide image is cut from the horizontal
        // center.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            // For 300x200, roundPx is 100 and clip is 50, giving the source rect (50,0,250,200)
            // and a 200x200 output; the halves use integer division before widening to float.
            roundPx = height / 2;

            float clip = (width - height) / 2;

            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;

            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }

        // ARGB_8888 has an alpha channel, so the area outside the circle stays transparent.
        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src = new Rect((int)left, (int)top, (int)right, (int)bottom);
        final Rect dst = new Rect((int)dst_left, (int)dst_top, (int)dst_right, (int)dst_bottom);
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);// 设置画笔无锯齿

        canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas

        // A rounded rect whose corner radius is half its side is a circle, and it serves as the
        // mask for the next draw.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
        canvas.drawBitmap(bitmap, src, dst, paint); // 以Mode.SRC_IN模式合并bitmap和已经draw了的Circle

        // The input bitmap is neither recycled nor changed, so the caller owns both bitmaps.
        return output;
    }

    /**
     * Receives the decoded crop, which may be null.
     */
    public interface BitmapCallback {

        void onBitmapReady(Bitmap bitmap);
    }
}
