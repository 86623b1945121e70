/*
 * Abstract binding base for the user-song table layout. It keeps the root FrameLayout, the nested
 * binding of an included import/export popup action bar as header, and a RecyclerView, and offers
 * a static bind for an already inflated view. The header is itself a ViewDataBinding, so
 * subclasses must keep its invalidation and execution in step with their own.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserSongDropboxTableBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	@NonNull
    public final android.widget.FrameLayout frameLayout;

	/**
	 * A binding of the included layout, not a View, so its own views are reached through it.
	 */
	@NonNull
    public final jp.co.dalratix.smartpianist.databinding.ActionbarUsersongImportExportPopupBinding header;

	@NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

	public FragmentUserSongDropboxTableBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.FrameLayout frameLayout
,ActionbarUsersongImportExportPopupBinding actionbarUsersongImportExportPopupBinding
, androidx.recyclerview.widget.RecyclerView recyclerView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        // The included action bar binding is exposed as header.
        this.header = actionbarUsersongImportExportPopupBinding;
        this.recyclerView = recyclerView;
    }

  /**
   * Builds the binding with the default DataBindingComponent for this layout's resource id and
   * casts it to this type.
   */
  public static FragmentUserSongDropboxTableBinding bind(@NonNull View view) {
    return (FragmentUserSongDropboxTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_user_song_dropbox_table);
  }
}
