// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter engine is not served).
// Here a message is the call itself, not its encoded bytes: the host that carries the channels (a
// Flutter front end, or a test) implements these two members.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Hands a call to the other side of the named channel; its answer goes to the result, when given. */
    void send(String channel, MethodCall call, MethodChannel.Result result);

    /** Sets the handler of the calls that the other side sends on the named channel (null clears it). */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
