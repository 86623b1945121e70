/*
 * Connects an inflated view tree to its binding object. The public constructor has mapBindings
 * collect views into a 12-slot array. The private constructor hands those slots to the base class
 * in the order it expects and keeps slot 0 as rootLayout, then invalidateAll marks a rebind. There
 * are no variables or observed fields, so dirtyFlags is the only state, and executeBindings just
 * clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConnectionWizardBindingImpl extends FragmentConnectionWizardBinding {

    /**
     * Maps a view ID to its slot in the bindings array; mapBindings puts each matching view found
     * under root into that slot, while slot 0 is filled from the layout's own binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();

        sViewsWithIds.put(2131297582, 1);
        sViewsWithIds.put(2131297637, 2);
        sViewsWithIds.put(2131297636, 3);
        sViewsWithIds.put(2131296878, 4);
        sViewsWithIds.put(2131297675, 5);
        sViewsWithIds.put(2131297676, 6);
        sViewsWithIds.put(2131297677, 7);
        sViewsWithIds.put(2131297466, 8);
        sViewsWithIds.put(2131297324, 9);
        sViewsWithIds.put(2131297165, 10);
        sViewsWithIds.put(2131297164, 11);
    }
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * invalidateAll or executeBindings.
     */
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @SuppressWarnings("UnusedDeclaration")
    public FragmentConnectionWizardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentConnectionWizardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, not in order: for example the view whose ID maps to slot 4
        // becomes the ImageView argument, and slot 11 becomes the first Button.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[4],
                (android.widget.Button) bindings[11],
                (android.widget.ScrollView) bindings[10],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.ScrollView) bindings[2],
                (android.widget.Button) bindings[5],
                (android.widget.Button) bindings[6],
                (android.widget.Button) bindings[7]);

        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // tag the root view with this binding
        root.setTag(2131296656, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
