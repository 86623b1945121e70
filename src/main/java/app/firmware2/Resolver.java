package app.firmware2;

import android.net.Uri;

import ze.q_2;

/**
 * Resolves from a Uri alone and, unlike UrlResolver, declares no checked exception.
 */
public interface Resolver {
    q_2 resolve(Uri uri);
}
