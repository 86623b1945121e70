/*
 * Declares the typed view references that the recording main screen's binding variants fill in,
 * plus a static bind helper for a view that is already inflated. A subclass resolves the views and
 * passes them to the constructor, which stores each one in a final field. The fields are never
 * reassigned, so they refer to the same views for the binding's whole lifetime. The constructor's
 * parameter order decides which view ends up in which field, so subclasses must pass their
 * arguments in exactly that order.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public abstract class FragmentRecordingMainBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below; nothing in this class reads it.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final SegmentedControlButton newRecButton;

  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SegmentedControlButton relativeRoot;

  @NonNull
  public final LinearLayout selectionView;

  @NonNull
  public final View lineChannel;

  @NonNull
  public final jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton recButton;

  /**
   * Holds the binding object of an included layout rather than a plain view, so it has its own
   * fields and pending-binding state.
   */
  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.ViewRecordingPartChannelBinding partChannelView;

  @NonNull
  public final UIImageView iconImage;

  @NonNull
  public final EditText recFileNameTextField;

  @NonNull
  public final RadioGroup recFormatSegmentCtrl;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView textKaraoke;

  @NonNull
  public final LinearLayout vLayoutSettings;

  static {
    DEFAULT_VALUE = 0;
  }

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Parameter names do not match field names: each argument goes to the field it is assigned to
     * below. For example, btnOneTrack is stored in newRecButton, containerHeader in divider, and
     * layoutContent in contentLayout.
     */
    public FragmentRecordingMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SegmentedControlButton btnOneTrack, RelativeLayout containerHeader,
        FrameLayout frameContainer, FrameLayout layoutContent,
        SegmentedControlButton layoutLeftMetronome, LinearLayout linearLayout, View lineChannel,
        jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton partActionButton, ViewRecordingPartChannelBinding partChannel,
        UIImageView partPlayer, EditText partTextName, RadioGroup radioGroup, View separatorView,
        ImageView textKaraoke, LinearLayout vLayoutSettings) {
        // The base class must be initialised with the local field count before any of the final
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = layoutContent;
        this.newRecButton = btnOneTrack;
        this.divider = containerHeader;
        this.frameContainer = frameContainer;
        this.relativeRoot = layoutLeftMetronome;
        this.selectionView = linearLayout;
        this.lineChannel = lineChannel;
        this.recButton = partActionButton;
        this.partChannelView = partChannel;
        this.iconImage = partPlayer;
        this.recFileNameTextField = partTextName;
        this.recFormatSegmentCtrl = radioGroup;
        this.separatorView = separatorView;
        this.textKaraoke = textKaraoke;
        this.vLayoutSettings = vLayoutSettings;
    }

  /**
   * Looks up or creates the binding for view against the fragment_recording_main layout, using the
   * default component. The cast assumes the view was inflated from that layout.
   */
  public static FragmentRecordingMainBinding bind(@NonNull View view) {
    return (FragmentRecordingMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_recording_main);
  }
}
