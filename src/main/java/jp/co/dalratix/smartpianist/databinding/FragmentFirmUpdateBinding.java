/*
 * Holds the views of the fragment_firm_update layout in public final fields. The constructor fills
 * those fields once, from views a subclass has already looked up. bind turns a view inflated from
 * that layout into an instance, through ViewDataBinding.bind with the default binding component.
 * The fields are final and marked @NonNull, so the stored arguments are expected to be real views.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView;

public abstract class FragmentFirmUpdateBinding extends ViewDataBinding {
    @NonNull
    public final UIActivityIndicatorView primaryIndicator;
    @NonNull
    public final UIActivityIndicatorView secondaryIndicator;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final AutoTextSizeTextView titleText;
    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final AutoTextSizeTextView messageText;
    @NonNull
    public final ScrollView scrollContainer;

    /**
     * The argument names differ from the field names, so the assignments below are the only record
     * of where each view lands: for example statusImage becomes statusIcon, title becomes
     * titleText and messageTextView becomes messageText.
     */
    public FragmentFirmUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout Left, android.widget.LinearLayout Right, Guideline guideline3, Guideline guideline7, LinearLayout leftLayout, UIActivityIndicatorView primaryindicator, UIActivityIndicatorView secondaryindicator, View divi, TextView statusText, ProgressBar progressbar, RelativeLayout rightLayout, ImageView statusImage, AutoTextSizeTextView title, RelativeLayout rightRightLayout, ImageView secondImage, AutoTextSizeTextView messageTextView, ScrollView scrollView
    ) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryIndicator = primaryindicator;
        this.secondaryIndicator = secondaryindicator;
        this.dividerView = divi;
        this.statusText = statusText;
        this.progressBar = progressbar;
        this.statusIcon = statusImage;
        this.titleText = title;
        this.secondIcon = secondImage;
        this.messageText = messageTextView;
        this.scrollContainer = scrollView;
    }

    public static final int defaultValue = 0;

  /**
   * Expects a view inflated from fragment_firm_update. The result is cast to this type, so a
   * binding of any other type raises ClassCastException here.
   */
  public static FragmentFirmUpdateBinding bind(@NonNull View view) {
    return (FragmentFirmUpdateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_firm_update);
  }
}
