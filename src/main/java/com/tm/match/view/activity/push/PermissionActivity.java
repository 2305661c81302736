/*
 * Runs as a short-lived screen that asks for the runtime permissions passed in the "permissions"
 * string-array extra, then closes. The caller must supply that array. onCreate requests the whole
 * array as soon as one entry is not yet granted, and the system's answer arrives in
 * onRequestPermissionsResult, which finishes the activity. Below Android 6.0, or when every entry
 * is already granted, it finishes at once.
 */
package com.tm.match.view.activity.push;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public class PermissionActivity extends Activity {

    /**
     * Matched in onRequestPermissionsResult so results for any other request code are ignored.
     */
    private static final int PERMISSION_REQUEST = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 6.0 以下返回
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            finish();
            return;
        }

        Intent intent = getIntent();

        String[] permissionsArry = intent.getStringArrayExtra("permissions");

        // 判断授权
        for (int i = 0; i < permissionsArry.length; i++){
            if (this.checkSelfPermission(permissionsArry[i])
                    != PackageManager.PERMISSION_GRANTED) {
                // Requests every listed permission, not only the missing one. The return keeps the
                // activity open until the result callback finishes it.
                this.requestPermissions(permissionsArry, PERMISSION_REQUEST);
                return;
            }
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST) {
            // Becomes true if any single result is granted. For example, with one permission
            // denied and one granted it still logs.
            boolean isAccessPermission = false;
            for (int i = 0 ; i < grantResults.length;i++){
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED ){
                    isAccessPermission = true;
                }
            }

            if (isAccessPermission) {
                Log.w("PermissionActivity", "Permissions granted:");
            }
            finish();
        }
    }
}
