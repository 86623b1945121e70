/*
 * Exposes typed references to a tab bar layout: a TabLayout, a ViewPager2 pager, two FrameLayouts
 * and a divider. The constructor takes them in a different order from the field declarations, and
 * bind attaches to an inflated fragment_mr_media_list_tab_bar view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMrMediaListTabBarBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The order is tabContainer, tabDivider, pager, tabLayout, tabContent. Swapping the two
   * FrameLayout arguments would still compile but would put tabContainer and tabContent into each
   * other's fields.
   */
  protected FragmentMrMediaListTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout tabContainer, View tabDivider, ViewPager2 pager, TabLayout tabLayout, FrameLayout tabContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.tabDivider = tabDivider;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tabContent = tabContent;
  }

  public static FragmentMrMediaListTabBarBinding bind(@NonNull View view) {
    return (FragmentMrMediaListTabBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_mr_media_list_tab_bar);
  }
}
