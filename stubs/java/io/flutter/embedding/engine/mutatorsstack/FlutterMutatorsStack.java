// Stand-in for Flutter's FlutterMutatorsStack (the transforms and clips that the engine applies to a
// platform view). Without the engine no view is composed, so the stack holds nothing.
package io.flutter.embedding.engine.mutatorsstack;

public class FlutterMutatorsStack {
}
