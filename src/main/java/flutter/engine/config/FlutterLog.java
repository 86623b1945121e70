/*
 * Logging facade in which every level method has an empty body and ignores its arguments. Only
 * stackTraceOf does any work: it returns Android Log's formatted stack trace of a Throwable as a
 * String.
 */
package flutter.engine.config;

import android.util.Log;

public abstract class FlutterLog {
	public static void info(String tag, String info) {
	}

	public static void trace(String tag, String calltrace) {
	}

	public static void verbose(String tag, String verb) {
	}

	public static void debug(String tag, String dbgtxt) {
	}

	public static void warning(String tag, String warning) {
	}

	public static void warn(String tag, String s, Throwable t) {
	}

	public static String stackTraceOf(Throwable t) {
		return Log.getStackTraceString(t);
	}

	public static void error(String tag, String e) {
	}

	public static void logException(String tag, String s, Throwable t) {
	}
}
