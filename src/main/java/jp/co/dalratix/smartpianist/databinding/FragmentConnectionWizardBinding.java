/*
 * Gives the connection wizard screen typed access to its views: an image, a list, two scroll
 * areas, three texts and four buttons. A concrete subclass hands each view to the constructor
 * once, and the final fields keep those references for the binding's life. Callers get an instance
 * either that way or by calling bind() on a view already inflated from the wizard layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConnectionWizardBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final Button to1Button;

  @NonNull
  public final Button to2Button;

  @NonNull
  public final Button to3Button;

  static {
    DEFAULT_INDEX = 0;
  }

  public FragmentConnectionWizardBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, Button button, ScrollView scrollView, RecyclerView recyclerView,
      TextView headerText, TextView bodyText, TextView statusText, ScrollView contentScrollView,
      Button primaryButton, Button secondaryButton, Button tertiaryButton) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.button = button;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.statusText = statusText;
    this.contentScrollView = contentScrollView;
    // The last three constructor arguments land in to1Button, to2Button and to3Button in that
    // order, so argument position alone decides which field holds which button.
    this.to1Button = primaryButton;
    this.to2Button = secondaryButton;
    this.to3Button = tertiaryButton;
  }

  public static FragmentConnectionWizardBinding bind(@NonNull View view) {
    // Delegates to the default data-binding component with the wizard layout id, and the cast to
    // this type requires the view to come from that layout.
    return (FragmentConnectionWizardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_connection_wizard);
  }
}
