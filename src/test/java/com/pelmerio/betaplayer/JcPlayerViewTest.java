/*
 * Checks the player's input rules. Each test gets a fresh view built on the Robolectric
 * application with no attributes.
 */
package com.pelmerio.betaplayer;

import com.pelmerio.betaplayer.JcPlayerExceptions.AudioListNullPointerException;
import com.pelmerio.betaplayer.JcPlayerExceptions.AudioUrlInvalidException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** The player's checks on its playlist and on its tracks' paths. */
@RunWith(RobolectricTestRunner.class)
public class JcPlayerViewTest {

    private final JcPlayerView player = new JcPlayerView(RuntimeEnvironment.getApplication(), null);

    @Test
    public void initPlaylistRefusesNullAndEmptyLists() {
        assertThrows(AudioListNullPointerException.class, () -> player.initPlaylist(null));
        assertThrows(AudioListNullPointerException.class, () -> player.initPlaylist(new ArrayList<>()));
    }

    @Test
    public void createFromURLRefusesAnInvalidUrl() {
        // matches() needs the whole string to fit the web url pattern, and this one, with its
        // space, does not.
        assertThrows(AudioUrlInvalidException.class, () -> JcAudio.createFromURL("Ani", "ia801907 Ani.mp3"));
    }

    @Test
    public void rawTrackWhoseIdNamesNoRawResourceIsReported() {
        List<JcAudio> reported = new ArrayList<>();
        player.registerInvalidPathListener(reported::add);
        // "0" parses as an int but names no raw resource, so openRaw throws
        // AudioRawInvalidException, which playAudio catches and reports.
        JcAudio raw = new JcAudio("Raw", "0", Origin.RAW);
        player.initPlaylist(Collections.singletonList(raw));
        player.playAudio(raw);
        // The report is synchronous, made inside playAudio before prepareAsync is reached, so no
        // looper idle is needed before this check.
        assertEquals(Collections.singletonList(raw), reported);
    }
}
