/*
 * Binds the PDF song layout. mapBindings fills eight slots: 2 to 7 by view id, and 0 and 1 from
 * binding tags. The constructor hands all eight to the superclass. No data is bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.azoft.carousellayoutmanager.R;
import com.github.barteksc.pdfviewer.PDFView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CustomActionbar;

public class FragmentSongMainPdfBindingImpl extends FragmentSongMainPdfBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is keyed by the title id from the imported R class; the other keys are literal
        // ids. Slots 0 and 1 come from tags.
        sViewsWithIds.put(2131296606, 2);
        sViewsWithIds.put(2131297245, 3);
        sViewsWithIds.put(2131296325, 4);
        sViewsWithIds.put(2131296864, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(2131297517, 7);
    }

    public FragmentSongMainPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSongMainPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the parameters: slot 4 becomes actionBar, 2 dividerView, 1 rootLayout, 5
        // imageView, 3 pdfView, 0 overlayLayout, 7 titleView and 6 pageNumberView. Slot 0, found
        // by tag, is therefore held as overlayLayout.
        super(bindingComponent, root, 0
            , (CustomActionbar) bindings[4]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (PDFView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // Clears the binding tags on both tag-found slots, 1 here and 0 on the next line.
        this.rootLayout.setTag(null);
        this.overlayLayout.setTag(null);
        // Stores the binding on the root under that tag key.
        root.setTag(2131296656, this);
        // Called last, so the first pass is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone. Any nonzero value reads as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is rejected.
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll lowers this to 0x2L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
