package com.pelmerio.betaplayer;

/**
 * Enumerator created to identify source of the {@link JcAudio}.
 */

public enum Origin {
    /** Audio from URL **/
    URL,

    /** Raw Files (application resource) **/
    RAW,

    /** Assets Files **/
    ASSETS,

    /** File saved in the device **/
    FILE_PATH
}
