/*
 * Gives the lyric fragment typed access to its list, its collection view and nonLyricLabel, each
 * set once by the constructor. It also offers a bind helper that attaches to an already inflated
 * view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLyricBinding extends ViewDataBinding {
  @NonNull
  public final ListView lyricListView;

  @NonNull
  public final View midiCollectionView;

  @NonNull
  public final TextView nonLyricLabel;

  protected FragmentLyricBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView lyricListView, View midiCollectionView, TextView nonLyricLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyricListView = lyricListView;
    this.midiCollectionView = midiCollectionView;
    this.nonLyricLabel = nonLyricLabel;
  }

  /**
   * Looks the binding up with the default component and the fragment_lyric layout id, then casts
   * the result to this class.
   */
  public static FragmentLyricBinding bind(@NonNull View view) {
    return (FragmentLyricBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_lyric);
  }
}
