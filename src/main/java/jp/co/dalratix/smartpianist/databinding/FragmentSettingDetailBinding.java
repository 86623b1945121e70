/*
 * Exposes the frame, panel, list and navigation-bar views of the setting-detail layout, which a
 * subclass supplies. Callers either wrap an inflated root with bind or create the layout afresh
 * with inflate.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View panelView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull

  public final View navigationBar;


  /**
   * Subclasses must pass views in this parameter order. Each field is final and assigned exactly
   * once.
   */
  public FragmentSettingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View panelView, RecyclerView recyclerView, View navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
    this.frameLayout = frameLayout;
    this.panelView = panelView;
    this.recyclerView = recyclerView;
  }

  /**
   * Passes null as the binding component and gives the layout as a literal id. inflate, by
   * contrast, uses the default component.
   */
  public static FragmentSettingDetailBinding bind(@NonNull View view) {
    return (FragmentSettingDetailBinding) ViewDataBinding.bind(null, view, 2131492999);
  }

  @NonNull
  public static FragmentSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentSettingDetailBinding>inflateInternal(inflater, jp.co.dalratix.smartpianist.R.layout.fragment_setting_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
