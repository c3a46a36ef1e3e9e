/*
 * Wraps android.util.Log behind one static DEBUG switch, and every method returns without logging
 * when it is false. The d, i and e overloads differ in how they pick the tag: an explicit string,
 * the simple name of the passed object's runtime class, or the shared TAG. They also differ in
 * whether the message goes through String.format first. The e overloads without format arguments
 * split messages longer than MAX_STRING_SIZE into numbered chunks, so each piece fits in one log
 * entry.
 */
package com.alralix.baihui.utils;

import android.util.Log;

public class LogUtils {

    private static boolean DEBUG = true;
    /**
     * Chunk length in characters for the splitting e overloads; a message of exactly this length
     * is logged whole.
     */
    private static final int MAX_STRING_SIZE = 3000;
    private static String TAG = "HeZongTestProject";

    /**
     * The tag comes from cls.getClass(), so callers pass an instance; passing a Class object would
     * tag the line as "Class".
     */
    public static void d(Object cls, String msg) {
        if (DEBUG) {
            Log.d(cls.getClass().getSimpleName(), msg);
        }
    }

    /**
     * String.format throws IllegalFormatException when a specifier in msg does not match args.
     */
    public static void d(Object cls, String msg, Object... args) {
        if (DEBUG) {
            Log.d(cls.getClass().getSimpleName(), String.format(msg, args));
        }
    }


    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Object... args) {
        if (DEBUG) {
            Log.d(tag, String.format(msg, args));
        }
    }


    public static void i(Object cls, String msg) {
        if (DEBUG) {
            Log.i(cls.getClass().getSimpleName(), msg);
        }
    }

    public static void i(Object cls, String msg, Object... args) {
        if (DEBUG) {
            Log.i(cls.getClass().getSimpleName(), String.format(msg, args));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Object... args) {
        if (DEBUG) {

            Log.i(tag, String.format(msg, args));
        }
    }


    public static void e(String msg) {

        if (DEBUG) {


            if (msg.length() > MAX_STRING_SIZE) {

                // Split by chunk size
                int chunkCount = msg.length() / MAX_STRING_SIZE;     // integer division
                // Example: a 7000-character message gives chunkCount 2. Chunk 0 is characters
                // 0–3000 and chunk 1 is 3000–6000. For chunk 2, max is 9000, which passes the
                // length, so it takes the rest from 6000.
                for (int i = 0; i <= chunkCount; i++) {
                    int max = MAX_STRING_SIZE * (i + 1);
                    if (max >= msg.length()) {
                        Log.e(TAG, "chunk " + i + " of " + chunkCount + ":" + msg.substring(MAX_STRING_SIZE * i));
                    } else {
                        Log.e(TAG, "chunk " + i + " of " + chunkCount + ":" + msg.substring(MAX_STRING_SIZE * i, max));
                    }
                }

            } else {

                Log.e(TAG, "no chunk : " + msg);
            }

        }
    }

    /**
     * Splits like e(String) but tags chunks with the full class name from c.getName(); messages
     * within the limit still go under TAG.
     */
    public static void e(Class c,String msg) {

        if (DEBUG) {


            if (msg.length() > MAX_STRING_SIZE) {

                // Split by chunk size
                int chunkCount = msg.length() / MAX_STRING_SIZE;     // integer division
                for (int i = 0; i <= chunkCount; i++) {
                    int max = MAX_STRING_SIZE * (i + 1);
                    if (max >= msg.length()) {
                        Log.e(c.getName(), "chunk " + i + " of " + chunkCount + ":" + msg.substring(MAX_STRING_SIZE * i));
                    } else {
                        Log.e(c.getName(), "chunk " + i + " of " + chunkCount + ":" + msg.substring(MAX_STRING_SIZE * i, max));
                    }
                }

            } else {

                Log.e(TAG, "no chunk : " + msg);
            }

        }
    }



    public static void e(Object cls, String msg, Object... args) {
        if (DEBUG) {
            Log.e(cls.getClass().getSimpleName(), String.format(msg, args));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Object... args) {
        if (DEBUG) {
            Log.e(tag, String.format(msg, args));
        }
    }
    


}
