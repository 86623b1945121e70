/*
 * Abstract binding extended by FragmentPianoMainBindingImpl and FragmentPianoMainBindingLandImpl.
 * Each passes twenty-six view arguments to one constructor, which stores them by position into
 * fields whose names differ from the parameter names. For example, bottomBar becomes overlayView.
 * Four Button fields are marked Nullable because FragmentPianoMainBindingImpl passes null for
 * them, while FragmentPianoMainBindingLandImpl passes views. bind casts whatever
 * ViewDataBinding.bind returns for an existing view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPianoMainBinding extends ViewDataBinding {
  public static final int defaultIndex;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final View maskingView;

  @NonNull
  public final ImageView reverbLeftArrowButton;

  @NonNull
  public final ImageView gradationTopImageView;

  @NonNull
  public final View menuSlideShadow;

  @NonNull
  public final View carouselLayout;

  @NonNull
  public final View menuSlideView2;

  @NonNull
  public final ImageView gradationEntireImageView;

  /**
   * Null when FragmentPianoMainBindingImpl builds the binding, since it passes null for this
   * argument; check before use. The same holds for reverbRightLabelButton, pianoLeftLabelButton
   * and pianoRightLabelButton.
   */
  @Nullable
  public final Button reverbLeftLabelButton;

  @NonNull
  public final ImageView reverbImageView1;

  @Nullable
  public final Button reverbRightLabelButton;

  @NonNull
  public final ImageView reverbRightArrowButton;

  @NonNull
  public final ImageView reverbImageView2;

  @NonNull
  public final View settingsSlideShadow;

  @NonNull
  public final ImageView pianoRightArrowButton;

  /**
   * Filled from the settingsSlideViewButton argument, which can be null.
   */
  @Nullable
  public final Button pianoLeftLabelButton;

  @NonNull
  public final ImageView pianoImageView1;

  @Nullable
  public final Button pianoRightLabelButton;

  @NonNull
  public final ImageView pianoImageView2;

  @NonNull
  public final ImageView pianoLeftArrowButton;

  @NonNull
  public final TextView pianoVoiceNameLabel;

  static {
     defaultIndex = 0;
   }

   /**
    * Filled from the first view argument, bottomBar.
    */
   @NonNull
   public final FrameLayout overlayView;

   @NonNull
   public final View gradationView;

   @NonNull
   public final TextView reverbNameLabel;

   /**
    * Fields are set by position, not by name, so trace a view through the assignment lines below.
    * For example, volumeLabel ends up in pianoVoiceNameLabel, and helpActionBarButton in
    * reverbLeftArrowButton. Subclasses must pass views in this parameter order; many share
    * ImageView or View types, so a swap would compile.
    */
   public FragmentPianoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
    FrameLayout bottomBar, FrameLayout contentLayout, TextView deviceOffMessage, View dividerTop,
    View footerDivider, TextView footerForegroundDivider, ImageView helpActionBarButton,
    TextView helpLabel, ImageView logoImage, View menuSlideShadow,
    View menuSlideView1, View menuSlideView2, ImageView playIcon, Button playIconButton,
    ImageView recordIcon, Button recordIconButton, ImageView settingsActionBarButton,
    ImageView settingsIcon, View settingsSlideShadow, ImageView settingsSlideView,
    Button settingsSlideViewButton, ImageView tempoIcon, Button tempoIconButton,
    ImageView volumeIcon, ImageView volumeIconButton, TextView volumeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = bottomBar;
    this.gradationView = footerDivider;
    this.reverbNameLabel = footerForegroundDivider;
    this.backgroundView = contentLayout;
    this.maskingView = dividerTop;
    this.reverbLeftArrowButton = helpActionBarButton;
    this.gradationTopImageView = logoImage;
    this.menuSlideShadow = menuSlideShadow;
    this.carouselLayout = menuSlideView1;
    this.menuSlideView2 = menuSlideView2;
    this.gradationEntireImageView = playIcon;
    this.reverbLeftLabelButton = playIconButton;
    this.reverbImageView1 = recordIcon;
    this.reverbRightLabelButton = recordIconButton;
    this.reverbRightArrowButton = settingsActionBarButton;
    this.reverbImageView2 = settingsIcon;
    this.settingsSlideShadow = settingsSlideShadow;
    this.pianoRightArrowButton = settingsSlideView;
    this.pianoLeftLabelButton = settingsSlideViewButton;
    this.pianoImageView1 = tempoIcon;
    this.pianoRightLabelButton = tempoIconButton;
    this.pianoImageView2 = volumeIcon;
    this.pianoLeftArrowButton = volumeIconButton;
    this.pianoVoiceNameLabel = volumeLabel;
  }

  /**
   * The cast throws ClassCastException if the binding found for the view is not a
   * FragmentPianoMainBinding.
   */
  public static FragmentPianoMainBinding bind(@NonNull View view) {
    return (FragmentPianoMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_main);
  }
}
