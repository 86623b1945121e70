/*
 * Holds the two views of the play-setting layout, a LinearLayout and a ScrollView, as final fields
 * filled once by a subclass constructor. Unlike the sibling bindings, it has no static bind
 * helper.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSongMainPlaySettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    public FragmentSongMainPlaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout contentLayout, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    public static final int DEFAULT_VARIANT = 0;

}
