/*
 * Unchecked IllegalStateException subtype whose message embeds the URL judged not valid.
 */
package com.pelmerio.betaplayer.JcPlayerExceptions;

public class AudioUrlInvalidException extends IllegalStateException{

    public AudioUrlInvalidException(String url){
        super("The url does not appear valid: "+url);
    }
}
