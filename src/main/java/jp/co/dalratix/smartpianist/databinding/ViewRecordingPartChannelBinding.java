package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton;

/**
 * Holds the recording part/channel view: sixteen channel cells as nested bindings, plus seven part
 * buttons, five part names and four part icons.
 */
public abstract class ViewRecordingPartChannelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Each channel cell field holds a binding object of its own type rather than a view, so the
   * cell's views are reached through that binding.
   */
  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell1Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell2Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell3Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell4Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell5Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell6Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell7Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell8Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell9Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell10Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell11Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell12Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell13Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell14Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell15Binding;

  @NonNull
  public final RecordingChannelCollectionViewCellBinding channelCell16Binding;

  /**
   * Buttons, names and icons are not paired one to one (7 buttons, 5 names, 4 icons). Index
   * numbers across the three groups need not refer to the same part.
   */
  @NonNull
  public final RecordingPartChButton partButton1;

  @NonNull
  public final RecordingPartChButton partButton2;

  @NonNull
  public final AutoTextSizeTextView partName1;

  @NonNull
  public final ImageView partIcon1;

  @NonNull
  public final RecordingPartChButton partButton3;

  @NonNull
  public final RecordingPartChButton partButton4;

  @NonNull
  public final AutoTextSizeTextView partName2;

  @NonNull
  public final ImageView partIcon2;

  @NonNull
  public final RecordingPartChButton partButton5;

  @NonNull
  public final RecordingPartChButton partButton6;

  @NonNull
  public final AutoTextSizeTextView partName3;

  @NonNull
  public final ImageView partIcon3;

  @NonNull
  public final AutoTextSizeTextView partName4;

  @NonNull
  public final RecordingPartChButton partButton7;

  @NonNull
  public final AutoTextSizeTextView partName5;

  @NonNull
  public final ImageView partIcon4;

  /**
   * Arguments must come in the declared order. Sixteen cell bindings share one type, and so do the
   * buttons, names and icons, so a swapped pair still compiles but silently wires the wrong cell
   * or control.
   */
  public ViewRecordingPartChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout,
      RecordingChannelCollectionViewCellBinding channelCell1Binding,
      RecordingChannelCollectionViewCellBinding channelCell2Binding,
      RecordingChannelCollectionViewCellBinding channelCell3Binding,
      RecordingChannelCollectionViewCellBinding channelCell4Binding,
      RecordingChannelCollectionViewCellBinding channelCell5Binding,
      RecordingChannelCollectionViewCellBinding channelCell6Binding,
      RecordingChannelCollectionViewCellBinding channelCell7Binding,
      RecordingChannelCollectionViewCellBinding channelCell8Binding,
      RecordingChannelCollectionViewCellBinding channelCell9Binding,
      RecordingChannelCollectionViewCellBinding channelCell10Binding,
      RecordingChannelCollectionViewCellBinding channelCell11Binding,
      RecordingChannelCollectionViewCellBinding channelCell12Binding,
      RecordingChannelCollectionViewCellBinding channelCell13Binding,
      RecordingChannelCollectionViewCellBinding channelCell14Binding,
      RecordingChannelCollectionViewCellBinding channelCell15Binding,
      RecordingChannelCollectionViewCellBinding channelCell16Binding,
      RecordingPartChButton partButton1, RecordingPartChButton partButton2,
      AutoTextSizeTextView partName1, ImageView partIcon1, RecordingPartChButton partButton3,
      RecordingPartChButton partButton4, AutoTextSizeTextView partName2, ImageView partIcon2,
      RecordingPartChButton partButton5, RecordingPartChButton partButton6,
      AutoTextSizeTextView partName3, ImageView partIcon3, AutoTextSizeTextView partName4,
      RecordingPartChButton partButton7, AutoTextSizeTextView partName5, ImageView partIcon4) {
    // _localFieldCount is passed straight to the base class. This class keeps no count of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.channelCell1Binding = channelCell1Binding;
    this.channelCell2Binding = channelCell2Binding;
    this.channelCell3Binding = channelCell3Binding;
    this.channelCell4Binding = channelCell4Binding;
    this.channelCell5Binding = channelCell5Binding;
    this.channelCell6Binding = channelCell6Binding;
    this.channelCell7Binding = channelCell7Binding;
    this.channelCell8Binding = channelCell8Binding;
    this.channelCell9Binding = channelCell9Binding;
    this.channelCell10Binding = channelCell10Binding;
    this.channelCell11Binding = channelCell11Binding;
    this.channelCell12Binding = channelCell12Binding;
    this.channelCell13Binding = channelCell13Binding;
    this.channelCell14Binding = channelCell14Binding;
    this.channelCell15Binding = channelCell15Binding;
    this.channelCell16Binding = channelCell16Binding;
    // Part fields are assigned in declaration order, which interleaves buttons, names and icons
    // instead of grouping them by kind.
    this.partButton1 = partButton1;
    this.partButton2 = partButton2;
    this.partName1 = partName1;
    this.partIcon1 = partIcon1;
    this.partButton3 = partButton3;
    this.partButton4 = partButton4;
    this.partName2 = partName2;
    this.partIcon2 = partIcon2;
    this.partButton5 = partButton5;
    this.partButton6 = partButton6;
    this.partName3 = partName3;
    this.partIcon3 = partIcon3;
    this.partName4 = partName4;
    this.partButton7 = partButton7;
    this.partName5 = partName5;
    this.partIcon4 = partIcon4;
  }
}
