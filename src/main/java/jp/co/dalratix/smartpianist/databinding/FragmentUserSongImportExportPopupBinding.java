/*
 * Abstract binding base for the user-song import/export popup layout. It exposes a content
 * FrameLayout and a button FrameLayout and offers a static bind for an already inflated view. The
 * LinearLayout argument is accepted but not kept; only the two frames become fields.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserSongImportExportPopupBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	@NonNull
    public final android.widget.FrameLayout contentFrame;

	@NonNull
    public final android.widget.FrameLayout buttonFrame;

	public FragmentUserSongImportExportPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.LinearLayout linearLayout
, android.widget.FrameLayout frameLayout
, android.widget.FrameLayout frameLayout2
) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first FrameLayout argument becomes contentFrame and the second becomes buttonFrame;
        // they are told apart only by position.
        this.contentFrame = frameLayout;
        this.buttonFrame = frameLayout2;
    }

  /**
   * Uses the default DataBindingComponent and this layout's resource id, then casts the result.
   */
  public static FragmentUserSongImportExportPopupBinding bind(@NonNull View view) {
    return (FragmentUserSongImportExportPopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_user_song_import_export_popup);
  }
}
