package app.bridge;

import reactive.Single2;

/**
 * Takes an input source and a sender; the result arrives as a Single2.
 */
public interface ExecutorA {

    Single2 execute(
            InputSource paramSource,
            MessageSender sender
    );

}
