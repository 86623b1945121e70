/*
 * Concrete binding for the metronome layout. It resolves each view that has an id into a slot of
 * an array, casts each slot to its field type and hands them to the abstract parent, which keeps
 * them as fields. The static table maps each layout id to a slot number, mapBindings fills the
 * slots by walking the tree from the root, and slot 0 is the root frame. The layout has no
 * variables and no observed fields, so the rebind cycle only tracks a dirty flag. invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it,
 * always under the instance's own lock.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentMetronomeBindingImpl extends FragmentMetronomeBinding  {

    /**
     * Maps each layout id to a binding-array slot. The 36 ids fill slots 1 to 36 and leave slot 0
     * for the root. It is annotated nullable, but the static block always builds it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.accentLayout, 1);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.accentRow, 2);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.bassSw, 3);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.beatLabel, 4);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.beatLayout, 5);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.beatPickerOpenButton, 6);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.bellOnOffSw, 7);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.countInLabel, 8);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.countInLayout, 9);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.endingSw, 10);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.introSw, 11);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.minusButton, 12);
        // Example: the view with id playButton lands in slot 13. The private constructor casts
        // that slot to UIImageView and passes it as the playButton argument.
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.playButton, 13);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.playDivider, 14);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.plusButton, 15);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.presetLabel, 16);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.presetSlider, 17);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.presetValueLabel, 18);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.recRhythmSw, 19);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.scrollView, 20);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.settingsLabel, 21);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.sliderValueLabel, 22);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.soundLabel, 23);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.subdivisionLabel, 24);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.subdivisionLayout, 25);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.syncLayout, 26);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.syncSw, 27);
        // Slot 28 becomes tapTempoButton and must hold a UIButton, or the cast in the private
        // constructor throws.
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.tapTempoButton, 28);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.tempoControlArea, 29);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.tempoLabel, 30);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.tempoLayout, 31);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.volumeLabel, 32);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.volumeSlider, 33);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.volumeSliderRow, 34);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.sliderRow, 35);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.volumeLayout, 36);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Allocates and fills 37 slots, one for the root plus the 36 mapped ids, before delegating.
     * The null argument means no included layouts are resolved.
     */
    public FragmentMetronomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    /**
     * The order of the casts must match the parent's parameter order exactly. A view of another
     * type under one of these ids makes its cast throw ClassCastException. The local field count
     * is 0 because nothing is observed.
     */
    private FragmentMetronomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch) bindings[10]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch) bindings[19]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch) bindings[27]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            );
        // Slot 0 is the tree's root, so the layout's root element must be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to locate it, so the tag is free for
        // other uses.
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
        // Runs last, after every field is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag this layout uses, under the lock. It then asks the base
     * class to schedule executeBindings instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any invalidateAll, until executeBindings clears the
     * flag. The lock keeps the read consistent with writes from other threads.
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
     * The layout declares no variables, so any id is accepted, the value is ignored and the result
     * is always true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so the switch has no cases and every change report returns false,
     * which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags to zero; there are no expressions to evaluate and no view properties
     * to set.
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
