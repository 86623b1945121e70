/*
 * Gives mixer controllers direct access to the mixer screen's views as public final fields:
 * layouts for the left, right, header and pan rows, a horizontal scroll view, the MixerPartView,
 * MixerLabelView headers and footers, spacers, dividers and four plain area views. Every field is
 * set exactly once in the constructor, so the references stay fixed for the life of the binding.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerLabelView;
import jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerPartView;

public abstract class ViewMixerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final HorizontalScrollView partScrollView;

  @NonNull
  public final View partDivider;

  @NonNull
  public final MixerPartView mixerPartView;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MixerLabelView headerLabelView;

  @NonNull
  public final Space headerSpacer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final MixerLabelView footerLabelView;

  @NonNull
  public final View footerView;

  @NonNull
  public final MixerLabelView footerLabelView2;

  @NonNull
  public final LinearLayout panLayout;

  /**
   * partArea, panArea, reverbArea and volumeArea are typed only as View, so callers get View
   * methods unless they cast.
   */
  @NonNull
  public final View partArea;

  @NonNull
  public final View panArea;

  @NonNull
  public final View reverbArea;

  @NonNull
  public final View volumeArea;

  /**
   * Arguments are positional, and ViewMixerBindingImpl passes them in exactly this order. Many
   * neighbouring parameters share a type (View, LinearLayout, MixerLabelView, Space), so swapping
   * two of them still compiles but binds the wrong view.
   */
  public ViewMixerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, HorizontalScrollView partScrollView,
      View partDivider, MixerPartView mixerPartView, Space leftSpacer, View leftDivider,
      LinearLayout headerLayout, MixerLabelView headerLabelView, Space headerSpacer,
      View headerDivider, View footerDivider, MixerLabelView footerLabelView, View footerView,
      View footerView2, MixerLabelView footerLabelView2, View footerView3,
      LinearLayout panLayout, View partArea, View panArea,
      View reverbArea, View volumeArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.partScrollView = partScrollView;
    this.partDivider = partDivider;
    this.mixerPartView = mixerPartView;
    this.leftSpacer = leftSpacer;
    this.leftDivider = leftDivider;
    this.headerLayout = headerLayout;
    this.headerLabelView = headerLabelView;
    this.headerSpacer = headerSpacer;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.footerLabelView = footerLabelView;
    this.footerView = footerView2;
    this.footerLabelView2 = footerLabelView2;
    this.panLayout = panLayout;
    this.partArea = partArea;
    this.panArea = panArea;
    this.reverbArea = reverbArea;
    this.volumeArea = volumeArea;
  }
}
