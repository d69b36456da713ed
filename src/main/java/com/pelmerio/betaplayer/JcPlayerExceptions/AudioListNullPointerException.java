/*
 * Unchecked NullPointerException subtype whose fixed message reports an empty or null playlist.
 */
package com.pelmerio.betaplayer.JcPlayerExceptions;

public class AudioListNullPointerException extends NullPointerException {

    public AudioListNullPointerException(){
        super("The playlist is empty or null");
    }
}
