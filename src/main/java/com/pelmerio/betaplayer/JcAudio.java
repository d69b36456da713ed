/*
 * Holds one track's title, path and origin, fixed at construction and read back through the
 * getters. createFromURL checks its url before it builds a URL track, while the constructor itself
 * checks nothing.
 */
package com.pelmerio.betaplayer;

import android.util.Patterns;

import com.pelmerio.betaplayer.JcPlayerExceptions.AudioUrlInvalidException;

/**
 * One track of the player: a display title, the path it plays from and the {@link Origin} that
 * tells how that path is read.
 */
public class JcAudio {

    private final String title;
    private final String path;
    private final Origin origin;

    /**
     * @param path a url, a raw resource id as text, an asset's name or a file on the device,
     *             as the origin says.
     */
    public JcAudio(String title, String path, Origin origin) {
        this.title = title;
        this.path = path;
        this.origin = origin;
    }

    /**
     * Makes a track streamed from a url.
     * @throws AudioUrlInvalidException when the url is not a valid web url.
     */
    public static JcAudio createFromURL(String title, String url) {
        // Null is tested first so the matcher never gets it. matches() needs the whole url, not
        // just a part of it, to fit the WEB_URL pattern.
        if (url == null || !Patterns.WEB_URL.matcher(url).matches()) {
            throw new AudioUrlInvalidException(url);
        }
        return new JcAudio(title, url, Origin.URL);
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public Origin getOrigin() {
        return origin;
    }
}
