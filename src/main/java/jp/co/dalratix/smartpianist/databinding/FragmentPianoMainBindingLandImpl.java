/*
 * Binds another variant of the piano main layout, with no variables, through the same abstract
 * parent as FragmentPianoMainBindingImpl. mapBindings gathers twenty-seven views, and the private
 * constructor passes twenty-six of them to the parent in its parameter order with no nulls. It
 * keeps slot 0 as rootLayout, registers itself on the root view and marks itself dirty.
 * mDirtyFlags, guarded by this object's lock, is the only state that changes afterward.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPianoMainBindingLandImpl extends FragmentPianoMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Values run from 1 to 26 and slot 0 is the root. Compared with
        // FragmentPianoMainBindingImpl, there are extra keys for the label buttons and two
        // TextViews, which shift later keys to higher slots.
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
        sViewsWithIds.put(2131297287, 12);
        sViewsWithIds.put(2131297339, 13);
        sViewsWithIds.put(2131297152, 14);
        sViewsWithIds.put(2131297151, 15);
        sViewsWithIds.put(2131296640, 16);
        sViewsWithIds.put(2131297284, 17);
        sViewsWithIds.put(2131297285, 18);
        sViewsWithIds.put(2131297253, 19);
        sViewsWithIds.put(2131297150, 20);
        sViewsWithIds.put(2131297149, 21);
        sViewsWithIds.put(2131296515, 22);
        sViewsWithIds.put(2131297251, 23);
        sViewsWithIds.put(2131297252, 24);
        sViewsWithIds.put(2131296516, 25);
        sViewsWithIds.put(2131296805, 26);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentPianoMainBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 sizes the array to slots 0 through 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private FragmentPianoMainBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is read from the array. Slots 20, 14, 18 and 12 supply the four label
        // buttons, and slots 25 and 26 supply the two TextViews that FragmentPianoMainBindingImpl
        // leaves null. For example, reverbLeftLabelButton is argument 14, read from slot 20 and
        // cast to Button.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[22]
                , (TextView) bindings[25]
                , (View) bindings[2]
                , (View) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (ImageView) bindings[7]
                , (TextView) bindings[26]
                , (ImageView) bindings[6]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[1]
                , (ImageView) bindings[21]
                , (Button) bindings[20]
                , (ImageView) bindings[15]
                , (Button) bindings[14]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (View) bindings[19]
                , (ImageView) bindings[17]
                , (Button) bindings[18]
                , (ImageView) bindings[11]
                , (Button) bindings[12]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[13]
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
            // Bit 0x2 holds hasPendingBindings true until executeBindings resets the flags to 0.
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
        // Reports every id as set without storing anything.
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
