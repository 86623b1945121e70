/*
 * Holds the views of the phone song-main layout: a left and right panel split by a divider, a
 * list, an overlay and the analysis progress panel, all under a root LinearLayout. A subclass
 * supplies them, and bind wraps an inflated root of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSongMainPhoneBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout rightPanel;

  /** The panel of the song analysis progress, shown while a song is analysed. */
  @NonNull
  public final FrameLayout analyzeProgressView;

  /**
   * The subclass passes views in this order, and every field is final and assigned exactly once.
   */
  public FragmentSongMainPhoneBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, View overlayView, RecyclerView recyclerView,
      FrameLayout leftPanel, View dividerView, FrameLayout rightPanel, FrameLayout analyzeProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.overlayView = overlayView;
    this.recyclerView = recyclerView;
    this.leftPanel = leftPanel;
    this.dividerView = dividerView;
    this.rightPanel = rightPanel;
    this.analyzeProgressView = analyzeProgressView;
  }

  /**
   * Looks up the binding for this layout id with the default component.
   */
  public static FragmentSongMainPhoneBaseBinding bind(@NonNull View view) {
    return (FragmentSongMainPhoneBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_phone_base);
  }
}
