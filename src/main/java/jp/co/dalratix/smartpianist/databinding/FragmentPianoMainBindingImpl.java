/*
 * Binds one variant of the piano main layout, which declares no variables. mapBindings gathers
 * twenty-one views. The private constructor passes twenty of them to the parent in the parent's
 * parameter order, with null in six positions, and keeps slot 0 as rootLayout. It then registers
 * itself on the root view and marks itself dirty. mDirtyFlags, read and written under this
 * object's lock, is the only state that changes afterward.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPianoMainBindingImpl extends FragmentPianoMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 20 are keyed here, and slot 0 is the root. Several keys also appear in
        // FragmentPianoMainBindingLandImpl but at other slots. For example, the key mapped to slot
        // 12 here is slot 13 there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131296608, 2);
        sViewsWithIds.put(2131296481, 3);
        sViewsWithIds.put(2131297334, 4);
        sViewsWithIds.put(2131297335, 5);
        sViewsWithIds.put(2131296810, 6);
        sViewsWithIds.put(2131296741, 7);
        sViewsWithIds.put(2131296811, 8);
        sViewsWithIds.put(2131297034, 9);
        sViewsWithIds.put(2131296639, 10);
        sViewsWithIds.put(2131297286, 11);
        sViewsWithIds.put(2131297339, 12);
        sViewsWithIds.put(2131297151, 13);
        sViewsWithIds.put(2131296640, 14);
        sViewsWithIds.put(2131297284, 15);
        sViewsWithIds.put(2131297253, 16);
        sViewsWithIds.put(2131297149, 17);
        sViewsWithIds.put(2131296515, 18);
        sViewsWithIds.put(2131297251, 19);
        sViewsWithIds.put(2131297252, 20);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentPianoMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 sizes the array to slots 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentPianoMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null goes to the six parameters that have no slot in this array: deviceOffMessage,
        // helpLabel and the four label buttons. For example, argument 14, playIconButton, is null,
        // so the parent's reverbLeftLabelButton stays null. The other arguments read slots in
        // parent order, such as slot 12 for volumeLabel.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[18]
                , null
                , (View) bindings[2]
                , (View) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (ImageView) bindings[7]
                , null
                , (ImageView) bindings[6]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[1]
                , (ImageView) bindings[17]
                , null
                , (ImageView) bindings[13]
                , null
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (View) bindings[16]
                , (ImageView) bindings[15]
                , null
                , (ImageView) bindings[11]
                , null
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[12]
        );

        // Slot 0 is the root view. It is kept here, and its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(2131296656, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings return true; requestRebind leads to
            // executeBindings, which clears it.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
}
