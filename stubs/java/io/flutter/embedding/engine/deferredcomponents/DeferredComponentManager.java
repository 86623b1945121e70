// Stand-in for Flutter's deferred-component manager (the engine is not served); nothing calls into it.
package io.flutter.embedding.engine.deferredcomponents;

public interface DeferredComponentManager {
}
