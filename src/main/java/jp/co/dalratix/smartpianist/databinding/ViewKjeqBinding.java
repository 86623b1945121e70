/*
 * Holds the plot area FrameLayout of the Kjeq view and five point Views, point1 to point5, which
 * the Impl passes in by position.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewKjeqBinding extends ViewDataBinding {

    @NonNull
    public final View point5;

    @NonNull
    public final View point4;

    @NonNull
    public final View point1;

    @NonNull
    public final View point3;

    @NonNull
    public final View point2;

    @NonNull
    public final FrameLayout plotAreaView;

    /**
     * Band arguments map by number, kjeqBandOne to point1 through kjeqBandFive to point5, and
     * rootLayout becomes plotAreaView.
     */
    public ViewKjeqBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, View kjeqBandOne, View kjeqBandTwo, View kjeqBandThree, View kjeqBandFour, View kjeqBandFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plotAreaView = rootLayout;
        this.point5 = kjeqBandFive;
        this.point4 = kjeqBandFour;
        this.point1 = kjeqBandOne;
        this.point3 = kjeqBandThree;
        this.point2 = kjeqBandTwo;
    }
}
