/*
 * Abstract binding base for the search bar layout. It exposes the search icon, title and hint
 * texts, container frame and edit text as public fields, and offers a static bind for an already
 * inflated view. Constructor arguments are assigned strictly by position, so a subclass must pass
 * the views in the declared order.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUisearchbarBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	@NonNull
    public final android.widget.ImageView searchIcon;

	@NonNull
    public final android.widget.TextView titleText;

	@NonNull
    public final android.widget.TextView hintText;

	@NonNull
    public final android.widget.FrameLayout container;

	@NonNull
    public final android.widget.EditText searchEditText;

	public FragmentUisearchbarBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.ImageView imageView
, android.widget.TextView textView
, android.widget.TextView textView2
, android.widget.FrameLayout frameLayout
, android.widget.EditText editText
) {
        super(_bindingComponent, _root, _localFieldCount);
        // The two TextViews are told apart only by argument order: the first becomes titleText and
        // the second becomes hintText.
        this.searchIcon = imageView;
        this.titleText = textView;
        this.hintText = textView2;
        this.container = frameLayout;
        // The EditText, the last argument, becomes searchEditText.
        this.searchEditText = editText;
    }

  /**
   * Uses the default DataBindingComponent and this layout's resource id to build the binding, then
   * casts it to this type.
   */
  public static FragmentUisearchbarBinding bind(@NonNull View view) {
    return (FragmentUisearchbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_uisearchbar);
  }
}
