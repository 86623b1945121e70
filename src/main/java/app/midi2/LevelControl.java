/*
 * Sets a float level with an immediate flag; getDefault also returns a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface LevelControl {

    Completable setLevel(
            float level,
            boolean immediate
    );

    Completable getDefault();

}
