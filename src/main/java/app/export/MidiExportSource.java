package app.export;

import ze.b_2;

/**
 * Supplies the b_2 used for export; unlike ExportFactory, it takes no song id.
 */
public interface MidiExportSource {
    b_2 provide();
}
