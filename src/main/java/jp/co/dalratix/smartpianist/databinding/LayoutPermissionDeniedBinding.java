/*
 * Holds the views of the permission-denied layout as final public fields: two buttons and two text
 * views. The constructor sets them once and they stay fixed for the life of the binding. A
 * subclass finds the views in the inflated tree and drives rebinding through the ViewDataBinding
 * base.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPermissionDeniedBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  public LayoutPermissionDeniedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, TextView textView15, TextView titleText, TextView messageText,
      Button secondaryButton, TextView messageText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText2;
  }
}
