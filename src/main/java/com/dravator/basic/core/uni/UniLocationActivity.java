package com.dravator.basic.core.uni;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dravator.basic.core.R;

import app.uni.UniManager;

/**
 * Shown when a mini program asks for the location and it cannot be had: with KEY_NO_SERVICE it
 * explains that the location service is off and opens the system location settings; with
 * KEY_NO_PERMISSION it asks for the location permission and, once granted, repeats the mini
 * program's request (its answer goes to the callback UniManager keeps).
 */
public class UniLocationActivity extends AppCompatActivity {

    public static final String KEY_NO_SERVICE = "KEY_NO_SERVICE";
    public static final String KEY_NO_PERMISSION = "KEY_NO_PERMISSION";

    private static final int REQUEST_LOCATION = 1201;

    private boolean noService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uni_location);
        noService = getIntent().getBooleanExtra(KEY_NO_SERVICE, false);
        TextView message = findViewById(R.id.tv_uni_location_message);
        message.setText(noService ? R.string.uni_location_no_service : R.string.uni_location_no_permission);
        findViewById(R.id.tv_uni_location_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_uni_location_confirm).setOnClickListener(v -> {
            if (noService) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                finish();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        boolean granted = false;
        for (int result : grantResults) {
            granted |= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            UniManager.getInstance().requestLocation(UniManager.getInstance().getCallback());
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Denied for good: only the app's settings page can grant it now.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
        }
        finish();
    }
}
