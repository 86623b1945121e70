// Stand-in for Flutter's io.flutter.embedding.engine.FlutterJNI, the engine's native interface (the
// engine is not served). The project only makes one through its factory and hands it to the loader.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public static class Factory {
        public FlutterJNI provideFlutterJNI() {
            return new FlutterJNI();
        }
    }
}
