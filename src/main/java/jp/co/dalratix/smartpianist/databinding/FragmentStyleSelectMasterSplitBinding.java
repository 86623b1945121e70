/*
 * Abstract binding base for the split style-select master layout. Its constructor passes only the
 * binding component, root and field count to ViewDataBinding and stores none of the four views it
 * receives.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStyleSelectMasterSplitBinding extends ViewDataBinding {

	public FragmentStyleSelectMasterSplitBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.FrameLayout frameLayout
, android.widget.FrameLayout frameLayout2
, androidx.recyclerview.widget.RecyclerView recyclerView
, android.view.View view
) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
