package app.bridge;

import reactive.Single2;

/**
 * Same input and sender shape as ExecutorA, but reached through process.
 */
public interface ExecutorB {

    Single2 process(
            InputSource paramSource,
            MessageSender sender
    );

}
