/*
 * Builds the common menu binding from a 22-slot array filled by mapBindings. Slots 1 to 21 go to
 * the superclass in its parameter order, and slot 0, the root frame, is kept as this class's own
 * field. The constructor clears the frame's tag, stores this binding on the root view and calls
 * invalidateAll. No variables or observable fields exist, so the remaining methods only set, read
 * and clear one dirty flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCommonMenuBindingImpl extends FragmentCommonMenuBinding {

    /**
     * Indexes 1 to 21 all come from ids. Only slot 0 does not, so 22 slots are allocated.
     */
    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        // Keys for slots 18 to 21 are written as R.id constants, while the earlier ones are
        // numeric literals. Both forms are plain int keys to the table and map the same way.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131297166, 1);
        sViewIndexes.put(2131297311, 2);
        sViewIndexes.put(2131297528, 3);
        sViewIndexes.put(2131297327, 4);
        sViewIndexes.put(2131297527, 5);
        sViewIndexes.put(2131297082, 6);
        sViewIndexes.put(2131297526, 7);
        sViewIndexes.put(2131296453, 8);
        sViewIndexes.put(2131297173, 9);
        sViewIndexes.put(2131297319, 10);
        sViewIndexes.put(2131297314, 11);
        sViewIndexes.put(2131297172, 12);
        sViewIndexes.put(2131297321, 13);
        sViewIndexes.put(2131297174, 14);
        sViewIndexes.put(2131297320, 15);
        sViewIndexes.put(2131297322, 16);
        sViewIndexes.put(2131297315, 17);
        sViewIndexes.put(jp.co.dalratix.smartpianist.R.id.recStopButtonType2, 18);
        sViewIndexes.put(jp.co.dalratix.smartpianist.R.id.recTimeLabelType1, 19);
        sViewIndexes.put(jp.co.dalratix.smartpianist.R.id.recTimeLabelType2, 20);
        sViewIndexes.put(jp.co.dalratix.smartpianist.R.id.notRecordingView, 21);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public FragmentCommonMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewIndexes));
    }
    private FragmentCommonMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in index order: for example, settingsButton takes slot 8,
        // metronomeButton slot 6 and leftSection slot 1. Changing a key's index in sViewIndexes
        // means changing the matching cast here. Otherwise a view of the wrong class throws
        // ClassCastException, or a view of the same class lands in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.MetronomeButton) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[3]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Slot 0 has no key in the table, so mapBindings finds the root frame by tag, and that tag
        // is cleared here after use.
        this.rootFrame.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Runs after every field is assigned, leaving the flag at 0x2 so the first rebind is
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against a rebind request and a rebind execution
        // running at the same time.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
     * Nothing is bound, so resetting the flag is the whole rebind.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The empty switch matches no id, so every field change is ignored and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
