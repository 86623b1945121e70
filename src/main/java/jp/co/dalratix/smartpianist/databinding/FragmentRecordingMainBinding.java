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
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

/**
 * Base binding for the recording screen. The portrait and landscape bindings both fill these
 * fields from the same slot layout.
 */
public abstract class FragmentRecordingMainBinding extends ViewDataBinding {
  /**
   * Always 0. It is assigned in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final SegmentedControlButton btnOneTrack;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SegmentedControlButton layoutLeftMetronome;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View lineChannel;

  @NonNull
  public final Button partActionButton;

  /**
   * This is the included layout's own binding, not a view. Its pending state is folded into the
   * containing binding's state.
   */
  @NonNull
  public final ViewRecordingPartChannelBinding partChannel;

  @NonNull
  public final UIImageView partPlayer;

  @NonNull
  public final EditText partTextName;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView textKaraoke;

  @NonNull
  public final LinearLayout vLayoutSettings;

  static {
    DEFAULT_VALUE = 0;
  }

    /**
     * Arguments are matched by position. A subclass passes bindings slots in exactly this order,
     * so reordering two parameters of the same type compiles but binds the wrong views.
     */
    public FragmentRecordingMainBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SegmentedControlButton btnOneTrack, RelativeLayout containerHeader,
        FrameLayout frameContainer, FrameLayout layoutContent,
        SegmentedControlButton layoutLeftMetronome, LinearLayout linearLayout, View lineChannel,
        Button partActionButton, ViewRecordingPartChannelBinding partChannel,
        UIImageView partPlayer, EditText partTextName, RadioGroup radioGroup, View separatorView,
        ImageView textKaraoke, LinearLayout vLayoutSettings) {
        // _localFieldCount is the number of observable variables the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOneTrack = btnOneTrack;
        this.containerHeader = containerHeader;
        this.frameContainer = frameContainer;
        this.layoutLeftMetronome = layoutLeftMetronome;
        this.linearLayout = linearLayout;
        this.lineChannel = lineChannel;
        this.partActionButton = partActionButton;
        this.partChannel = partChannel;
        this.partPlayer = partPlayer;
        this.partTextName = partTextName;
        this.radioGroup = radioGroup;
        this.separatorView = separatorView;
        this.textKaraoke = textKaraoke;
        this.vLayoutSettings = vLayoutSettings;
    }
}
