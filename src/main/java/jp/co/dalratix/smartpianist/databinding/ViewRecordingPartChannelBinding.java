/*
 * Exposes a recording part and channel panel as public final fields: sixteen nested
 * RecordingChannelCollectionViewCellBinding objects named Ch1 to Ch16, plus part status and
 * channel buttons, auto-sizing labels and icons. The constructor only copies its 33 view arguments
 * into the 33 fields. Because the cell arguments arrive in name order and the part arguments are
 * numbered by position rather than by role, that mapping is where edits most easily go wrong.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton;

public abstract class ViewRecordingPartChannelBinding extends ViewDataBinding {
  /**
   * Filled from the rootLayout parameter, the first argument after the three base arguments. No
   * field is called rootLayout.
   */
  @NonNull
  public final LinearLayout chStatusCollectionView;

  /**
   * Each cell field holds a binding, not a View. Reach the cell's views through its own fields,
   * and its root through getRoot().
   */
  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh1;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh2;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh3;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh4;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh5;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh6;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh7;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh8;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh9;

  /**
   * Receives channelCell2Binding, the second cell argument, not the tenth.
   */
  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh10;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh11;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh12;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh13;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh14;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh15;

  @NonNull
  public final jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding recordingChannelCollectionViewCellCh16;

  /**
   * Status buttons come from partButton1 to partButton4, in the order style, left, main, layer.
   */
  @NonNull
  public final RecordingPartChButton stylePartStatusButton;

  @NonNull
  public final RecordingPartChButton leftPartStatusButton;

  /**
   * Title labels come from partName1 to partName4, in the order style, left, main, layer.
   * partName5 goes to stylePartChLabel instead.
   */
  @NonNull
  public final AutoTextSizeTextView stylePartTitleLabel;

  /**
   * The icon fields keep their parameter names. Each icon is passed right after a label: partIcon1
   * after partName1, partIcon2 after partName2, partIcon3 after partName3, and partIcon4 after
   * partName5.
   */
  @NonNull
  public final ImageView partIcon1;

  @NonNull
  public final RecordingPartChButton mainPartStatusButton;

  @NonNull
  public final RecordingPartChButton layerPartStatusButton;

  @NonNull
  public final AutoTextSizeTextView leftPartTitleLabel;

  @NonNull
  public final ImageView partIcon2;

  /**
   * Channel buttons come from partButton5 to partButton7, in the order left, main, layer. There is
   * no style channel button field.
   */
  @NonNull
  public final RecordingPartChButton leftPartChButton;

  @NonNull
  public final RecordingPartChButton mainPartChButton;

  @NonNull
  public final AutoTextSizeTextView mainPartTitleLabel;

  @NonNull
  public final ImageView partIcon3;

  @NonNull
  public final AutoTextSizeTextView layerPartTitleLabel;

  @NonNull
  public final RecordingPartChButton layerPartChButton;

  @NonNull
  public final AutoTextSizeTextView stylePartChLabel;

  @NonNull
  public final ImageView partIcon4;

  /**
   * Takes 33 view arguments after the base three: 1 root layout, 16 cell bindings, 7 part buttons,
   * 5 labels and 4 icons. Within each type the arguments are interchangeable to the compiler, so a
   * swap compiles and binds the wrong view.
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
    super(_bindingComponent, _root, _localFieldCount);
    this.chStatusCollectionView = rootLayout;
    // The Impl hands the sixteen cells over in the order of the fields' names (Ch1, Ch10 to Ch16,
    // Ch2 to Ch9), as the data-binding compiler sorts them.
    this.recordingChannelCollectionViewCellCh1 = channelCell1Binding;
    this.recordingChannelCollectionViewCellCh10 = channelCell2Binding;
    this.recordingChannelCollectionViewCellCh11 = channelCell3Binding;
    this.recordingChannelCollectionViewCellCh12 = channelCell4Binding;
    this.recordingChannelCollectionViewCellCh13 = channelCell5Binding;
    this.recordingChannelCollectionViewCellCh14 = channelCell6Binding;
    this.recordingChannelCollectionViewCellCh15 = channelCell7Binding;
    this.recordingChannelCollectionViewCellCh16 = channelCell8Binding;
    // A caller holding cells in channel order 1 to 16 must pass channel 2 as the ninth cell
    // argument and channel 10 as the second. The Ch field names, not the parameter numbers, give
    // the channel.
    this.recordingChannelCollectionViewCellCh2 = channelCell9Binding;
    this.recordingChannelCollectionViewCellCh3 = channelCell10Binding;
    this.recordingChannelCollectionViewCellCh4 = channelCell11Binding;
    this.recordingChannelCollectionViewCellCh5 = channelCell12Binding;
    this.recordingChannelCollectionViewCellCh6 = channelCell13Binding;
    this.recordingChannelCollectionViewCellCh7 = channelCell14Binding;
    this.recordingChannelCollectionViewCellCh8 = channelCell15Binding;
    this.recordingChannelCollectionViewCellCh9 = channelCell16Binding;
    this.stylePartStatusButton = partButton1;
    this.leftPartStatusButton = partButton2;
    this.stylePartTitleLabel = partName1;
    this.partIcon1 = partIcon1;
    this.mainPartStatusButton = partButton3;
    this.layerPartStatusButton = partButton4;
    this.leftPartTitleLabel = partName2;
    this.partIcon2 = partIcon2;
    this.leftPartChButton = partButton5;
    this.mainPartChButton = partButton6;
    this.mainPartTitleLabel = partName3;
    this.partIcon3 = partIcon3;
    // partName4 is the layer title, and partName5 below is stylePartChLabel. The two style labels,
    // partName1 and partName5, therefore sit far apart in the argument list.
    this.layerPartTitleLabel = partName4;
    this.layerPartChButton = partButton7;
    this.stylePartChLabel = partName5;
    // partIcon4 follows partName5 rather than partName4, so the icon numbers do not line up with
    // the label numbers.
    this.partIcon4 = partIcon4;
  }
}
