/* Stand-in for Android Studio's Instant Run runtime error. */
package com.android.tools.ir.runtime;

public class InstantReloadException extends Exception {

    public InstantReloadException(String message) {
        super(message);
    }
}
