// Stand-in for Flutter's engine loader (the engine is not served): it keeps the engine's native
// interface and the executor it was given.
package io.flutter.embedding.engine.loader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public class FlutterLoader {
    public final FlutterJNI flutterJNI;
    public final ExecutorService executor;

    public FlutterLoader(FlutterJNI flutterJNI, ExecutorService executor) {
        this.flutterJNI = flutterJNI;
        this.executor = executor;
    }
}
