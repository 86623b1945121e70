/*
 * Builds the chord main binding from three slots. The id table places the chord list in slot 1 and
 * the title in slot 2, while slot 0, the root frame found by tag, stays in this class. The
 * constructor then clears the frame's tag, stores this binding on the root view and marks it
 * dirty. Later calls only set or clear that flag, because nothing is bound.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChordMainBindingImpl extends FragmentChordMainBinding {

    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        // Keys cover slots 1 and 2, which leaves only slot 0 for mapBindings to find by tag.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131296589, 1);
        sViewIndexes.put(2131296701, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public FragmentChordMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIndexes));
    }
    private FragmentChordMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.ChordListView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the frame. The frame must be present or this
        // throws NullPointerException.
        this.rootFrame.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock so it sees writes from invalidateAll and executeBindings made
     * on other threads.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
