/* Stand-in for Android Studio's Instant Run runtime: nothing installs a change, so callers keep their plain path. */
package com.android.tools.ir.runtime;

public interface IncrementalChange {

    Object _access$dispatch(String method, Object... args);
}
