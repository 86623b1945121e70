package app.export;

import io.reactivex.Completable;

/**
 * Supplies the Completable used for export; unlike ExportFactory, it takes no song id.
 */
public interface MidiExportSource {
    Completable provide();
}
