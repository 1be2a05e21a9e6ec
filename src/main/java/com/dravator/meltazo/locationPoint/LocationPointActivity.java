/*
 * Runs one locate attempt at a time and turns its outcome into a one-row list. startLocation and
 * onLocated share the locating flag. startLocation sets the flag and starts the AMap client, plus
 * an optional timer. Whichever comes first, the client's callback or the timer, clears the flag in
 * onLocated, so the later one finds it false and returns. The client is built on first use, reused
 * for each retry and destroyed with the activity.
 */
package com.dravator.meltazo.locationPoint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dravator.meltazo.R;
import com.dravator.meltazo.locationPoint.LocationPointSelect.LocationPageConfig;

import java.util.ArrayList;
import java.util.List;

import app.location2.LocationPointAdapter;

/**
 * Picks the place to attach to a post: locates the device (at once when the config asks for it,
 * otherwise on a tap), lists the located place and returns the tapped one as a
 * {@link LocationPointEntity} under "BUNDLE_RESULT_KEY" with RESULT_OK. A location that fails or
 * takes longer than the config's timeout shows a retry prompt. The rows use the adapter's own
 * layout.
 */
public class LocationPointActivity extends AppCompatActivity {

    /**
     * Callers put a LocationPageConfig under this key, and the picked place comes back under
     * RESULT_KEY.
     */
    public static final String CONFIG_KEY = "BUNDLE_CONFIG_KEY";
    public static final String RESULT_KEY = "BUNDLE_RESULT_KEY";

    /**
     * Bound to the main looper, so the timeout runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reports a timeout as a null location, which onLocated handles the same way as a failed fix.
     */
    private final Runnable timeoutTask = () -> onLocated(null);
    private LocationPageConfig config;
    private LocationPointAdapter adapter;
    private AMapLocationClient locationClient;
    private View emptyView;
    private TextView emptyText;
    /**
     * True from startLocation until onLocated. It blocks a second start and a second result.
     */
    private boolean locating;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_point);
        // With no config extra the defaults apply. Auto-locate is off, so the tap prompt shows,
        // and the timeout is 0, so no timer is set.
        config = getIntent().getParcelableExtra(CONFIG_KEY);
        if (config == null) {
            config = new LocationPageConfig();
        }
        findViewById(R.id.iv_location_back).setOnClickListener(v -> finish());

        adapter = new LocationPointAdapter();
        // Starts with no highlighted row. A row is highlighted only once it is tapped.
        adapter.setSelectedPosition(LocationPointAdapter.NO_SELECTION);
        adapter.setSelectColor(config.getColorRes());
        adapter.setTextColor(config.getColorRes());
        // Highlights the tapped row, returns that item with RESULT_OK and closes the page.
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            Intent data = new Intent();
            data.putExtra(RESULT_KEY, adapter.getItem(position));
            setResult(RESULT_OK, data);
            finish();
        });
        RecyclerView list = findViewById(R.id.rv_location);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        ViewGroup emptyHost = findViewById(R.id.fl_location_empty);
        emptyText = findViewById(R.id.tv_location_empty);
        // A custom empty layout replaces the default content, including tv_location_empty.
        // emptyText is therefore cleared, and showEmpty then only toggles visibility, leaving any
        // prompt text to the custom layout.
        if (config.getEmptyLayoutRes() != 0) {
            emptyHost.removeAllViews();
            LayoutInflater.from(this).inflate(config.getEmptyLayoutRes(), emptyHost, true);
            emptyText = null;
        }
        emptyView = emptyHost;
        // Tapping the empty area starts a locate. This is the retry after a failure or timeout.
        emptyView.setOnClickListener(v -> startLocation());

        if (config.isAutoLocate()) {
            startLocation();
        } else {
            showEmpty(R.string.location_point_tap);
        }
    }

    private void startLocation() {
        // Ignores taps while a locate is running, so one attempt holds at most one timer.
        if (locating) {
            return;
        }
        locating = true;
        showEmpty(R.string.location_point_locating);
        try {
            // The client and its listener are set up once, and later retries reuse them.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(getApplicationContext());
                locationClient.setLocationOption(new AMapLocationClientOption()
                        .setNeedAddress(true)
                        .setOnceLocationLatest(true));
                locationClient.setLocationListener(this::onLocated);
            }
            locationClient.startLocation();
            // A timeout of 0 or less posts no timer, so the page waits for the client's callback.
            if (config.getTimeout() > 0) {
                handler.postDelayed(timeoutTask, config.getTimeout());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onLocated(null);
        }
    }

    /** A null or failed location shows the retry prompt. */
    private void onLocated(AMapLocation location) {
        if (!locating) {
            return;
        }
        locating = false;
        // The first of callback and timer cancels the timer and stops the client. The guard above
        // then drops the other one.
        handler.removeCallbacks(timeoutTask);
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            // Clearing the list means a retry that fails after an earlier success shows only the
            // prompt.
            adapter.setList(null);
            showEmpty(R.string.location_point_failed);
            return;
        }
        // The row title is city plus district. When both are empty, the title falls back to the
        // full address, which is also stored as the address.
        String name = join(location.getCity(), location.getDistrict());
        String address = location.getAddress();
        if (TextUtils.isEmpty(name)) {
            name = address;
        }
        List<LocationPointEntity> points = new ArrayList<>();
        points.add(new LocationPointEntity(name, address));
        adapter.setList(points);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Concatenates with no separator. It skips empty parts and skips a district equal to the city.
     * For example, ("Hangzhou", "Xihu") gives "HangzhouXihu", ("Beijing", "Beijing") gives
     * "Beijing", and (null, null) gives "".
     */
    private static String join(String a, String b) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(a)) {
            sb.append(a);
        }
        if (!TextUtils.isEmpty(b) && !TextUtils.equals(a, b)) {
            sb.append(b);
        }
        return sb.toString();
    }

    private void showEmpty(int textRes) {
        emptyView.setVisibility(View.VISIBLE);
        if (emptyText != null) {
            emptyText.setText(textRes);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot run onLocated after the views are gone, then
        // releases the client.
        handler.removeCallbacks(timeoutTask);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
