/*
 * Lets the user pick an image from the device and decodes a barcode from it with ZXing, alongside
 * the camera capture of the parent class. The title bar's right button cancels any running decode
 * and opens an image picker with request code 2. onActivityResult turns the chosen content into a
 * Bitmap and starts a DecodeTask. The task shows a progress dialog, runs scanLocal on its worker
 * thread through BitmapLuminanceSource and a HybridBinarizer, and passes a non-null Result to
 * onDecoded on the UI thread. mParseTask holds the running task so that a new pick or onDestroy
 * can cancel it.
 */
package com.nordabex.android.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import com.nordabex.android.util.Logger;

import com.nordabex.android.student.R;

import java.util.Hashtable;
import java.util.Vector;

public class CaptureActivityImplImg extends CaptureActivityImpl {
	private DecodeTask mParseTask;
	private boolean mLocalDecode = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The header views are made visible here; the back arrow simply finishes the activity.
		findViewById(R.id.head_rl).setVisibility(View.VISIBLE);
		findViewById(R.id.title_txt).setVisibility(View.VISIBLE);
		findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.right_txt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancelling first means an older decode cannot report after a new image is
				// chosen, because showResult skips cancelled tasks.
				if (mParseTask != null) {
					mParseTask.cancel(true);
					mParseTask = null;
				}
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
			    // Request code 2 is the only code onActivityResult acts on.
			    startActivityForResult(intent, 2);
			}
		});
		
	}
	
	@Override
	protected void onCaptureResume() {
		if (mLocalDecode) {
			super.onCaptureResume();
		}
		else {
			super.onCaptureResume();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A picker closed without a choice returns no data, so nothing is decoded.
		if (data == null) return;
	    switch (requestCode) {
		case 2: {
			switch (resultCode) {
			case Activity.RESULT_OK: {
				try {
					final Uri uri = data.getData();
					Logger.debugFormat("CaptureActivityImplImg onActivityResult %s", uri);
					// decodeStream yields null for content that is not a decodable image, and then
					// no task starts; a failing openInputStream lands in the catch below.
					final Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
					if (bitmap != null) {
						mLocalDecode =true;
						// The bitmap travels through the task's constructor, so execute is called
						// without parameters.
						mParseTask = new DecodeTask(this, bitmap);mParseTask.execute();
					}
				} catch (Exception e) {
					Logger.error("CaptureActivityImplImg onActivityResult ex", e);
				}
				break;
			}
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
	 }
	
	@Override
	protected void onDestroy() {
		// Only a task that is still running is cancelled; a finished one is left as is.
		if (mParseTask != null && !mParseTask.isCancelled()
				&& mParseTask.getStatus() != AsyncTask.Status.FINISHED) {
			mParseTask.cancel(true);
			mParseTask = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Runs on the task's worker thread. Returns null when the reader throws NotFoundException, so a failed
	 * decode looks the same as no result.
	 */
	Result scanLocal(Bitmap bitmap){
		MultiFormatReader reader = new MultiFormatReader();
		
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(2);
        Vector decodeFormats = null;
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector();
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        reader.setHints(hints);
        Result rawResult = null;
        HybridBinarizer binarizer;
        try {
        	// The binarizer turns the one-byte-per-pixel luminance into black and white using
        	// local thresholds, which the reader then scans.
        	binarizer = new HybridBinarizer(
        			new BitmapLuminanceSource(bitmap));
        	
        	rawResult = reader.decodeWithState(new BinaryBitmap(binarizer));
        } catch (NotFoundException re) {
        	re.printStackTrace();
        }
        
        return rawResult;
	}
	/**
	 * Gives ZXing one byte per pixel, built once from the bitmap and stored in row-major order.
	 */
	public class BitmapLuminanceSource extends LuminanceSource {
		  
	    private byte bitmapPixels[];
	  
	    protected BitmapLuminanceSource(Bitmap bitmap) {
	        super(bitmap.getWidth(), bitmap.getHeight());
	  
	        // 首先，要取得该图片的像素数组内容
	        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
	        this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
	        // A stride equal to the width packs the rows back to back, so pixel (x, y) sits at
	        // index y * width + x, the layout getRow depends on.
	        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());
	  
	        // 将int数组转换为byte数组，也就是取像素值中蓝色值部分作为辨析内容
	        for (int i = 0; i < data.length; i++) {
	            // The cast keeps the lowest 8 bits of the packed ARGB int, so 0xFF336699 becomes
	            // 0x99.
	            this.bitmapPixels[i] = (byte) data[i];
	        }  
	    }
	      
	    @Override
	    public byte[] getMatrix() {
	        // 返回我们生成好的像素数据
	        return bitmapPixels;
	    }
	  
	    /**
	     * Copies width bytes starting at y * width; with width 640, row 2 starts at index 1280.
	     * The caller must supply a row of at least width bytes.
	     */
	    @Override
	    public byte[] getRow(int y, byte[] row) {
	        // 这里要得到指定行的像素数据
	        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
	        return row;
	    }
	}
	/**
	 * A raw AsyncTask whose parameters, progress and result are all Object; the result is cast
	 * back to Result in onPostExecute.
	 */
	private class DecodeTask extends AsyncTask {
		  
	    private Context mContext;
	    private AlertDialog progressDialog;
	  
	    private Bitmap bitmap;
	  
	    public DecodeTask(Context context, Bitmap bitmap) {
	        super();
	        this.mContext = context;
	        this.bitmap = bitmap;
	  
	        // 创建一个进度框
	        progressDialog = new ProgressDialog(mContext);
	        // Touching outside the dialog only hides it; the decode keeps running.
	        progressDialog.setCanceledOnTouchOutside(true);
	        progressDialog.setMessage(mContext.getString(R.string.progress_waiting));
	    }
	  
	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        // 解码相应的图片也叫做一个耗时的操作，所以应该在显示一个框，提示用户。
	        progressDialog.show();
	    }
	  
	    @Override
	    protected Object doInBackground(Object... params) {
	        // 开始交给zxing组件为我们解码
	        return this.decodeInBackground(params);
	    }
	  
	    @Override
	    protected void onPostExecute(Object result) {
	        // 运行完成了，交给showResult方法处理
	        this.showResult((Result) result);
	    }
	  
	    protected Result decodeInBackground(Object... params) {
	        // A task cancelled before it reaches the worker thread skips decoding and yields null.
	        if (!this.isCancelled()) {
	            // 真正交给zxing组件解码的代码
	            return scanLocal(bitmap);
	        } else
	            return null;
	    }
	  
	    protected void showResult(Result result) {
	        // The dialog is dismissed only on this path; a null result, meaning nothing was found,
	        // then reports nothing.
	        if (!this.isCancelled()) {
	            // 运行完了就删除进度条
	            this.progressDialog.dismiss();
	            progressDialog = null;
	  
	            if (result != null) {
	                // 运行成功的话，处理结果
	                onDecoded(result, null, 0); // 取得解码后的Result
	            }
	        }
	    }
	}
}
