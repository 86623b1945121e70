/*
 * Fills the detail-layout binding from a ten-slot array. Slots 2 to 9 come from the id map, and
 * slots 0 and 1 come from tagged container views. Slots are routed to the base constructor by
 * position, and the two tagged containers are kept in this class as rootLayout and contentLayout.
 * A lock-guarded flag word records whether a rebind is pending. Binding only clears that word,
 * since the layout declares no variables.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.R;
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.ParamSelectView;

public class FragmentSongSettingMidiEditDetailBindingImpl extends FragmentSongSettingMidiEditDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Covers slots 2 through 9 only. Slots 0 and 1 are filled from view tags, which is why
        // they have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no3, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.firstParamSelectView, 4);
        sViewsWithIds.put(R.id.secondParamSelectView, 5);
        sViewsWithIds.put(R.id.controlsLayout, 6);
        sViewsWithIds.put(2131296681, 7);
        sViewsWithIds.put(2131296753, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public FragmentSongSettingMidiEditDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of ten must match the highest slot number plus one. Otherwise an id mapped to
        // slot 9 would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentSongSettingMidiEditDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Routing is by slot. For example, slot 6 goes to the third parameter, which the base
        // class stores as executeButton, and slot 2 goes to the fifth parameter, stored as header.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (ScrollView) bindings[7]
            , (Button) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[2]
            , (ParamSelectView) bindings[4]
            , (ParamSelectView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        // Slot 0 holds the tagged root container, which this subclass keeps itself.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tags after capture means a later lookup does not treat these views as still
        // unbound.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Lets a lookup on the root view return this binding.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit so that hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock and returns true for any nonzero value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole binding pass, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every call returns true, whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, any change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
