package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root and five band views. The bands are typed as plain View.
 */
public abstract class ViewKjeqBinding extends ViewDataBinding {

    @NonNull
    public final View kjeqBandFive;

    @NonNull
    public final View kjeqBandFour;

    @NonNull
    public final View kjeqBandOne;

    @NonNull
    public final View kjeqBandThree;

    @NonNull
    public final View kjeqBandTwo;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Parameters are positional: the root, then bands one to five, matching slots 0 to 5 in the
     * subclass.
     */
    public ViewKjeqBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, View kjeqBandOne, View kjeqBandTwo, View kjeqBandThree, View kjeqBandFour, View kjeqBandFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.kjeqBandFive = kjeqBandFive;
        this.kjeqBandFour = kjeqBandFour;
        this.kjeqBandOne = kjeqBandOne;
        this.kjeqBandThree = kjeqBandThree;
        this.kjeqBandTwo = kjeqBandTwo;
    }
}
