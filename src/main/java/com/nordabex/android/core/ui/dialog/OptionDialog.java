/*
 * Lets the user take a photo or pick one from the media picker. It then either hands the bitmap
 * straight back or uploads it to Qiniu and reports the stored URL to a server API. The constructor
 * registers the dialog as the activity's head-image callback, so photos the activity delivers
 * arrive at onBitmapReady, as do cropped picks once they are written to the crop file. In quiz
 * mode the listener gets the bitmap with null data. Otherwise a new thread uploads the crop file,
 * and on success an HTTP task sends the public URL; the listener then gets the response and the
 * bitmap.
 */
package com.nordabex.android.core.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import app.service.UserServiceAccess;

import response.QiniuResponse;

import upload.QiniuUploadCallback;
import upload.QiniuUploader;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ResourceIds.Id;
import com.nordabex.android.core.ResourceIds.Layout2;
import com.nordabex.android.core.ResourceIds.Style;
import com.nordabex.android.core.model.ParentConf;
import com.nordabex.android.core.model.StudentConf;
import com.nordabex.android.core.ui.BaseMainActivity;
import com.nordabex.android.util.Logger;
import com.nordabex.android.util.PhotoUtil;
import com.nordabex.android.util.TaskRunner;

import http.HttpSimpleTask;
import http.UploadTokenFetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选项对话框
 */
public class OptionDialog extends Dialog implements View.OnClickListener,
		PhotoUtil.BitmapCallback {
	public interface CompletedListener {
		/**
		 * 完成事件
		 * 
		 * @param executeOnDone
		 *            : 服务器返回数据，直接返回图片时为null
		 * @param bitmap
		 *            : 选中的图片
		 */
		void onCompleted(String executeOnDone, Bitmap bitmap);
	}

	private BaseMainActivity<?> mBaseMainActivity;
	private String mApiMethod;
	private CompletedListener mCompletedListener;

	public OptionDialog(BaseMainActivity<?> baseAct, String apiMethod,
			CompletedListener completedListener) {
		super(baseAct, Style.DialogTheme);
		mBaseMainActivity = baseAct;
		mApiMethod = apiMethod;
		mCompletedListener = completedListener;
		mBaseMainActivity.setHeadImgCallback(this); // 设置图片监听
		setCanceledOnTouchOutside(true);
		setContentView(Layout2.dialog_option);
		findViewById(Id.take_pic_tv).setOnClickListener(this);
		findViewById(Id.select_pic).setOnClickListener(this);
		findViewById(Id.cancel).setOnClickListener(this);
	}

	/**
	 * The dialog closes before any choice is acted on, so cancel needs nothing beyond the dismiss.
	 */
	@Override
	public void onClick(View v) {
		dismiss();

		if (v.getId() == Id.take_pic_tv)
			PhotoUtil.takePhoto(mBaseMainActivity);

		if (v.getId() == Id.select_pic)
			SelectMediaDialog.pick(mBaseMainActivity, mCropImageCallback,
					true,
					UserServiceAccess.isStudent());

		if (v.getId() == Id.cancel)
			;
	}

	/**
	 * Both fields are written by the upload path and read by the later HTTP task. mBitmap is set
	 * before the upload thread starts, and mHeadUrl is set in the upload callback before the task
	 * is run.
	 */
	private Bitmap mBitmap;
	private String mHeadUrl;

	/**
	 * The JPEG is written at quality 100 to the file from createPhotoCropFile, the same call the
	 * upload task reads from. Any exception is logged, and onBitmapReady is then not called.
	 */
	private CropImageDialog.CropCallback mCropImageCallback = new CropImageDialog.CropCallback() {
		@Override
		public void onImageCropped(Bitmap bitmap) {
			try {
				java.io.File imgFile = PhotoUtil.createPhotoCropFile();
				FileOutputStream fos = new FileOutputStream(imgFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
				onBitmapReady(bitmap);
			} catch (Exception e) {
				Logger.error("mine account onBitmapCropped", e);
			}
		}
	};

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		if (mBaseMainActivity.getIsQuizType()) {
			mCompletedListener.onCompleted(null, bitmap);
		} else {
			// 保存bitmap并上传至七牛
			mBitmap = bitmap;
			new Thread(mUploadHeadImgTask).start();
		}
	}

	// 提交头像地址请求
	private TaskRunner.TaskCallback mUploadHeadImgUrlTask = new HttpSimpleTask() {
		// data is the raw response string from the request below, passed on without parsing.
		@Override
		protected void onDone(String data) throws JSONException {
			Logger.debug("mUploadHeadImgUrlTask qiniu" + mHeadUrl);
			mCompletedListener.onCompleted(data, mBitmap);
		}

		@Override
		protected String doHttpWork() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("face", mHeadUrl);
			return httpGet(mApiMethod, params);
		}
	};

	// 上传头像至七牛
	private Runnable mUploadHeadImgTask = new Runnable() {
		@Override
		public void run() {
			// If the upload fails or any exception is thrown, the listener is never called, so the
			// caller gets no completion in those cases.
			File tempPhoto = PhotoUtil.createPhotoCropFile();
			final String head_url = AppConstants
					.createUniqueId("head_img") + ".png";
			try {
				String token = UploadTokenFetcher.fetchUploadToken(
						"", true);
				Logger.debug("mUploadHeadImgTask saveAndSend token: " + token);
				QiniuUploader qUploader = new QiniuUploader();
				qUploader.upload(tempPhoto, head_url, token,
						new QiniuUploadCallback() {
							@Override
							public void onComplete(String key,
									QiniuResponse resp, JSONObject info) {
								Logger.debug("mUploadHeadImgTask qiniu" + resp);
								if (resp.isOk()) {
									// The public URL is the parent or student download base
									// followed by the unique key, for example base + head_img id +
									// .png.
									boolean isParent = UserServiceAccess
											.isParent();
									if (isParent) {
										ParentConf ipc = new ParentConf();
										mHeadUrl = ipc.getPublicDownloadBaseUrl()
												+ head_url;
									} else {
										StudentConf ics = new StudentConf();
										mHeadUrl = ics.getPublicDownloadBaseUrl()
												+ head_url;
									}
									TaskRunner
											.runTaskWithoutDialog(
													mBaseMainActivity,
													mUploadHeadImgUrlTask);
									Logger.debug("mUploadHeadImgTask qiniu" + mHeadUrl);
								} else {
									Logger.debug("mUploadHeadImgTask saveAndSend failed");
								}
							}
						}, null);
			} catch (Exception e) {
				Logger.error("mUploadHeadImgTask saveAndSend", e);
			}
		}
	};

}
