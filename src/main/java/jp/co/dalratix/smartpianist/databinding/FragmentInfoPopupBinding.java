/*
 * Holds eight views of fragment_info_popup in final fields: header and footer RelativeLayouts, the
 * root FrameLayout, an ImageView, left and right LinearLayout columns, body text and title text.
 * The constructor copies each argument to its field once. bind obtains the instance for a view
 * inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AlignmentEdgeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;

public abstract class FragmentInfoPopupBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final LinearLayout leftColumn;
    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final AlignmentEdgeTextView bodyText;
    @NonNull
    public final AutoTextSizeTextView titleText;

    /**
     * The argument names differ from the fields, so this is the mapping: header to headerLayout,
     * imageView to iconView, LeftColumn to leftColumn, bodytext to bodyText and maintitle to
     * titleText.
     */
    public FragmentInfoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout header, FrameLayout root, ImageView imageView, RelativeLayout footer, LinearLayout LeftColumn, LinearLayout RightColumn, AlignmentEdgeTextView bodytext, AutoTextSizeTextView maintitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = header;
        this.rootFrame = root;
        this.iconView = imageView;
        this.footerLayout = footer;
        this.leftColumn = LeftColumn;
        this.rightColumn = RightColumn;
        this.bodyText = bodytext;
        this.titleText = maintitle;
    }

    public static final int defaultValue = 0;

  /**
   * Valid only for a fragment_info_popup view; the result is cast to this type.
   */
  public static FragmentInfoPopupBinding bind(@NonNull View view) {
    return (FragmentInfoPopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_info_popup);
  }
}
