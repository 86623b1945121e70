/*
 * Holds typed references to five views of an action bar layout: a back image, an auto-sizing
 * navigation title and three text views. A subclass finds the views and passes them to the
 * constructor, which stores each one in a final field so callers reach them without lookups.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;

public abstract class ActionbarUsersongImportExportPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final AutoTextSizeTextView navigationTitleLabel;

  @NonNull
  public final TextView importExportButton;

  @NonNull
  public final TextView modeTitleLabel;

  /**
   * Each argument fills a field by position, not by name: iconImage goes to backButton, titleText
   * to actionButton and subtitleText to navigationTitleLabel.
   */
  public ActionbarUsersongImportExportPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView titleText,
      AutoTextSizeTextView subtitleText, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = iconImage;
    this.actionButton = titleText;
    this.navigationTitleLabel = subtitleText;
    this.importExportButton = firstLabel;
    this.modeTitleLabel = secondLabel;
  }
}
