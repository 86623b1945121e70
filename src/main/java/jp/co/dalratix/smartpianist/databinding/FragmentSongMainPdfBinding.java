/*
 * Holds the views of the PDF song layout, which centres on a PDFView from the barteksc viewer
 * library, together with its action bar, divider, overlay and text views. A subclass passes the
 * views in, and bind wraps an inflated root.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CustomActionbar;

public abstract class FragmentSongMainPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pageNumberView;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomActionbar actionBar;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order: actionBar comes first and pageNumberView
   * last. Subclasses must pass views by parameter position.
   */
  public FragmentSongMainPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionbar actionBar, View dividerView, ConstraintLayout rootLayout,
      ImageView imageView, PDFView pdfView, ConstraintLayout overlayLayout, TextView titleView,
      TextView pageNumberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.pageNumberView = pageNumberView;
    this.overlayLayout = overlayLayout;
    this.rootLayout = rootLayout;
    this.pdfView = pdfView;
    this.dividerView = dividerView;
    this.actionBar = actionBar;
    this.titleView = titleView;
  }

  /**
   * Finds the binding through the default component and this layout's id.
   */
  public static FragmentSongMainPdfBinding bind(@NonNull View view) {
    return (FragmentSongMainPdfBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_pdf);
  }
}
