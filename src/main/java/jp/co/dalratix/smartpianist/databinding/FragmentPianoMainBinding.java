package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the piano main screen, shared by a portrait binding and a landscape binding whose
 * layouts differ.
 */
public abstract class FragmentPianoMainBinding extends ViewDataBinding {
  public static final int defaultIndex;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView helpActionBarButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View menuSlideShadow;

  @NonNull
  public final View menuSlideView1;

  @NonNull
  public final View menuSlideView2;

  @NonNull
  public final ImageView playIcon;

  /**
   * This is null in the portrait binding, so check it before use.
   */
  @Nullable
  public final Button playIconButton;

  @NonNull
  public final ImageView recordIcon;

  /**
   * This is null in the portrait binding, so check it before use.
   */
  @Nullable
  public final Button recordIconButton;

  @NonNull
  public final ImageView settingsActionBarButton;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final View settingsSlideShadow;

  @NonNull
  public final ImageView settingsSlideView;

  /**
   * This is null in the portrait binding, so check it before use.
   */
  @Nullable
  public final Button settingsSlideViewButton;

  @NonNull
  public final ImageView tempoIcon;

  /**
   * This is null in the portrait binding, so check it before use.
   */
  @Nullable
  public final Button tempoIconButton;

  @NonNull
  public final ImageView volumeIcon;

  /**
   * Unlike the other icon button fields, this one is an ImageView and is present in both bindings.
   */
  @NonNull
  public final ImageView volumeIconButton;

  @NonNull
  public final TextView volumeLabel;

  static {
     defaultIndex = 0;
   }

   /**
    * Both subclasses pass 26 views by position in this order. The portrait binding passes null for
    * deviceOffMessage, helpLabel and the four Button parameters. Any reordering must be repeated
    * in both subclasses.
    */
   public FragmentPianoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
    FrameLayout bottomBar, FrameLayout contentLayout, TextView deviceOffMessage, View dividerTop,
    View footerDivider, View footerForegroundDivider, ImageView helpActionBarButton,
    TextView helpLabel, ImageView logoImage, View menuSlideShadow,
    View menuSlideView1, View menuSlideView2, ImageView playIcon, Button playIconButton,
    ImageView recordIcon, Button recordIconButton, ImageView settingsActionBarButton,
    ImageView settingsIcon, View settingsSlideShadow, ImageView settingsSlideView,
    Button settingsSlideViewButton, ImageView tempoIcon, Button tempoIconButton,
    ImageView volumeIcon, ImageView volumeIconButton, TextView volumeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.helpActionBarButton = helpActionBarButton;
    this.logoImage = logoImage;
    this.menuSlideShadow = menuSlideShadow;
    this.menuSlideView1 = menuSlideView1;
    this.menuSlideView2 = menuSlideView2;
    this.playIcon = playIcon;
    this.playIconButton = playIconButton;
    this.recordIcon = recordIcon;
    this.recordIconButton = recordIconButton;
    this.settingsActionBarButton = settingsActionBarButton;
    this.settingsIcon = settingsIcon;
    this.settingsSlideShadow = settingsSlideShadow;
    this.settingsSlideView = settingsSlideView;
    this.settingsSlideViewButton = settingsSlideViewButton;
    this.tempoIcon = tempoIcon;
    this.tempoIconButton = tempoIconButton;
    this.volumeIcon = volumeIcon;
    this.volumeIconButton = volumeIconButton;
    this.volumeLabel = volumeLabel;
  }
}
