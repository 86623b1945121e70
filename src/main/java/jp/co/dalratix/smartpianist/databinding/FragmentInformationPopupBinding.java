/*
 * Holds five views of fragment_information_popup in final fields: the header RelativeLayout, body
 * text, title TextView, footer LinearLayout and an ImageView. The constructor copies each view
 * argument to its field once. bind looks up the binding for a view inflated from that layout
 * through ViewDataBinding.bind.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AlignmentEdgeTextView;

public abstract class FragmentInformationPopupBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AlignmentEdgeTextView bodyText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView iconView;

    /**
     * The arguments are mapped by name: header to headerLayout, bodytext to bodyText, maintitle to
     * titleText, footer to footerLayout and imageView to iconView.
     */
    public FragmentInformationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout header, RelativeLayout root, AlignmentEdgeTextView bodytext, TextView maintitle, LinearLayout footer, ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = header;
        this.bodyText = bodytext;
        this.titleText = maintitle;
        this.footerLayout = footer;
        this.iconView = imageView;
    }

    public static final int defaultValue = 0;

  /**
   * Expects a fragment_information_popup view; a binding of any other type fails the cast.
   */
  public static FragmentInformationPopupBinding bind(@NonNull View view) {
    return (FragmentInformationPopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_information_popup);
  }
}
