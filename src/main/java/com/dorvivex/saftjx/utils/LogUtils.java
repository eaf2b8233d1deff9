/*
 * Wraps android.util.Log with level methods that do nothing unless isDebug is true. Each call
 * appends the calling thread and source location, found by walking the current stack trace. It
 * then prints the message under a tag prefixed with safejx, split into pieces of at most 2048
 * characters so long messages print in full.
 */
package com.dorvivex.saftjx.utils;

import android.util.Log;

public class LogUtils {
    private static final String APP_TAG = "safejx";
    /**
     * Defaults to false, so every logging method is a no-op until some code sets it. While it is
     * false, no stack walk runs either.
     */
    public static boolean isDebug = false;

    /**
     * Scans frames from the top, skipping native frames, frames of Thread (getStackTrace itself)
     * and frames of this class. The first remaining frame is therefore the code that called a
     * public log method. Returns null when no frame qualifies, and getMsgFormat then prints the
     * text null.
     */
    private static String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts != null) {
            for (StackTraceElement st : sts) {
                if (st.isNativeMethod()) {
                    continue;
                }
                if (st.getClassName().equals(Thread.class.getName())) {
                    continue;
                }
                if (st.getClassName().equals(LogUtils.class.getName())) {
                    continue;
                }
                return "[ Thread:" + Thread.currentThread().getName() + ", at "
                        + st.getClassName() + "." + st.getMethodName()
                        + "(" + st.getFileName() + ":" + st.getLineNumber() + ")" + " ]";
            }
        }
        return null;
    }

    public static void v(String msg) {
        if (isDebug)
            logt(APP_TAG, getMsgFormat(msg),Log.VERBOSE);
    }
    public static void v(String tag, String msg) {
        // A tag of net, for example, logs under safejx_net; the one-argument overloads use safejx
        // alone.
        if (isDebug)
            logt(APP_TAG + "_" + tag, getMsgFormat(msg),Log.VERBOSE);
    }

    public static void d(String msg) {
        if (isDebug)
            logt(APP_TAG, getMsgFormat(msg),Log.DEBUG);
    }
    public static void d(String tag, String msg) {
        if (isDebug)
            logt(APP_TAG + "_" + tag, getMsgFormat(msg),Log.DEBUG);
    }

    public static void i(String msg) {
        if (isDebug)
            logt(APP_TAG, getMsgFormat(msg),Log.INFO);
    }
    public static void i(String tag, String msg) {
        if (isDebug)
            logt(APP_TAG + "_" + tag, getMsgFormat(msg),Log.INFO);
    }

    public static void w(String msg) {
        if (isDebug)
            logt(APP_TAG, getMsgFormat(msg),Log.WARN);
    }
    public static void w(String tag, String msg) {
        if (isDebug)
            logt(APP_TAG + "_" + tag, getMsgFormat(msg),Log.WARN);
    }

    public static void e(String msg) {
        if (isDebug)
            logt(APP_TAG, getMsgFormat(msg),Log.ERROR);
    }
    public static void e(String tag, String msg) {
        if (isDebug)
            logt(APP_TAG + "_" + tag, getMsgFormat(msg),Log.ERROR);
    }

    private static void logt(String tag, String msg, int level) {
        int segmentSize = 2048;
        // Example: a 5000-character message prints as chunks of 2048, 2048 and 904 characters, in
        // order, all under the same tag and level.
        long length = msg.length();
        if (length <= segmentSize) {// 长度小于等于限制直接打印
            logLevel(tag, msg,level);
        } else {
            while (msg.length() > segmentSize) {// 循环分段打印日志
                String logContent = msg.substring(0, segmentSize);
                msg = msg.substring(segmentSize);
                logLevel(tag, logContent,level);
            }
            logLevel(tag, msg,level);// 打印剩余日志
        }
    }

    private static void logLevel(String tag, String log, int level) {
        // Only the five Log levels used by the public methods are handled; any other value prints
        // nothing.
        switch (level) {
            case Log.DEBUG:
                Log.d(tag, log);
                break;
            case Log.ERROR:
                Log.e(tag, log);
                break;
            case Log.INFO:
                Log.i(tag, log);
                break;
            case Log.VERBOSE:
                Log.v(tag, log);
                break;
            case Log.WARN:
                Log.w(tag, log);
                break;
        }
    }


    private static String getMsgFormat(String msg) {
        String functionName = getFunctionName();
        return msg + " \n" + functionName;
    }
}
