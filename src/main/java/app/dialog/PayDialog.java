/*
 * Builds and posts one playback notification whose buttons and tap send broadcasts addressed to
 * this package. The first update() registers a single receiver, which routes each action string to
 * the matching PayDialogListener method. Further update() calls replace the same notification, and
 * release() cancels it and unregisters the receiver. A later update() registers again.
 */
package app.dialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Media notification of background video playback (the name is historical): shows the title and
 * play state, and hands its previous / play-pause / next / close buttons and a tap on it (open
 * the app) to the PayDialogListener. update() (re)posts it; release() removes it.
 */
public class PayDialog {

    public static final String CHANNEL_ID = "media_playback";
    /**
     * Because the id is fixed, every update() replaces the notification already shown instead of
     * adding another.
     */
    public static final int NOTIFICATION_ID = 0x6d70;

    /**
     * These strings feed both the IntentFilter in register() and the PendingIntents from
     * pending(), so they must stay unique and identical in both places.
     */
    static final String ACTION_PREVIOUS = "app.dialog.PayDialog.PREVIOUS";
    static final String ACTION_PLAY_PAUSE = "app.dialog.PayDialog.PLAY_PAUSE";
    static final String ACTION_NEXT = "app.dialog.PayDialog.NEXT";
    static final String ACTION_CLOSE = "app.dialog.PayDialog.CLOSE";
    static final String ACTION_OPEN = "app.dialog.PayDialog.OPEN";

    public final Context context;
    public final PayDialogListener listener;
    /**
     * Guards against registering the receiver twice and against unregistering it when it was never
     * registered.
     */
    public boolean registered;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // With a null listener every button does nothing, and unknown actions fall through to
            // the default case.
            if (listener == null || intent == null || intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case ACTION_PREVIOUS:
                    listener.previous();
                    break;
                case ACTION_PLAY_PAUSE:
                    listener.playPause();
                    break;
                case ACTION_NEXT:
                    listener.next();
                    break;
                case ACTION_CLOSE:
                    listener.close();
                    break;
                case ACTION_OPEN:
                    listener.openApp();
                    break;
                default:
                    break;
            }
        }
    };

    public PayDialog(Context context, PayDialogListener listener) {
        // Keeps the application context so the receiver and notification are not tied to one
        // screen; it falls back to the given context when that returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    /**
     * Posts the notification: playing picks the pause or play button; hasPrevious / hasNext add
     * those buttons. cover is the cover url (the notification shows the app icon, no download).
     */
    public void update(boolean playing, boolean hasPrevious, boolean hasNext, String title, String cover) {
        // Registering before posting means a button pressed as soon as the notification appears is
        // already heard.
        register();
        // Notification channels exist only from Android O; the channel is created once, with low
        // importance so updates make no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放", NotificationManager.IMPORTANCE_LOW));
            }
        }
        // setOngoing(playing) stops the user dismissing it while playing. A swipe while paused
        // fires the delete intent, which the receiver treats as close.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setOngoing(playing)
                .setContentIntent(pending(ACTION_OPEN))
                .setDeleteIntent(pending(ACTION_CLOSE));
        if (hasPrevious) {
            builder.addAction(android.R.drawable.ic_media_previous, "上一个", pending(ACTION_PREVIOUS));
        }
        // Buttons appear in the order previous, play/pause, next, close, so there are two to four
        // depending on the flags.
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                playing ? "暂停" : "播放", pending(ACTION_PLAY_PAUSE));
        if (hasNext) {
            builder.addAction(android.R.drawable.ic_media_next, "下一个", pending(ACTION_NEXT));
        }
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", pending(ACTION_CLOSE));
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // notifications not permitted: nothing to show
            e.printStackTrace();
        }
    }

    /** Removes the notification and stops listening to its buttons. */
    public void release() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        if (registered) {
            registered = false;
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver not
                // registered; the exception is caught so release() can still finish.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PREVIOUS);
        filter.addAction(ACTION_PLAY_PAUSE);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_CLOSE);
        filter.addAction(ACTION_OPEN);
        // Not exported, so only broadcasts from this app, such as these PendingIntents, reach the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        registered = true;
    }

    private PendingIntent pending(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // FLAG_IMMUTABLE exists only from Android M; FLAG_UPDATE_CURRENT reuses an existing
        // PendingIntent for the same action.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Using one request code per action keeps each button's PendingIntent separate and stable
        // across updates.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, flags);
    }
}
