package com.dravator.basic.core.widget.media;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.dravator.basic.core.R;

import app.player.SwitchStateHolder;

/**
 * Large view of a list video that keeps playing across the shared-element transition named
 * "view": the player takes over the state the list saved in SwitchStateHolder and the playing
 * surface. Leaving answers RESULT_OK, so the list takes the playback back.
 */
public class SwitchDetailActivity extends AppCompatActivity {

    private SwitchVideo player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_detail);
        player = findViewById(R.id.switch_detail_player);
        ViewCompat.setTransitionName(player, "view");

        String url = getIntent().getStringExtra("url");
        SwitchStateHolder.applySwitch(player, url, true, null);
        SwitchStateHolder.restoreSwitch(player);
        player.resumeOnSurface();
        player.getBackButton().setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        supportFinishAfterTransition();
    }
}
