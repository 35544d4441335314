/*
 * Static helpers for Glide's image cache: they check for and find a url's file in the disk cache,
 * clear the disk and memory caches, and measure and format the cache folder's size. The lookups
 * open the cache directory themselves with DiskLruCache, keyed by the url and an empty signature,
 * and close it again on every path. Clearing takes care of threads: disk clearing is moved off the
 * main thread, and memory clearing runs only on it.
 */
package com.nordabex.android.util.imageloader.glide;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import app.key.CacheKey;
import app.key.CacheKeyFactory;

import com.bumptech.glide.Glide;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.signature.EmptySignature;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Glide缓存清除管理类
 */
public class GlideCacheUtil {

	public static boolean hasDiskCache(final Context context, String url) {
		CacheKey cacheKey = new CacheKey(url, EmptySignature.obtain());
		// The same url and signature always give the same key, so the lookup finds the entry
		// stored for that url.
		String key = new CacheKeyFactory().computeKey(cacheKey);
		// 由于Glide没有单独获取缓存文件的方法，这里直接写死缓存的目录名
		File cacheDir = new File(context.getCacheDir(),"image_manager_disk_cache");
		DiskLruCache lru = null;
		try {
			// App version 1, one value per entry, and a size limit of 262144000 bytes (250 MB).
			lru = DiskLruCache.open(cacheDir, 1, 1, 262144000L);
			DiskLruCache.Value value = lru.get(key);
			// An entry counts only when its first file exists and is not empty.
			if (value != null && value.getFile(0) != null&& value.getFile(0).exists()&&value.getFile(0).length()>0)
				return true;
		} catch (IOException e) {
			e.printStackTrace();

		}finally {
			// Runs after the early return too, so the cache is always flushed and closed.
			if (lru != null) {
				try {
					lru.flush();
					lru.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}


		return false;
	}
	/**
	 * Same lookup as hasDiskCache, but returns the cached file, or null on a miss or an I/O error.
	 */
	public static File getDiskCacheFile(final Context context, String url){
		CacheKey cacheKey = new CacheKey(url, EmptySignature.obtain());
		String key = new CacheKeyFactory().computeKey(cacheKey);
		// 由于Glide没有单独获取缓存文件的方法，这里直接写死缓存的目录名
		File cacheDir = new File(context.getCacheDir(),"image_manager_disk_cache");
		DiskLruCache lru = null;
		try {
			lru = DiskLruCache.open(cacheDir, 1, 1, 262144000L);
			DiskLruCache.Value value = lru.get(key);
			if (value != null && value.getFile(0) != null&& value.getFile(0).exists()&&value.getFile(0).length()>0)
				return value.getFile(0);
		} catch (IOException e) {
			e.printStackTrace();

		}finally {
			if (lru != null) {
				try {
					lru.flush();
					lru.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 清除Glide硬盘缓存
	 */
	public static void clearDiskCache(final Context context) {
		try {
			// Disk clearing runs on a new thread when called from the main thread, and in place
			// otherwise.
			if (Looper.myLooper() == Looper.getMainLooper()) { // 主线程中需另开线程执行
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(context).clearDiskCache();
					}
				}).start();
			} else {
				Glide.get(context).clearDiskCache();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 清除Glide内存缓存
	 */
	public static void clearMemoryCache(Context context) {
		try {
			// Called from any other thread, this does nothing.
			if (Looper.myLooper() == Looper.getMainLooper()) { // 只能在主线程执行
				Glide.get(context).clearMemory();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 清除Glide所有缓存
	 */
	public static void clearAllCache(Context context) {
		clearDiskCache(context);
		clearMemoryCache(context);
        // Also deletes a folder of the same name under the external cache directory, with the
        // folder itself.
        deleteRecursively(context.getExternalCacheDir()+"/image_manager_disk_cache",true);
	}

	/**
	 * 得到Glide图片及缓存大小
	 */
	public String getCacheSize(Context context) {
		try {
			return formatSize(calculateSize(new File(context.getCacheDir()
					+ "/image_manager_disk_cache")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 递归计算目录/文件的大小
	 */
	private long calculateSize(File dir) throws Exception {
		long size = 0;
		try {
			// listFiles returns null for a missing folder; the loop then throws, and the catch
			// returns the size counted so far.
			File[] fileList = dir.listFiles();
			for (File file : fileList) {
				if (file.isDirectory()) {
					size = size + calculateSize(file); // 递归
				} else {
					size = size + file.length();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return size;
	}

	/**
	 * Children are deleted first; the folder itself goes only when delSelf is set and it is a file
	 * or now empty.
	 */
	private static void deleteRecursively(String dir,boolean delSelf){


		if(!TextUtils.isEmpty(dir ))
			try
			{
				File folder = new File(dir);
				if (folder.isDirectory()) {
					for (File file :folder.listFiles()) {
						deleteRecursively(file.getAbsolutePath(),true);
					}
				}
				if(delSelf){
					if (!folder.isDirectory())
						folder.delete();
					else{
						if (folder.listFiles().length==0) {
							folder.delete();

						}
					}

				}
			}catch (Exception e)
			{
				e.printStackTrace();
			}

	}

	/**
	 * Picks the largest unit below 1024 and rounds to two places: 1536 gives "1.50KB", while 500
	 * gives "500.0Byte" with no rounding.
	 */
	private static String formatSize(double size) {
		String fileSizeString = "";
		double kb = size / 1024;
		if (kb < 1) {
			fileSizeString = size + "Byte";
		} else {
			double mb = kb / 1024;
			if (mb < 1) {
				BigDecimal bd = new BigDecimal(Double.toString(kb));
				return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
						+ "KB";
			} else {
				double gb = mb / 1024;
				if (gb < 1) {
					BigDecimal bd = new BigDecimal(Double.toString(mb));
					return bd.setScale(2, BigDecimal.ROUND_HALF_UP)
							.toPlainString()
							+ "MB";
				} else {
					double tb = gb / 1024;
					if (tb < 1) {
						BigDecimal bd = new BigDecimal(Double.toString(gb));
						return bd.setScale(2, BigDecimal.ROUND_HALF_UP)
								.toPlainString()
								+ "GB";
					} else {
						BigDecimal bd = new BigDecimal(tb);
						return bd.setScale(2, BigDecimal.ROUND_HALF_UP)
								.toPlainString()
								+ "TB";
					}
				}
			}
		}
		return fileSizeString;
	}
}
