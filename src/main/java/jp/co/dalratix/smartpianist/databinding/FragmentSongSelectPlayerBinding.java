/*
 * Holds typed, final references to the six views of the song-select player layout: four image
 * views and two text views. A subclass locates the views and passes them in through the protected
 * constructor, and the static bind attaches a binding to a view already inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSongSelectPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores each located view by position. The first three arguments go straight to
   * ViewDataBinding, where a local field count of zero means no observable fields are watched.
   */
  protected FragmentSongSelectPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Binds through the default component and casts the result, so the binding found for
   * fragment_song_select_player must be of this type.
   */
  public static FragmentSongSelectPlayerBinding bind(@NonNull View view) {
    return (FragmentSongSelectPlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_select_player);
  }
}
