/*
 * Maps lesson, homework, quiz and cached document URLs to local files named by the URL's hashCode
 * inside the matching app directory and hands them to DocumentLauncher; audio lessons go to the
 * lesson player instead. restartDownload deletes any existing local copy first. The other entry
 * points go through openOrDownload, which returns early on a null or empty URL.
 */
package com.nordabex.android.core.manager;

import android.content.Context;

import com.nordabex.android.core.AppConstants;
import com.nordabex.android.core.ui.LessonPlayerActivity;
import com.nordabex.android.util.Logger;

import java.io.File;

import app.service.DocumentLauncher;
import app.lesson.model.AudioInfo;
import app.lesson.model.QuizTask;

public class LessonLauncher {

	public static void restartDownload(Context context, String title,
			String url) {
		// Example: a URL whose hashCode is -42 maps to a file named -42; different URLs with equal
		// hash codes share one file.
		File destFile = new File(AppConstants.getContractDir(),
				String.valueOf(url.hashCode()));

		if (destFile.exists() && destFile.isFile()) {
			destFile.delete();
		}

		DocumentLauncher.start(context, destFile, 0, false, 0, null, url, false, title);
	}

	public static void openCachedLesson(Context context, String fileName) {
		File docDir = AppConstants.getCoursewareDir();
		// fileName is passed in the URL slot, so the cached file is also looked up by its
		// hashCode.
		openOrDownload(context, docDir, fileName, 0, false, 0, null);
	}


	public static void openHomework(Context context, String url, int sectionId,
			boolean branched) {
		File docDir = AppConstants.getQuizDir();
		openOrDownload(context, docDir, url, sectionId, branched, 0,
				"stu_lesson/syn_homework_finish");
	}

	public static void openQuiz(Context context, String url, int sectionId,
			boolean branched) {
		File docDir = AppConstants.getQuizDir();
		// Only quizzes carry a countdown, read from QuizTask; homework and cached lessons pass 0.
		openOrDownload(context, docDir, url, sectionId, branched, QuizTask.getCountdown(),
				"stu_quiz/syn_quiz_finish");
	}

	public static void openOrDownload(Context context, File dir,
			String fileurl, int sectionId, boolean branched, int countdownSeconds, String title) {
		if (fileurl == null || "".equals(fileurl)) {
            Logger.debug("openOrDownload empty!!!");
            return;
		}
		
		File destFile = new File(dir, String.valueOf(fileurl.hashCode()));
		Logger.debug("openOrDownload "+destFile.getAbsolutePath());
		DocumentLauncher.start(context, destFile, sectionId, branched, countdownSeconds, title, fileurl, true, null);
	}

	public static void openLesson(Context context, AudioInfo lesson) {
		startLessonPlayer(context, lesson.getFile(), lesson.getLessonId(), lesson.getAudioUrl(),
				lesson.getCoverUrl(), lesson.getLessonIntroduce(), lesson.getStartPosition());
	}

	public static void startLessonPlayer(Context context, File returnDir,
                                         int course, String audioUrl, String drawUrl, String title, long delta) {
		LessonPlayerActivity.start(context, course, audioUrl, drawUrl, title, delta);
	}

}
