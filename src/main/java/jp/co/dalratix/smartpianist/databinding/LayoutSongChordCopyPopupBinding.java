/*
 * Holds the chord copy popup binding, whose view field is the containerLayout it receives from a
 * subclass constructor; the ViewDataBinding base keeps the root and the rebind state.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSongChordCopyPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  public LayoutSongChordCopyPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button lyricButton, Button lastButton, LinearLayout containerLayout,
      Button firstButton, Button optionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
