package app.bridge;

import io.reactivex.Single;

/**
 * Takes an input source and a sender; the result arrives as a Single.
 */
public interface ExecutorA {

    Single execute(
            InputSource paramSource,
            MessageSender sender
    );

}
