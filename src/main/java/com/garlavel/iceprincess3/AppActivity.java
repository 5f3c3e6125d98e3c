/*
 * Main launch activity. On create, it sets up the shared system-function helper, writes 0 as a
 * stored lock time, initialises the pay SDK, starts and binds a local service, and then runs a
 * permission loop for phone state and external storage. IFAdsLauncher is initialised only once
 * every listed permission is granted, either right away or from the permission result callback.
 * Through the bound service's binder, the close timestamp is set to 0 while the activity is in use
 * and to the current time when it stops or is destroyed. On destroy, the activity unbinds and
 * kills its own process.
 */
package com.garlavel.iceprincess3;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.common.android.LaunchActivity;
import com.common.android.systemfunction.PPSystemFunction;
import com.garlavel.vivopay.IFVivoPay;
import com.garlavel.vivosdk.IFAdsLauncher;

import java.util.ArrayList;

public class AppActivity extends LaunchActivity {
    /**
     * This request code is used for every permission request made in this class.
     */
    protected static final int MY_PERMISSIONS_REQUEST = 2001020;
    AlertDialog mPermissionDialog = null;
    /**
     * Counts permission prompts already made; 0 tells requestPermission that the system prompt has
     * not been shown yet.
     */
    protected int permissionRequestFlag = 0;
    String[] permissions = new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Scratch list of missing permissions, cleared and rebuilt on each requestPermission call.
     */
    ArrayList<String> requestList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PPSystemFunction.setup(this, 32);
        
		// Stores 0 under key_time in the private lock preferences; commit writes synchronously
		// before onCreate continues.
		SharedPreferences pref= getSharedPreferences("lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("key_time", 0);
        editor.commit();
        IFVivoPay.initSdk(this);

        // startService keeps the service running apart from the binding. bindService with
        // BIND_AUTO_CREATE delivers the binder to connection asynchronously, so myBinder stays
        // null until onServiceConnected runs.
        Intent intent = new Intent(this, AppService.class);
        intent.setAction("com.libii.royalweddingiceprincess3.aidl");
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        requestPermission();
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);

        // An empty result array, as from an interrupted request, does nothing. Any denial sends
        // control back to requestPermission, which on later rounds may show the settings popup
        // instead. Only a fully granted result initialises IFAdsLauncher.
        if (grantResults.length > 0) {

            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    requestPermission();
                    return;
                }
            }

            IFAdsLauncher.initialize(this);
        }
    }

    /**
     * The dialog is built once and reused. The positive button opens this app's details page in
     * system settings so permissions can be granted by hand, and both buttons then cancel the
     * dialog.
     */
    protected void showRequestPermissionPopup() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this).setMessage(R.string.permission_tips)
                    .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                            mPermissionDialog.cancel();
                        }
                    }).setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPermissionDialog.cancel();
                        }
                    }).create();

        }

        mPermissionDialog.show();
    }

    /**
     * Example: on the first call with only storage missing, requestList is
     * [WRITE_EXTERNAL_STORAGE], the system prompt is shown, and the flag becomes 1. On a later
     * call, if shouldShowRequestPermissionRationale returns false for any missing permission, as
     * after the user chose not to be asked again, the settings popup is shown because the system
     * prompt would not appear. Otherwise the prompt is requested again. With nothing missing,
     * IFAdsLauncher is initialised directly.
     */
    protected void requestPermission() {
        requestList.clear();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(permission);
            }
        }

        if (requestList.size() > 0) {
            String[] requestPermissions = requestList.toArray(new String[requestList.size()]);

            if (permissionRequestFlag == 0) {

                ActivityCompat.requestPermissions(this, requestPermissions, MY_PERMISSIONS_REQUEST);

                permissionRequestFlag++;
            } else {
                for (String permission : requestList) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        showRequestPermissionPopup();
                        return;
                    }
                }

                ActivityCompat.requestPermissions(this, requestPermissions, MY_PERMISSIONS_REQUEST);

            }

        } else {
            IFAdsLauncher.initialize(this);
        }

    }

    @Override
    public boolean isMultipleTouch() {
        // Reads the flag from the PPSystemFunction instance set up in onCreate.
        return PPSystemFunction.getInstance().isMultipleTouchEnabled();
    }

    /**
     * Asks the user to confirm quitting; confirming finishes the activity, which leads to
     * onDestroy and the process kill there.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出吗？");
        builder.setTitle("退出");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored.
    }

    private IMyAidlInterface myBinder = null;
    /**
     * On connect, the raw binder is wrapped through the AIDL stub and the close timestamp is reset
     * to 0.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 服务连接后回调onServiceConnected()方法，通过其第二个参数可获取服务binder对象
            myBinder = IMyAidlInterface.Stub.asInterface(service);
            try {
                myBinder.setAppCloseTimestamp(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onStop() {
        // Records the current time as the close timestamp whenever the activity stops. If the
        // service has not connected yet, this step is skipped, and a RemoteException is ignored.
        if (myBinder != null){
            try {
                myBinder.setAppCloseTimestamp(System.currentTimeMillis());
            } catch (RemoteException e) {
               
            }
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
       
        // Clears the timestamp again on each return to the foreground. On the first resume,
        // myBinder is usually still null because binding is asynchronous, so onServiceConnected
        // does that reset instead.
        if (myBinder != null){
            try {
                myBinder.setAppCloseTimestamp(0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (myBinder != null) {
            try {
                myBinder.setAppCloseTimestamp(System.currentTimeMillis());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        
        // Nulling connection after unbinding keeps a second pass from unbinding the same
        // connection again.
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }

        super.onDestroy();
        
        // Ends the whole app process once the activity is destroyed, rather than leaving it
        // cached.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

   @Override
    public boolean getDebugMode(){
        return true;
    }
}
