/*
 * Accepts one android Uri and returns nothing.
 */
package app.usecase3;

import android.net.Uri;

public interface UriConsumer {
    void accept(Uri uri);
}
