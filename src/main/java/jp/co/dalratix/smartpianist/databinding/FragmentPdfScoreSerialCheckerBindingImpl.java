/*
 * Binds the serial-check layout, which declares no variables. mapBindings collects thirteen views,
 * and the private constructor hands twelve of them to the parent in its parameter order. It keeps
 * the root in mboundView0, registers itself on the root view and marks itself dirty. mDirtyFlags,
 * guarded by this object's lock, is the only state that changes afterward.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class FragmentPdfScoreSerialCheckerBindingImpl extends FragmentPdfScoreSerialCheckerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the bindings array, from 1 to 12. Slot 0 is the root and has no
        // key.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296618, 1);
        sViewsWithIds.put(2131296619, 2);
        sViewsWithIds.put(2131297080, 3);
        sViewsWithIds.put(2131297479, 4);
        sViewsWithIds.put(2131297480, 5);
        sViewsWithIds.put(2131297476, 6);
        sViewsWithIds.put(2131297477, 7);
        sViewsWithIds.put(2131297478, 8);
        sViewsWithIds.put(2131297011, 9);
        sViewsWithIds.put(2131296501, 10);
        sViewsWithIds.put(2131296508, 11);
        sViewsWithIds.put(2131297178, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentPdfScoreSerialCheckerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers slots 0 through 12: twelve keyed views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentPdfScoreSerialCheckerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives views by position. For example, outerLayout takes slot 10 and
        // rootLayout slot 1; both are ConstraintLayouts, so the casts cannot catch a mix-up
        // between them. Likewise, titleText reads slot 9 and subtitleText slot 3.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[10]
                , (Button) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (Button) bindings[12]
                , (TextView) bindings[6]
                , (EditText) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[4]
                , (Button) bindings[5]
        );
        // Slot 0 is the root view. It is kept here rather than in the parent, and its tag is
        // cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        root.setTag(2131296656, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x2 keeps hasPendingBindings true until executeBindings sets the
            // flags to 0.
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
