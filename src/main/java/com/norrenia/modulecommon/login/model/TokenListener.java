/*
 * Callback through which a token string is handed to a listener.
 */
package com.norrenia.modulecommon.login.model;

public interface TokenListener {

    void onToken(String token);
}
