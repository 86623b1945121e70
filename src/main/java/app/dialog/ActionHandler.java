/*
 * Handles a PDF location, signalling completion or failure through a Completable.
 */
package app.dialog;

import io.reactivex.Completable;

public interface ActionHandler {
    Completable handle(PdfLocation chordDetectionArea);
}
