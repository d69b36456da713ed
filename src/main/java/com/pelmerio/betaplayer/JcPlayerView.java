/*
 * Plays a playlist through one MediaPlayer and shows the current title and play state in the view
 * and, once it is posted, in a notification. Button clicks and the notification's broadcast
 * actions both end in onControl, which pauses, resumes, steps with playNeighbour or starts a track
 * with playAudio. playAudio resets the player, sets the source by the track's origin and prepares
 * asynchronously; onPrepared then starts playback, onCompletion steps on, and any failure goes to
 * the invalid-path listeners. initPlaylist must come before any control or notification, since
 * they read the current track, and kill ends the view's use.
 */
package com.pelmerio.betaplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerio.betaplayer.JcPlayerExceptions.AudioListNullPointerException;
import com.pelmerio.betaplayer.JcPlayerExceptions.AudioRawInvalidException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Player view: shows the current track's title with previous / play-pause / next controls and
 * plays its playlist with a {@link MediaPlayer}. The notification made by
 * {@link #createNotification()} carries the same controls.
 */
public class JcPlayerView extends LinearLayout {

    private static final String TAG = JcPlayerView.class.getSimpleName();
    private static final String ACTION_CONTROL = "com.pelmerio.betaplayer.CONTROL";
    private static final String EXTRA_CONTROL = "control";
    private static final String CHANNEL_ID = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<OnInvalidPathListener> invalidPathListeners = new ArrayList<>();
    private final TextView titleView;
    private final ImageButton playButton;
    private List<JcAudio> playlist;
    private JcAudio currentAudio;
    /**
     * True only from onPrepared until the next playAudio or reported error. It lets a play tap
     * resume with start() instead of preparing the track again.
     */
    private boolean prepared;
    /**
     * Set by createNotification and cleared by kill. While it is set, every updateState reposts
     * the notification so its title and play/pause action keep up.
     */
    private boolean notificationShown;

    /** Receives the notification's actions; each one does what the matching button does. */
    private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, which matches neither prev nor next and so acts as the
            // play/pause button.
            onControl(intent.getIntExtra(EXTRA_CONTROL, 0));
        }
    };

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_jcplayer, this);
        titleView = findViewById(R.id.txt_current_music);
        playButton = findViewById(R.id.btn_play);
        OnClickListener controls = new OnClickListener() {
            @Override
            public void onClick(View view) {
                onControl(view.getId());
            }
        };
        findViewById(R.id.btn_prev).setOnClickListener(controls);
        playButton.setOnClickListener(controls);
        findViewById(R.id.btn_next).setOnClickListener(controls);

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                updateState();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On the last track playNeighbour finds nothing and returns false, so only the
                // button and notification are redrawn to show play. prepared stays true, so a
                // later play tap calls start() on the completed player, which begins the track
                // again.
                if (!playNeighbour(1)) {
                    updateState();
                }
            }
        });
        // Returning true keeps the media player from reporting a completion after the error.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                reportPathError();
                return true;
            }
        });
        context.registerReceiver(controlReceiver, new IntentFilter(ACTION_CONTROL));
    }

    /**
     * Keeps this very list as the playlist, so callers that share it see the same order, and
     * makes its first track the current one.
     * @throws AudioListNullPointerException when the list is null or empty.
     */
    public void initPlaylist(List<JcAudio> playlist) {
        if (playlist == null || playlist.isEmpty()) {
            throw new AudioListNullPointerException();
        }
        this.playlist = playlist;
        currentAudio = playlist.get(0);
        updateState();
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    /** Makes the track the current one and starts it once the media player has prepared it. */
    public void playAudio(JcAudio jcAudio) {
        currentAudio = jcAudio;
        // Cleared before the new source is set, so a play tap made during preparation prepares the
        // track again rather than calling start() on an unprepared player.
        prepared = false;
        // reset() stops whatever was playing and returns the player to the idle state that
        // setDataSource needs. The updateState after it shows the new title with the play icon.
        mediaPlayer.reset();
        updateState();
        try {
            setSource(jcAudio);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "Can't play " + jcAudio.getPath(), e);
            reportPathError();
        }
    }

    public void registerInvalidPathListener(OnInvalidPathListener listener) {
        invalidPathListeners.add(listener);
    }

    /** Posts, or updates, the notification with the current title and the player's controls. */
    public void createNotification() {
        NotificationManager manager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel that already exists has no effect,
        // so repeated calls from updateState add nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        boolean playing = mediaPlayer.isPlaying();
        Notification notification = new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(currentAudio.getTitle())
                .addAction(android.R.drawable.ic_media_previous, "Previous", controlIntent(R.id.btn_prev))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "Pause" : "Play", controlIntent(R.id.btn_play))
                .addAction(android.R.drawable.ic_media_next, "Next", controlIntent(R.id.btn_next))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
        notificationShown = true;
    }

    /** Stops and releases the media player, removes the notification and the receiver. */
    public void kill() {
        mediaPlayer.release();
        notificationShown = false;
        ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(NOTIFICATION_ID);
        getContext().unregisterReceiver(controlReceiver);
    }

    private void onControl(int id) {
        if (id == R.id.btn_prev) {
            playNeighbour(-1);
        } else if (id == R.id.btn_next) {
            playNeighbour(1);
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            updateState();
        } else if (prepared) {
            mediaPlayer.start();
            updateState();
        } else {
            playAudio(currentAudio);
        }
    }

    /**
     * Plays the track that many places away in playlist order; nothing past either end.
     * @return whether there was such a track.
     */
    private boolean playNeighbour(int step) {
        // indexOf uses the equals that JcAudio inherits from Object, so the track is found by
        // identity and, if the same object appears twice, at its first place. A track not in the
        // list gives -1, so next plays track 0 and prev does nothing. From index 0, prev gives -1,
        // which the check below refuses.
        int index = playlist.indexOf(currentAudio) + step;
        if (index < 0 || index >= playlist.size()) {
            return false;
        }
        playAudio(playlist.get(index));
        return true;
    }

    private void setSource(JcAudio jcAudio) throws IOException, AudioRawInvalidException {
        Origin origin = jcAudio.getOrigin();
        if (origin == Origin.URL || origin == Origin.FILE_PATH) {
            mediaPlayer.setDataSource(jcAudio.getPath());
            return;
        }
        // A RAW path is read as a resource id; any other origin is taken as the name of a file in
        // the app's assets.
        AssetFileDescriptor file = origin == Origin.RAW
                ? openRaw(jcAudio.getPath()) : getContext().getAssets().openFd(jcAudio.getPath());
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        // The media player holds its own reference once setDataSource returns, so this descriptor
        // is no longer needed.
        file.close();
    }

    private AssetFileDescriptor openRaw(String rawId) throws AudioRawInvalidException {
        try {
            // Example: text that doesn't parse as an int throws NumberFormatException, and an int
            // naming no resource throws NotFoundException. Both become AudioRawInvalidException,
            // which carries the path text.
            return getResources().openRawResourceFd(Integer.parseInt(rawId));
        } catch (NumberFormatException | Resources.NotFoundException e) {
            throw new AudioRawInvalidException(rawId);
        }
    }

    private void reportPathError() {
        prepared = false;
        for (OnInvalidPathListener listener : invalidPathListeners) {
            // Listeners get the current track, which playAudio set before trying it, so they learn
            // which track failed even when the error comes later from the media player.
            listener.onPathError(currentAudio);
        }
        updateState();
    }

    /** Shows the current title and play state, here and in the notification once posted. */
    private void updateState() {
        titleView.setText(currentAudio.getTitle());
        playButton.setImageResource(mediaPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (notificationShown) {
            createNotification();
        }
    }

    private PendingIntent controlIntent(int id) {
        Intent intent = new Intent(ACTION_CONTROL).putExtra(EXTRA_CONTROL, id);
        // The id is also the request code. PendingIntents whose intents differ only in extras are
        // the same one, so with a shared request code FLAG_UPDATE_CURRENT would give all three
        // actions the last id's extra.
        return PendingIntent.getBroadcast(getContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Told of a track whose path can't be played. */
    public interface OnInvalidPathListener {
        void onPathError(JcAudio jcAudio);
    }
}
