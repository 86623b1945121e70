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

    // resolve under the name the recorded MIDI song's save imports the file by; it reports the progress
    @SuppressWarnings("unchecked")
    default Observable<Double> importFile(Uri uri) {
        return resolve(uri);
    }
}
