/*
 * Drives MainActivity through Robolectric and checks the layout, the list, the player controls,
 * error reports, interstitial logging, the notification and teardown. Playback runs on
 * ShadowMediaPlayer, whose data source and state the tests read. The helpers idle the main looper
 * after clicks so that preparation and posted broadcasts finish before the checks.
 */
package com.pelmerio.lagunikeardillamp3;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelmerio.betaplayer.JcPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen does, each case from MainActivity's start as the app joins its parts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShadowMediaPlayer media;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private JcPlayerView player;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Every source gets a duration of 1000 ms and no preparation delay, so prepareAsync
        // completes the next time the main looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keeps the shadow of each MediaPlayer as it is created, so media is the most recently
        // made one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media = shadow);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        player = activity.findViewById(R.id.jcplayer);
        list = activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void startShowsPlayerThenPlaylistThenBanner() {
        View banner = activity.findViewById(R.id.admob);
        assertTrue(player.getBottom() <= list.getTop() && list.getBottom() <= banner.getTop());
        assertEquals(94, list.getAdapter().getItemCount());
        assertEquals("Ani", row(0));
        // Row 93 isn't laid out at first, and findViewHolderForAdapterPosition gives null for it
        // until idling has processed the scroll.
        list.scrollToPosition(93);
        shadowOf(getMainLooper()).idle();
        assertEquals("Nilai Sehat", row(93));
        assertEquals("Ani", title());
    }

    @Test
    public void tapOnRowPlaysItsTrack() {
        // Row 2 is on screen after setup, so its holder exists. The idle lets the preparation
        // finish and start the track.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertPlaying(2);
        assertEquals("Aduhai", title());
    }

    @Test
    public void controlsPlayPauseAndStepThroughThePlaylist() {
        // The player is neither playing nor prepared, so play prepares track 0. The second tap
        // pauses it and the third resumes it with start(). Prev at index 0 reaches -1 and does
        // nothing, so track 0 keeps playing.
        click(R.id.btn_play);
        assertPlaying(0);
        click(R.id.btn_play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, media.getState());
        click(R.id.btn_play);
        assertPlaying(0);
        click(R.id.btn_prev);
        assertPlaying(0);
        click(R.id.btn_next);
        assertPlaying(1);
        click(R.id.btn_prev);
        assertPlaying(0);
        // A completion on track 0 steps to track 1, just as next would.
        media.invokeCompletionListener();
        shadowOf(getMainLooper()).idle();
        assertPlaying(1);

        // There is no idle here, so track 93 is still preparing when next is tapped. Next finds no
        // track past 93 and does nothing, and the idle in click then starts 93.
        player.playAudio(player.getMyPlaylist().get(93));
        click(R.id.btn_next);
        assertPlaying(93);
        media.invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, media.getState());
        assertEquals(DataSource.toDataSource(url(93)), media.getDataSource());
    }

    @Test
    public void failingPathIsToastedWithoutCrash() {
        // Makes setDataSource throw for track 1's url, so the catch in playAudio reports it.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url(1)), new IOException("unreachable"));
        click(R.id.btn_next);
        assertEquals(url(1) + " with problems", ShadowToast.getTextOfLatestToast());

        // Track 1 stayed current after its failure, so prev steps to index 0. An error from the
        // media player then reports track 0.
        click(R.id.btn_prev);
        media.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(url(0) + " with problems", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerClickShowsLoadedInterstitialAndRequestsAnother() {
        ShadowLog.clear();
        // The first click is expected to log nothing under TAG. The second, made before the looper
        // runs again, is expected to log one line. The stub marks its next interstitial loaded
        // only when idle runs its posted task, after which the third click adds no line.
        player.performClick();
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
        player.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
        shadowOf(getMainLooper()).idle();
        player.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("TAG").size());
    }

    @Test
    public void leavingPostsNotificationWhoseActionsControlThePlayer() throws Exception {
        // Pausing the activity is expected to post the notification. Nothing is playing yet, so
        // the middle action reads Play.
        controller.pause();
        Notification notification = notifications().get(0);
        assertEquals("Ani", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Play", notification.actions[1].title.toString());

        // The broadcast reaches the view's receiver carrying the play id. Idle runs it and the
        // preparation, and the reposted notification then offers Pause.
        notification.actions[1].actionIntent.send();
        shadowOf(getMainLooper()).idle();
        assertPlaying(0);
        assertEquals("Pause", notifications().get(0).actions[1].title.toString());

        notification.actions[2].actionIntent.send();
        shadowOf(getMainLooper()).idle();
        assertPlaying(1);
        assertEquals("Piano", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void closingReleasesPlayerNotificationAndReceiver() {
        click(R.id.btn_play);
        controller.pause();
        Notification notification = notifications().get(0);
        controller.stop().destroy();
        // END is the shadow's state after release(). The saved intent of the next action must find
        // no registered receiver.
        assertEquals(ShadowMediaPlayer.State.END, media.getState());
        assertTrue(notifications().isEmpty());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(
                shadowOf(notification.actions[2].actionIntent).getSavedIntent()));
    }

    private List<Notification> notifications() {
        ShadowNotificationManager manager = shadowOf(
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        return manager.getAllNotifications();
    }

    private void click(int id) {
        player.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Compares against the path in the player's own playlist, so the check follows whichever list
     * the player was given.
     */
    private void assertPlaying(int position) {
        assertEquals(DataSource.toDataSource(url(position)), media.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
    }

    private String url(int position) {
        return player.getMyPlaylist().get(position).getPath();
    }

    private String row(int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private String title() {
        return ((TextView) player.findViewById(R.id.txt_current_music)).getText().toString();
    }
}
