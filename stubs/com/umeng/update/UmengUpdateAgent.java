// Stand-in for the Umeng update SDK: no update service is reached here, so every check answers
// "no update" (status 1) to the listener that was set when the check started.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {

    private static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    /** Answers later on the main looper, as the SDK does once its request returns. */
    public static void update(Context context) {
        final UmengUpdateListener answerTo = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answerTo != null) {
                    answerTo.onUpdateReturned(NO_UPDATE, null);
                }
            }
        });
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        Log.i("UmengUpdateAgent", "showUpdateDialog");
    }
}
