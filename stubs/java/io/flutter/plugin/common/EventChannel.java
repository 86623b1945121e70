// Stand-in for Flutter's io.flutter.plugin.common.EventChannel: a stream of events over a
// BinaryMessenger. The other side starts and stops the stream with the calls "listen" and "cancel";
// each event goes back to it as an "event" call.
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, (call, result) -> {
            switch (call.method) {
                case "listen":
                    handler.onListen(call.arguments, event -> messenger.send(name, new MethodCall("event", event), null));
                    result.success(null);
                    break;
                case "cancel":
                    handler.onCancel(call.arguments);
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
