package app.midi2;

import io.reactivex.Completable;

/**
 * Enable and disable each take their own boolean argument.
 */
public interface InputControl {

    Completable enable(
            boolean value
    );

    Completable disable(
            boolean value
    );

    // The full analysis (disable: with the score's draw data) under the name the song select from
    // the instrument runs it by
    default Completable analyze(boolean value) {
        return disable(value);
    }

}
