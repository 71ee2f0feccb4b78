/*
 * A screen with no layout that asks for the permissions passed to startActivityForResult and
 * finishes with a result code for the caller's onActivityResult. onCreate checks them with
 * PermissionsChecker and either requests them or answers at once. If it requests them,
 * onRequestPermissionsResult answers after the system dialog.
 */
package com.norrenia.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.norrenia.core.base.activity.BaseActivity;

/**
 * Asks for the permissions of the intent and answers the caller with PERMISSIONS_GRANTED or
 * PERMISSIONS_DENIED.
 */
public class PermissionsActivity extends BaseActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "com.norrenia.core.permission.extra_permission";
    /**
     * Used only to match the answer in onRequestPermissionsResult. It is separate from the
     * caller's requestCode, which only comes back to the calling activity.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (new PermissionsChecker(this).lacksPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            allPermissionsGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is judged by checking the permissions again, not by grantResults. A different
        // request code or any permission still missing ends with PERMISSIONS_DENIED.
        if (requestCode == PERMISSION_REQUEST_CODE && !new PermissionsChecker(this).lacksPermissions(permissions)) {
            allPermissionsGranted();
        } else {
            setResult(PERMISSIONS_DENIED);
            finish();
        }
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }
}
