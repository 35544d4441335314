/*
 * Wraps android.util.Log with one process-wide minimum priority and an optional global tag that
 * every caller shares. Every logging method ends in println, which drops messages below the level.
 * When a global tag is set and differs from the caller's tag, println logs under the global tag
 * and puts the caller's tag in brackets before the text. The Format variants test the level before
 * building their text, so a filtered call never runs String.format, and the throwable variants
 * append the stack trace after a newline. init sets the tag and picks the level from the build
 * type.
 */
package com.nordabex.android.common.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * @see android.util.Log
 */
public final class LogUtil {

	/**
	 * Thresholds are compared against Android priorities; ALL is -1, below every priority, so
	 * nothing is filtered.
	 */
	public static final int ALL = -1;
	public static final int DEBUG = Log.DEBUG;
	public static final int ASSERT = Log.ASSERT;
	public static final int INFO = Log.INFO;
	public static final int WARN = Log.WARN;
	public static final int ERROR = Log.ERROR;
	public static final int VERBOSE = Log.VERBOSE;
	/**
	 * NONE is above every priority, so setting it silences all output through println.
	 */
	public static final int NONE = Integer.MAX_VALUE;

	/**
	 * When null or empty, each message is logged under the tag its caller passes.
	 */
	private static String globalTag;

	private static final String FORMAT = "[%s]%s";

	private static Object LOCK = new Object();

	private static int level = ALL;

	/**
	 * Debug builds log every priority, while other builds keep only WARN, ERROR and ASSERT.
	 */
	public static void init(String tag) {
		setTag(tag);
		if (BuildConfig.DEBUG) {
			setLevel(ALL);
		} else {
			setLevel(WARN);
		}
	}

	/**
	 * 设置TAG
	 */
	public static void setTag(String tag) {
		globalTag = tag;
	}

	/**
	 * 获取TAG
	 */
	public static String getTag() {
		return globalTag;
	}

	/**
	 * 设置日志级别，{@link #NONE}、{@link #ALL}、{@link #DEBUG}、{@link #INFO}、{@link #WARN}、 {@link #ERROR}、{@link #VERBOSE}
	 */
	public static void setLevel(int Level) {
		synchronized (LOCK) {
			level = Level;
		}
	}

	/**
	 * @see android.util.Log
	 */
	public static int getLevel() {
		return level;
	}

	private LogUtil() {
	}

	/**
	 * @see android.util.Log#v(String, String)
	 */
	public static int verbose(String msg) {
		return println(Log.VERBOSE, null, msg);
	}

	/**
	 * @see android.util.Log#v(String, String)
	 */
	public static int v(String tag, String msg) {
		return println(Log.VERBOSE, tag, msg);
	}

	/**
	 * Returns 0 without formatting when VERBOSE is below the current level; the same early test
	 * guards the other Format methods.
	 */
	public static int verboseFormat(String tag, String msg, Object... args) {
		return Log.VERBOSE < level ? 0 : println(Log.VERBOSE, tag, formatString(msg, args));
	}

	/**
	 * @see android.util.Log#v(String, String, Throwable)
	 */
	public static int v(String tag, String msg, Throwable tr) {
		return println(Log.VERBOSE, tag, msg + '\n' + getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#d(String, String)
	 */
	public static int d(String msg) {
		return println(Log.DEBUG, null, msg);
	}

	/**
	 * @see android.util.Log#d(String, String)
	 */
	public static int d(String tag, String msg) {
		return println(Log.DEBUG, tag, msg);
	}

	public static int debugFormat(String tag, String msg, Object... args) {
		return Log.DEBUG < level ? 0 : println(Log.DEBUG, tag, formatString(msg, args));
	}

	/**
	 * @see android.util.Log#d(String, String, Throwable)
	 */
	public static int d(String tag, String msg, Throwable tr) {
		return println(Log.DEBUG, tag, msg + '\n' + getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#i(String, String)
	 */
	public static int info(String msg) {
		return println(Log.INFO, null, msg);
	}

	/**
	 * @see android.util.Log#i(String, String)
	 */
	public static int i(String tag, String msg) {
		return println(Log.INFO, tag, msg);
	}

	public static int infoFormat(String tag, String msg, Object... args) {
		return Log.INFO < level ? 0 : println(Log.INFO, tag, formatString(msg, args));
	}

	/**
	 * @see android.util.Log#i(String, String, Throwable)
	 */
	public static int i(String tag, String msg, Throwable tr) {
		return println(Log.INFO, tag, msg + '\n' + getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#w(String, String)
	 */
	public static int warn(String msg) {
		return println(Log.WARN, null, msg);
	}

	/**
	 * @see android.util.Log#w(String, String)
	 */
	public static int w(String tag, String msg) {
		return println(Log.WARN, tag, msg);
	}

	public static int warnFormat(String tag, String msg, Object... args) {
		return Log.WARN < level ? 0 : println(Log.WARN, tag, formatString(msg, args));
	}

	/**
	 * @see android.util.Log#w(String, String, Throwable)
	 */
	public static int w(String tag, String msg, Throwable tr) {
		return println(Log.WARN, tag, msg + '\n' + getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#isLoggable(String, int)
	 */
	public static boolean isLoggable(String tag, int level) {
		// Asks only the platform's per-tag setting and ignores the level and global tag held here.
		return Log.isLoggable(tag, level);
	}

	/**
	 * @see android.util.Log#w(String, String, Throwable)
	 */
	public static int w(String tag, Throwable tr) {
		return println(Log.WARN, tag, getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#w(String, Throwable)
	 */
	public static int w(Throwable tr) {
		return println(Log.WARN, null, getStackTraceString(tr));
	}

	public static int errorFormat(String tag, String msg, Object... args) {
		return Log.ERROR < level ? 0 : println(Log.ERROR, tag, formatString(msg, args));
	}

	/**
	 * insert args to a pattern
	 */
	private static String formatString(String pattern, Object... args) {
		// Locale.US keeps numbers the same on every device locale. If the pattern and arguments
		// don't match, the pattern is kept as is and each argument's text is appended, so pattern
		// "%d" with argument "x" gives "%dx".
		String msg;

		try {
			msg = String.format(Locale.US, pattern, args);
		} catch (Exception e) {
			StringBuilder sb = new StringBuilder();
			sb.append(pattern);
			for (Object arg : args) {
				sb.append(arg.toString());
			}
			msg = sb.toString();
		}
		return msg;
	}

	/**
	 * @see android.util.Log#e(String, String)
	 */
	public static int e(String msg) {
		return println(Log.ERROR, null, msg);
	}

	/**
	 * @see android.util.Log#e(String, String, Throwable)
	 */
	public static int e(Throwable tr) {
		return println(Log.ERROR, null, getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#e(String, String)
	 */
	public static int e(String tag, String msg) {
		return println(Log.ERROR, tag, msg);
	}

	/**
	 * @see android.util.Log#e(String, String, Throwable)
	 */
	public static int e(String msg, Throwable tr) {
		return println(Log.ERROR, null, msg + '\n' + getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#e(String, String, Throwable)
	 */
	public static int e(String tag, String msg, Throwable tr) {
		return println(Log.ERROR, tag, msg + '\n' + getStackTraceString(tr));
	}

	/**
	 * @see android.util.Log#getStackTraceString(Throwable)
	 */
	public static String getStackTraceString(Throwable tr) {
		// A null throwable gives an empty string, so the throwable overloads still log the message
		// followed by a newline.
		if (tr == null) {
			return "";
		}
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		return sw.toString();
	}

	/**
	 * @see android.util.Log#println(int, String, String)
	 */
	public static int println(int priority, String tag, String msg) {
		// A null message is logged as empty text; the result is the value from Log.println, or 0
		// when the priority is below the level.
		int n = 0;
		if (null == msg) {
			msg = "";
		}
		if (priority >= level) {
			// With global tag "App" and message "ok": tag "Net" logs "[Net]ok" under "App", tag
			// "App" logs "ok" under "App", and a null or empty tag also logs plain "ok" under
			// "App".
			if (TextUtils.isEmpty(globalTag) || globalTag.equals(tag)) {
				n = Log.println(priority, tag, msg);
			} else if (!TextUtils.isEmpty(tag) || TextUtils.isEmpty(globalTag)) {
				msg = formatString(FORMAT, tag, msg);
				n = Log.println(priority, globalTag, msg);
			} else {
				n = Log.println(priority, globalTag, msg);
			}
		}
		return n;
	}

	/**
	 * Throws only while the level is ALL, which init selects for debug builds; at any other level
	 * a false condition is ignored.
	 */
	public static void check(boolean condition, String message) {
		if (ALL == level) {
			if (!condition) {
				throw new AssertionError(message);
			}
		}
	}
}
