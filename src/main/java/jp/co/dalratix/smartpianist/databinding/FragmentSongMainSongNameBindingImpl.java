/*
 * Song-name binding that fills a six-slot array. It passes slot 0 as contentView, 1 as
 * songNameText, 4 as infoContainer, 3 as musicIcon, 2 as artistNameText and 5 as durationText. No
 * data is bound; the only state is mDirtyFlags, which is set to 0x2 at the end of construction and
 * cleared by executeBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongMainSongNameBindingImpl extends FragmentSongMainSongNameBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5. Slot 4 is cast to LinearLayout and slot 3 to ImageView, so
        // the ids put with those values must name views of those types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297025, 1);
        sViewsWithIds.put(2131297582, 2);
        sViewsWithIds.put(2131297518, 3);
        sViewsWithIds.put(2131297517, 4);
        sViewsWithIds.put(2131297612, 5);
    }

    public FragmentSongMainSongNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 plus the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentSongMainSongNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.FullTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.FullTextView) bindings[2]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[5]
            );
        // Frees the tag that mapBindings used on contentView.
        this.contentView.setTag(null);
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
            // Clearing the flags ends the rebind; no text or image is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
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
