/*
 * Abstract binding base for the style-select master layout that exposes the FrameLayout given to
 * its constructor. The RecyclerView and View arguments fill out the subclass's call but are not
 * stored.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStyleSelectMasterBinding extends ViewDataBinding {

	@NonNull
    public final android.widget.FrameLayout frameLayout;

	public FragmentStyleSelectMasterBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.FrameLayout frameLayout
, androidx.recyclerview.widget.RecyclerView recyclerView
, android.view.View view
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
