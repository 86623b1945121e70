/*
 * Builds the audio-edit binding from an inflated view tree. mapBindings fills a twelve-slot array
 * using a static id-to-slot table. The private constructor casts each slot to its declared view
 * class for the parent and keeps the root FrameLayout. A dirty flag tracks pending rebinds. With
 * no variables or observable fields, a rebind only clears that flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentSongSettingAudioeditBindingImpl extends FragmentSongSettingAudioeditBinding  {

    /**
     * Slots 1 to 11 follow the order of the parent constructor's view parameters, so the casts in
     * the private constructor line up with them. Slot 0 is the root FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.activityIndicator, 1);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.audioeditWaveformArea, 2);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.audioeditWaveformFrameArea, 3);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.button, 4);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.imageView, 5);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.sliderView, 6);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.textView1, 7);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.textView2, 8);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.textView3, 9);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.volumeSlider, 10);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.waveformView, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSongSettingAudioeditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: one for the root plus eleven for the mapped ids. The largest index read
        // later is bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * Each cast must match the class of the view at that slot in the layout. A mismatch throws
     * ClassCastException during construction, before any field is usable.
     */
    private FragmentSongSettingAudioeditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider) bindings[10]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform.WaveformView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag by which mapBindings placed the root at slot 0.
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
        // Comes last so the binding pass is requested only once every view field is assigned.
        invalidateAll();
    }

    /**
     * Sets the flag to its single bit under the lock, then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings resets the flag, because the constructor
     * always calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps nothing, since this binding has no variable fields to
     * assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is zero), so no case can match
     * and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing is bound from expressions, so a pass just zeroes the flag. After this,
     * hasPendingBindings reports false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
