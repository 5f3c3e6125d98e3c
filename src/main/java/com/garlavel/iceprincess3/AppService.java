package com.garlavel.iceprincess3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Keeps the time the app was last closed in SharedPreferences "lock" under "key_time", the value
 * AppActivity resets to 0 at each launch: 0 means open, a time means closed at that time.
 */
public class AppService extends Service {
    private static final String TAG = "AppService";

    private final IMyAidlInterface.Stub binder = new IMyAidlInterface.Stub() {
        @Override
        public void setAppCloseTimestamp(long timestamp) {
            getSharedPreferences("lock", MODE_PRIVATE).edit().putLong("key_time", timestamp).commit();
            Log.i(TAG, "garlaVelLog app close timestamp = " + timestamp);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "garlaVelLog AppService bound");
        return binder;
    }
}
