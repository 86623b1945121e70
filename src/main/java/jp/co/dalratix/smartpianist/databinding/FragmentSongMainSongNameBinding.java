/*
 * Gives typed access to the song-name layout: a FrameLayout, two FullTextViews, a LinearLayout, an
 * ImageView and an AutoTextSizeTextView. A subclass passes the extracted views to the constructor,
 * which stores each one once in a final field. bind offers the same access for an already-inflated
 * view through the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.FullTextView;

public abstract class FragmentSongMainSongNameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final FullTextView songNameText;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView musicIcon;

    @NonNull
    public final FullTextView artistNameText;

    @NonNull
    public final AutoTextSizeTextView durationText;

    /**
     * Arguments are taken by position. rootLayout goes to contentView, while songNameText,
     * infoContainer, musicIcon, artistNameText and durationText keep their names, so the call
     * order must match.
     */
    public FragmentSongMainSongNameBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout rootLayout, FullTextView songNameText, LinearLayout infoContainer, ImageView musicIcon
    , FullTextView artistNameText, AutoTextSizeTextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = rootLayout;
        this.songNameText = songNameText;
        this.infoContainer = infoContainer;
        this.musicIcon = musicIcon;
        this.artistNameText = artistNameText;
        this.durationText = durationText;
    }

    public static final int DEFAULT_VARIANT = 0;

  public static FragmentSongMainSongNameBinding bind(@NonNull View view) {
    return (FragmentSongMainSongNameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_song_name);
  }
}
