// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine (the engine is not served). It runs
// no Dart: the front end that runs on it is whoever implements BinaryMessenger (a Flutter front end,
// or a test) and is handed in here; the host keeps the engine in FlutterEngineCache for the activity.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final DartExecutor dartExecutor;

    public FlutterEngine(BinaryMessenger frontEnd) {
        this.dartExecutor = new DartExecutor(frontEnd);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
