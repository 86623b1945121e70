/*
 * Runs one process over an input source and a sender, returning a raw Single.
 */
package app.bridge;

import io.reactivex.Single;

public interface ExecutorB {

    Single process(
            InputSource paramSource,
            MessageSender sender
    );

}
