/*
 * Maps an Android Uri to a raw, untyped Single result.
 */
package app.firmware2;

import android.net.Uri;

import io.reactivex.Single;

public interface Resolver {
    Single resolve(Uri uri);
}
