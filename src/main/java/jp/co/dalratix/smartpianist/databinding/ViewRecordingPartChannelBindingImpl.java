/*
 * Binds a layout holding sixteen included cell layouts, split into two groups of eight, plus
 * seventeen views found by id. At construction, ViewDataBinding.mapBindings uses the two static
 * tables to fill a 36-slot array. The constructor then casts the slots into the superclass's typed
 * fields, links each cell binding to this one and marks everything dirty. Later binding passes
 * carry no data of their own: executeBindings, hasPendingBindings and invalidateAll fan out to the
 * sixteen cell bindings, while dirtyFlags, guarded by synchronized(this), only records whether
 * this binding itself owes a pass.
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

/**
 * Slot plan of the bindings array: 0 is rootFrame, 1 innerLayout, 2 bottomLayout, 3 to 10 the
 * cells under innerLayout, 11 to 18 the cells under bottomLayout, and 19 to 35 the views with ids;
 * the count 36 used below must cover every slot.
 */
public class ViewRecordingPartChannelBindingImpl extends ViewRecordingPartChannelBinding {

    /**
     * Tells mapBindings, for each parent slot, which layouts are included there and which array
     * slots receive their bindings; it is sized for all 36 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 1 includes the same cell layout eight times, with bindings stored in slots 3 to 10;
        // the name, slot and layout arrays are parallel and must keep the same length and order.
        sIncludes.setIncludes(
            1, new String[] {"recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187});
        // Slot 2 includes the other eight cells, stored in slots 11 to 18, directly after the
        // first group.
        sIncludes.setIncludes(
            2, new String[] {"recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell"},
            new int[] {11, 12, 13, 14, 15, 16, 17, 18},
            new int[] {2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187});
        // Maps each view id of the layout to the slot mapBindings stores that view in, from 19 to
        // 35; the constructor then reads those slots by number, so an id and its slot must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297576, 19);
        sViewsWithIds.put(2131297575, 20);
        sViewsWithIds.put(2131296975, 21);
        sViewsWithIds.put(2131296974, 22);
        sViewsWithIds.put(2131297023, 23);
        sViewsWithIds.put(2131297022, 24);
        sViewsWithIds.put(2131296934, 25);
        sViewsWithIds.put(2131296933, 26);
        sViewsWithIds.put(2131297574, 27);
        sViewsWithIds.put(2131296973, 28);
        sViewsWithIds.put(2131297021, 29);
        sViewsWithIds.put(2131296932, 30);
        sViewsWithIds.put(2131297573, 31);
        sViewsWithIds.put(2131296972, 32);
        sViewsWithIds.put(2131297020, 33);
        sViewsWithIds.put(2131296931, 34);
        // Slot 35 is the LinearLayout passed first to the superclass constructor.
        sViewsWithIds.put(2131296527, 35);
    }

    /**
     * Starts with every bit set, so a pass is pending even before invalidateAll runs at the end of
     * construction and narrows it to 0x10000; executeBindings resets it to zero. It is read and
     * written only inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Slots 0, 1 and 2 are kept here rather than handed to the superclass; innerLayout and
     * bottomLayout are the parents of the two groups of eight cells.
     */
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Must be given the root view inflated from this binding's layout, because mapBindings walks
     * that view tree, matching ids against sViewsWithIds and includes against sIncludes, to fill
     * the 36-slot array before delegating.
     */
    public ViewRecordingPartChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Cell slots go to the superclass in the order 3, 12 to 18, 4 to 11, the same field order the
     * registrations below follow (Ch1, Ch10 to Ch16, Ch2 to Ch9). Every other slot is cast to its
     * widget type, so a view whose type changes in the layout makes construction fail with
     * ClassCastException.
     */
    private ViewRecordingPartChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (android.widget.LinearLayout) bindings[35]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[3]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[12]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[13]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[14]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[15]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[16]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[17]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[18]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[4]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[5]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[6]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[7]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[8]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[9]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[10]
            , (jp.co.dalratix.smartpianist.databinding.RecordingChannelCollectionViewCellBinding) bindings[11]
            , (jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton) bindings[34]
            , (jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton) bindings[30]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton) bindings[32]
            , (jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton) bindings[28]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton) bindings[33]
            , (jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton) bindings[29]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[31]
            , (jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingPartChButton) bindings[27]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            );
        // register this binding as the container of each included cell binding
        if (this.recordingChannelCollectionViewCellCh1 != null) {
            // With this binding as container, a rebind requested by a cell is handled through this
            // binding rather than on its own; the null checks let construction go on if
            // mapBindings left a cell slot empty.
            setContainedBinding(recordingChannelCollectionViewCellCh1);
        }
        if (this.recordingChannelCollectionViewCellCh10 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh10);
        }
        if (this.recordingChannelCollectionViewCellCh11 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh11);
        }
        if (this.recordingChannelCollectionViewCellCh12 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh12);
        }
        if (this.recordingChannelCollectionViewCellCh13 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh13);
        }
        if (this.recordingChannelCollectionViewCellCh14 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh14);
        }
        if (this.recordingChannelCollectionViewCellCh15 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh15);
        }
        if (this.recordingChannelCollectionViewCellCh16 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh16);
        }
        if (this.recordingChannelCollectionViewCellCh2 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh2);
        }
        if (this.recordingChannelCollectionViewCellCh3 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh3);
        }
        if (this.recordingChannelCollectionViewCellCh4 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh4);
        }
        if (this.recordingChannelCollectionViewCellCh5 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh5);
        }
        if (this.recordingChannelCollectionViewCellCh6 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh6);
        }
        if (this.recordingChannelCollectionViewCellCh7 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh7);
        }
        if (this.recordingChannelCollectionViewCellCh8 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh8);
        }
        if (this.recordingChannelCollectionViewCellCh9 != null) {
            setContainedBinding(recordingChannelCollectionViewCellCh9);
        }
        // Slot 0 is the root view itself; clearing each tag removes the marker mapBindings matched
        // the view by, leaving the tag free for other use.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view under a keyed tag, so it can be fetched from that
        // view later.
        root.setTag(2131296656, this);
        // Runs last because it calls invalidateAll on every cell field, which the superclass
        // constructor has set by now; it also schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the cells run, so an invalidateAll that lands during the pass
        // sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        // No view here depends on a variable, so a pass only forwards to the cells, channel 1 to
        // 16 in turn.
        executeBindingsOn(recordingChannelCollectionViewCellCh1);
        executeBindingsOn(recordingChannelCollectionViewCellCh2);
        executeBindingsOn(recordingChannelCollectionViewCellCh3);
        executeBindingsOn(recordingChannelCollectionViewCellCh4);
        executeBindingsOn(recordingChannelCollectionViewCellCh5);
        executeBindingsOn(recordingChannelCollectionViewCellCh6);
        executeBindingsOn(recordingChannelCollectionViewCellCh7);
        executeBindingsOn(recordingChannelCollectionViewCellCh8);
        executeBindingsOn(recordingChannelCollectionViewCellCh9);
        executeBindingsOn(recordingChannelCollectionViewCellCh10);
        executeBindingsOn(recordingChannelCollectionViewCellCh11);
        executeBindingsOn(recordingChannelCollectionViewCellCh12);
        executeBindingsOn(recordingChannelCollectionViewCellCh13);
        executeBindingsOn(recordingChannelCollectionViewCellCh14);
        executeBindingsOn(recordingChannelCollectionViewCellCh15);
        executeBindingsOn(recordingChannelCollectionViewCellCh16);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that executeBindings and invalidateAll write them
        // under.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Cells are checked in order and the scan stops at the first pending one; false comes back
        // only when this binding and all sixteen cells are clean.
        if (recordingChannelCollectionViewCellCh1.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh2.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh3.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh4.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh5.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh6.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh7.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh8.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh9.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh10.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh11.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh12.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh13.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh14.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh15.hasPendingBindings()) {
            return true;
        }
        if (recordingChannelCollectionViewCellCh16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10000 is 1 shifted left 16, a nonzero value, so hasPendingBindings reports true
            // until executeBindings zeroes it.
            this.dirtyFlags = 0x10000L;
        }
        // Each cell is invalidated as well, so the next pass rebinds every cell and not only this
        // binding.
        recordingChannelCollectionViewCellCh1.invalidateAll();
        recordingChannelCollectionViewCellCh2.invalidateAll();
        recordingChannelCollectionViewCellCh3.invalidateAll();
        recordingChannelCollectionViewCellCh4.invalidateAll();
        recordingChannelCollectionViewCellCh5.invalidateAll();
        recordingChannelCollectionViewCellCh6.invalidateAll();
        recordingChannelCollectionViewCellCh7.invalidateAll();
        recordingChannelCollectionViewCellCh8.invalidateAll();
        recordingChannelCollectionViewCellCh9.invalidateAll();
        recordingChannelCollectionViewCellCh10.invalidateAll();
        recordingChannelCollectionViewCellCh11.invalidateAll();
        recordingChannelCollectionViewCellCh12.invalidateAll();
        recordingChannelCollectionViewCellCh13.invalidateAll();
        recordingChannelCollectionViewCellCh14.invalidateAll();
        recordingChannelCollectionViewCellCh15.invalidateAll();
        recordingChannelCollectionViewCellCh16.invalidateAll();
        // Schedules the pass rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; nothing is stored, and every id, known or not, gets
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever reports true or triggers a rebind
        // from here.
        switch (localFieldId) {
        }
        return false;
    }
}
