// Stand-in for Flutter's deferred-component manager (the engine is not served), under the name that
// FlutterEngineConfig uses; nothing calls into it.
package flutter.platform;

public interface PlatformConfig {
}
