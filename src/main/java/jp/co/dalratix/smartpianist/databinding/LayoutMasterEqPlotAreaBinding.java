/*
 * Base type for the master EQ plot area binding: its constructor takes five views but passes only
 * the common arguments to ViewDataBinding and keeps no view fields.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutMasterEqPlotAreaBinding
extends ViewDataBinding {

	public LayoutMasterEqPlotAreaBinding(Object bindingComponent, View root, int localFieldCount
	, View first
	, View second
	, View third
	, View fourth
	, View fifth
	) {
		super(bindingComponent, root, localFieldCount);
	}
}
