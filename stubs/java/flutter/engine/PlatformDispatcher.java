// Stand-in for Flutter's engine loader (the engine is not served), under the name that
// FlutterEngineConfig uses: it keeps the engine's native interface and the executor it was given.
package flutter.engine;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public class PlatformDispatcher {
    public final FlutterJNI flutterJNI;
    public final ExecutorService executor;

    public PlatformDispatcher(FlutterJNI flutterJNI, ExecutorService executor) {
        this.flutterJNI = flutterJNI;
        this.executor = executor;
    }
}
