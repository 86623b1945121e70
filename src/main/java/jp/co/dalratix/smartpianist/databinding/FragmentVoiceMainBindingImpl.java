/*
 * Binds the fragment_voice_main layout by mapping every view with a listed id into a fourteen-slot
 * array, casting each slot to its widget type and passing them to the base constructor in the
 * order it expects. Slot 0 is the root LinearLayout, which is kept in its own field. The binding
 * has no variables or observed fields, so its dirty-flag cycle only records that a rebind was
 * requested: invalidateAll sets a flag, hasPendingBindings reports it, and executeBindings clears
 * it without touching any view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CircleImageButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ColorRoundCornerToggleButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SplitPointView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public class FragmentVoiceMainBindingImpl extends FragmentVoiceMainBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot the matching view lands in. For example, the id mapped to 12 ends
        // up in bindings[12], which the constructor casts to UIImageView and stores as
        // mainSelectImageView.
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131296608, 2);
        sViewsWithIds.put(2131296901, 3);
        sViewsWithIds.put(2131296900, 4);
        sViewsWithIds.put(2131296423, 5);
        sViewsWithIds.put(2131296896, 6);
        sViewsWithIds.put(2131296895, 7);
        sViewsWithIds.put(2131296898, 8);
        sViewsWithIds.put(2131296897, 9);
        sViewsWithIds.put(2131296902, 10);
        sViewsWithIds.put(2131296899, 11);
        sViewsWithIds.put(2131297024, 12);
        sViewsWithIds.put(2131297532, 13);
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll replaces that with
     * 0x2 before any bind runs. Every read and write goes through synchronized(this), so the flag
     * stays consistent across threads.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentVoiceMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is one slot for the root plus the thirteen mapped ids, and every index in
        // sViewsWithIds must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentVoiceMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The slots are not in field order:
        // bindings[5] is the frame, bindings[2] the divider and bindings[1] the separator, each
        // matching its index in sViewsWithIds.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (View) bindings[2]
            , (CircleImageButton) bindings[7]
            , (CircleImageButton) bindings[6]
            , (AutoTextSizeTextView) bindings[9]
            , (AutoTextSizeTextView) bindings[8]
            , (AutoTextSizeTextView) bindings[11]
            , (ColorRoundCornerToggleButton) bindings[4]
            , (ColorRoundCornerToggleButton) bindings[3]
            , (ColorRoundCornerToggleButton) bindings[10]
            , (UIImageView) bindings[12]
            , (View) bindings[1]
            , (SplitPointView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, so the binding is reachable only
        // through the keyed tag set next.
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Marks the binding dirty and requests a rebind right away, so hasPendingBindings returns
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind runs after the synchronized block ends, so the scheduling path never holds
        // this object's monitor.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding registers no observable fields, so no change can call
        // for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, since this class has no variable fields
        // to store it in.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. There are no expressions to evaluate, so the views keep
            // whatever state other code gives them.
            mDirtyFlags = 0;
        }
    }
}
