/*
 * Holds typed references to the views of the fragment_voice_main layout, so callers reach them
 * through fields instead of looking them up by id. A concrete subclass maps the layout and passes
 * each view to the constructor, which stores it once in a final field; nothing here changes those
 * fields afterwards. The static bind method hands an existing view to the data binding library
 * with the default component and this layout id, and the library builds whichever subclass fits
 * that view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CircleImageButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ColorRoundCornerToggleButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SplitPointView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public abstract class FragmentVoiceMainBinding
extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	@NonNull
	public final View divider;
	/**
	 * May be null: FragmentVoiceMainBindingLandImpl passes null here because its layout has no
	 * such frame.
	 */
	@Nullable
	public final FrameLayout animationFramelayout;
	@NonNull
	public final CircleImageButton instImageButtonLayer;
	@NonNull
	public final CircleImageButton instImageButtonLeft;
	@NonNull
	public final AutoTextSizeTextView titleText;
	@NonNull
	public final AutoTextSizeTextView subtitleText;
	@NonNull
	public final AutoTextSizeTextView valueText;
	@NonNull
	public final ColorRoundCornerToggleButton instOnOffButtonMain;
	@NonNull
	public final ColorRoundCornerToggleButton instOnOffButtonLayer;
	@NonNull
	public final ColorRoundCornerToggleButton instOnOffButtonLeft;
	@NonNull
	public final UIImageView mainSelectImageView;
	@NonNull
	public final View separator;
	@NonNull
	public final SplitPointView splitPointView;

	/**
	 * Parameter names differ from field names, so only the order matters: the first toggle becomes
	 * instOnOffButtonMain and the first circle button becomes instImageButtonLayer. Swapping two
	 * arguments of the same type still compiles but wires the wrong view.
	 */
	public FragmentVoiceMainBinding(Object bindingComponent, View root, int localFieldCount
	, FrameLayout frameContainer
	, View divider
	, CircleImageButton firstCircleButton
	, CircleImageButton secondCircleButton
	, AutoTextSizeTextView titleText
	, AutoTextSizeTextView subtitleText
	, AutoTextSizeTextView valueText
	, ColorRoundCornerToggleButton firstToggle
	, ColorRoundCornerToggleButton secondToggle
	, ColorRoundCornerToggleButton thirdToggle
	, UIImageView iconImage
	, View separator
	, SplitPointView splitPoint
	) {
		super(bindingComponent, root, localFieldCount);
		this.animationFramelayout = frameContainer;
		this.divider = divider;
		this.instImageButtonLayer = firstCircleButton;
		this.instImageButtonLeft = secondCircleButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.instOnOffButtonMain = firstToggle;
		this.instOnOffButtonLayer = secondToggle;
		this.instOnOffButtonLeft = thirdToggle;
		this.mainSelectImageView = iconImage;
		this.separator = separator;
		this.splitPointView = splitPoint;
	}

  /**
   * The result is cast to this abstract type because the library, not the caller, chooses which
   * concrete subclass to build for the view.
   */
  public static FragmentVoiceMainBinding bind(@NonNull View view) {
    return (FragmentVoiceMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_voice_main);
  }
}
