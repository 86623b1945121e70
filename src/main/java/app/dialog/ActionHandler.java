package app.dialog;

import ze.b_2;

/**
 * ChordDetectionArea resolves from this package without an import. With one abstract method, this
 * can be implemented by a lambda.
 */
public interface ActionHandler {
    b_2 handle(ChordDetectionArea chordDetectionArea);
}
