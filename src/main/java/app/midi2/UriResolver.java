package app.midi2;

import android.net.Uri;

import io.reactivex.Observable;

/**
 * Resolving a Uri yields an Observable rather than a single value.
 */
public interface UriResolver {

    Observable<Double> resolve(
            Uri uri
    );

}
