/*
 * Checked exception, so callers must catch or declare it; its message embeds the rejected raw id.
 */
package com.pelmerio.betaplayer.JcPlayerExceptions;

public class AudioRawInvalidException extends Exception{

    public AudioRawInvalidException(String rawId) {
        super("Not a valid raw file id: "+rawId);
    }
}
