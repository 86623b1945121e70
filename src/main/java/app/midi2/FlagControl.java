package app.midi2;

import reactive.Completable;

/**
 * One call sets the flag either way through the enabled argument.
 */
public interface FlagControl {

    Completable setFlag(
            boolean enabled
    );

}
