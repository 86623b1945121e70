package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewRecordingPartChannelBindingImpl extends ViewRecordingPartChannelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The eight cells included under slot 1 fill slots 3–10. All eight share one id, so the
        // cells differ only by slot.
        sIncludes.a(
            1, new String[] {"recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187});
        // The second row of eight, under slot 2, takes slots 11–18, directly after the first row.
        sIncludes.a(
            2, new String[] {"recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell", "recording_channel_collection_view_cell"},
            new int[] {11, 12, 13, 14, 15, 16, 17, 18},
            new int[] {2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187, 2131493187});
        // Maps view ids to slots 19–35. Each slot must appear exactly once and must stay clear of
        // 0–18.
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
        sViewsWithIds.put(2131296527, 35);
    }

    /**
     * Starts with all 64 bits set. The constructor's call to m() replaces this with a single bit
     * before anything else reads it.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final LinearLayout bottomLayout;

    public ViewRecordingPartChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This slot count must equal the one given to sIncludes.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ViewRecordingPartChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Slot 3
        // comes first, then 12–18, then 4–11, and the id-tagged views are out of order too.
        // Reordering them would silently swap cells, or views of the same type, without any cast
        // failure.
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
        if (this.channelCell1 != null) {
            this.channelCell1.v = this;
        }
        if (this.channelCell10 != null) {
            this.channelCell10.v = this;
        }
        if (this.channelCell11 != null) {
            this.channelCell11.v = this;
        }
        if (this.channelCell12 != null) {
            this.channelCell12.v = this;
        }
        if (this.channelCell13 != null) {
            this.channelCell13.v = this;
        }
        if (this.channelCell14 != null) {
            this.channelCell14.v = this;
        }
        if (this.channelCell15 != null) {
            this.channelCell15.v = this;
        }
        if (this.channelCell16 != null) {
            this.channelCell16.v = this;
        }
        if (this.channelCell2 != null) {
            this.channelCell2.v = this;
        }
        if (this.channelCell3 != null) {
            this.channelCell3.v = this;
        }
        if (this.channelCell4 != null) {
            this.channelCell4.v = this;
        }
        if (this.channelCell5 != null) {
            this.channelCell5.v = this;
        }
        if (this.channelCell6 != null) {
            this.channelCell6.v = this;
        }
        if (this.channelCell7 != null) {
            this.channelCell7.v = this;
        }
        if (this.channelCell8 != null) {
            this.channelCell8.v = this;
        }
        if (this.channelCell9 != null) {
            this.channelCell9.v = this;
        }
        // Slots 0–2 have no id entry. They are the root and the two containers that host the
        // included cells.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        // Stores this binding on the root under a keyed tag, which leaves the plain tag cleared
        // above unused.
        root.setTag(2131296656, this);
        // Runs last, so that all sixteen cells and the three layouts are assigned before m()
        // reaches them.
        m();
    }

    @Override
    public void c() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        channelCell1.e();
        channelCell2.e();
        channelCell3.e();
        channelCell4.e();
        channelCell5.e();
        channelCell6.e();
        channelCell7.e();
        channelCell8.e();
        channelCell9.e();
        channelCell10.e();
        channelCell11.e();
        channelCell12.e();
        channelCell13.e();
        channelCell14.e();
        channelCell15.e();
        channelCell16.e();
    }

    @Override
    public boolean k() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (channelCell1.k()) {
            return true;
        }
        if (channelCell2.k()) {
            return true;
        }
        if (channelCell3.k()) {
            return true;
        }
        if (channelCell4.k()) {
            return true;
        }
        if (channelCell5.k()) {
            return true;
        }
        if (channelCell6.k()) {
            return true;
        }
        if (channelCell7.k()) {
            return true;
        }
        if (channelCell8.k()) {
            return true;
        }
        if (channelCell9.k()) {
            return true;
        }
        if (channelCell10.k()) {
            return true;
        }
        if (channelCell11.k()) {
            return true;
        }
        if (channelCell12.k()) {
            return true;
        }
        if (channelCell13.k()) {
            return true;
        }
        if (channelCell14.k()) {
            return true;
        }
        if (channelCell15.k()) {
            return true;
        }
        if (channelCell16.k()) {
            return true;
        }
        return false;
    }

    @Override
    public void m() {
        synchronized(this) {
            // Sets only bit 16 (0x10000) and discards any other pending bits. It then passes m()
            // to all sixteen cells before calling v().
            this.dirtyFlags = 0x10000L;
        }
        channelCell1.m();
        channelCell2.m();
        channelCell3.m();
        channelCell4.m();
        channelCell5.m();
        channelCell6.m();
        channelCell7.m();
        channelCell8.m();
        channelCell9.m();
        channelCell10.m();
        channelCell11.m();
        channelCell12.m();
        channelCell13.m();
        channelCell14.m();
        channelCell15.m();
        channelCell16.m();
        v();
    }
}
