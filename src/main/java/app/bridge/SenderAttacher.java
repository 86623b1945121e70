/*
 * A message sender that can also take in another sender through attachSender.
 */
package app.bridge;

public interface SenderAttacher extends MessageSender {

    void attachSender(
            MessageSender sender
    );

}
