/*
 * An abstract Android FrameLayout whose subclasses implement layoutMutators, which receives a
 * Flutter mutators stack together with left, top, width and height values.
 */
package app.flutter;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.mutatorsstack.FlutterMutatorsStack;

public abstract class MutatorFrameLayout extends FrameLayout {
  public abstract void layoutMutators(FlutterMutatorsStack mutatorsStack, int left, int top, int width, int height);

  protected MutatorFrameLayout(Context context) {
    super(context);
  }
}
