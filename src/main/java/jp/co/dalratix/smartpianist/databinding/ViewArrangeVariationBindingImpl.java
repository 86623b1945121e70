/*
 * Concrete binding for the arrange-variation grid. Its constructor has the data binding library's
 * mapBindings walk the root view and fill a 90-slot array, using sViewsWithIds to place each
 * matched view at a fixed index. It then casts those slots into the long superclass constructor.
 * Once the fields are set, it clears the root layout's tag, stores itself on the root under a
 * keyed tag and marks itself dirty. The layout declares no variables or expressions, so the dirty
 * flags only record whether a rebind is pending, and executeBindings has no views to update.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Adds no variables, so all state beyond the superclass fields is mDirtyFlags and rootLayout.
 */
public class ViewArrangeVariationBindingImpl extends ViewArrangeVariationBinding  {

    /**
     * Shared lookup from view id to binding-array slot for the 89 views at slots 1 to 89. The root
     * takes slot 0 and has no entry. mapBindings reads this map on each construction, and nothing
     * here writes to it after the static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the header pieces, as the constructor's casts show: 1 is the title
        // TextView, 2 and 3 are the two RelativeLayouts (imageLayout, iconNameLayout), and 4 is
        // the space3 Space.
        sViewsWithIds.put(2131297130, 1);
        sViewsWithIds.put(2131297409, 2);
        sViewsWithIds.put(2131297000, 3);
        sViewsWithIds.put(2131297731, 4);
        // Slots 5 to 84 follow one pattern per row r: the row's LinearLayout is at 5r and its four
        // cells are at 5r+1 to 5r+4. Row 1 thus spans 5 to 9 and row 16 spans 80 to 84. Adding a
        // row or cell shifts every later slot, so the cast list and the array size must change
        // with it.
        sViewsWithIds.put(2131297357, 5);
        sViewsWithIds.put(2131297393, 6);
        sViewsWithIds.put(2131297394, 7);
        sViewsWithIds.put(2131297395, 8);
        sViewsWithIds.put(2131297396, 9);
        sViewsWithIds.put(2131297358, 10);
        sViewsWithIds.put(2131297397, 11);
        sViewsWithIds.put(2131297398, 12);
        sViewsWithIds.put(2131297399, 13);
        sViewsWithIds.put(2131297400, 14);
        sViewsWithIds.put(2131297359, 15);
        sViewsWithIds.put(2131297401, 16);
        sViewsWithIds.put(2131297402, 17);
        sViewsWithIds.put(2131297403, 18);
        sViewsWithIds.put(2131297404, 19);
        sViewsWithIds.put(2131297360, 20);
        sViewsWithIds.put(2131297405, 21);
        sViewsWithIds.put(2131297406, 22);
        sViewsWithIds.put(2131297407, 23);
        sViewsWithIds.put(2131297408, 24);
        sViewsWithIds.put(2131297353, 25);
        sViewsWithIds.put(2131297377, 26);
        sViewsWithIds.put(2131297378, 27);
        sViewsWithIds.put(2131297379, 28);
        sViewsWithIds.put(2131297380, 29);
        sViewsWithIds.put(2131297354, 30);
        sViewsWithIds.put(2131297381, 31);
        sViewsWithIds.put(2131297382, 32);
        sViewsWithIds.put(2131297383, 33);
        sViewsWithIds.put(2131297384, 34);
        sViewsWithIds.put(2131297355, 35);
        sViewsWithIds.put(2131297385, 36);
        sViewsWithIds.put(2131297386, 37);
        sViewsWithIds.put(2131297387, 38);
        sViewsWithIds.put(2131297388, 39);
        sViewsWithIds.put(2131297356, 40);
        sViewsWithIds.put(2131297389, 41);
        sViewsWithIds.put(2131297390, 42);
        sViewsWithIds.put(2131297391, 43);
        sViewsWithIds.put(2131297392, 44);
        sViewsWithIds.put(2131297349, 45);
        sViewsWithIds.put(2131297361, 46);
        sViewsWithIds.put(2131297362, 47);
        sViewsWithIds.put(2131297363, 48);
        sViewsWithIds.put(2131297364, 49);
        sViewsWithIds.put(2131297350, 50);
        sViewsWithIds.put(2131297365, 51);
        sViewsWithIds.put(2131297366, 52);
        sViewsWithIds.put(2131297367, 53);
        sViewsWithIds.put(2131297368, 54);
        sViewsWithIds.put(2131297351, 55);
        sViewsWithIds.put(2131297369, 56);
        sViewsWithIds.put(2131297370, 57);
        sViewsWithIds.put(2131297371, 58);
        sViewsWithIds.put(2131297372, 59);
        sViewsWithIds.put(2131297352, 60);
        sViewsWithIds.put(2131297373, 61);
        sViewsWithIds.put(2131297374, 62);
        sViewsWithIds.put(2131297375, 63);
        sViewsWithIds.put(2131297376, 64);
        sViewsWithIds.put(2131296980, 65);
        sViewsWithIds.put(2131296984, 66);
        sViewsWithIds.put(2131296985, 67);
        sViewsWithIds.put(2131296986, 68);
        sViewsWithIds.put(2131296987, 69);
        sViewsWithIds.put(2131296981, 70);
        sViewsWithIds.put(2131296988, 71);
        sViewsWithIds.put(2131296989, 72);
        sViewsWithIds.put(2131296990, 73);
        sViewsWithIds.put(2131296991, 74);
        sViewsWithIds.put(2131296982, 75);
        sViewsWithIds.put(2131296992, 76);
        sViewsWithIds.put(2131296993, 77);
        sViewsWithIds.put(2131296994, 78);
        sViewsWithIds.put(2131296995, 79);
        sViewsWithIds.put(2131296983, 80);
        sViewsWithIds.put(2131296996, 81);
        sViewsWithIds.put(2131296997, 82);
        sViewsWithIds.put(2131296998, 83);
        sViewsWithIds.put(2131296999, 84);
        // Slot 85 is bottomLayout and 86 is the iconImage view.
        sViewsWithIds.put(2131297185, 85);
        sViewsWithIds.put(2131297167, 86);
        // Slots 87 to 89 are space1, space2 and spacer. Since 89 is the highest slot, the array
        // passed to mapBindings needs 90 entries.
        sViewsWithIds.put(2131297728, 87);
        sViewsWithIds.put(2131297729, 88);
        sViewsWithIds.put(2131297730, 89);
    }
    /**
     * Dirty bits, guarded by this instance's lock. Starting at -1 (every bit set) makes
     * hasPendingBindings true even before the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0. ViewArrangeVariationBinding declares no field for it, so
     * it is kept here.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Public entry point, called with a binding component and an inflated root. mapBindings must
     * fill the array before the private constructor can pass views to super, and Java requires
     * super to be its first statement.
     */
    public ViewArrangeVariationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 90 is the slot count, one more than the highest slot in sViewsWithIds. No
        // included-layout table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, null, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each cast below must match the view type at that slot, or
     * construction fails with ClassCastException.
     */
    private ViewArrangeVariationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since the layout has no observable fields. Arguments
        // follow the superclass parameter order, not slot order: rows 13 to 16 come first (65, 70,
        // 75, 80 and their cells), then the header views, then rows 9 to 12, 5 to 8 and 1 to 4,
        // with the Space views last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[80]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[66]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[67]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[68]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[69]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[71]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[72]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[73]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[74]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[76]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[77]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[78]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[79]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[81]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[82]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[83]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[84]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[46]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[47]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[48]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[49]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[51]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[52]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[53]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[54]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[56]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[57]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[58]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[59]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[61]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[62]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[63]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[64]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[26]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[27]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[28]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[29]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[31]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[32]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[33]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[34]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[36]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[37]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[38]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[39]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[41]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[42]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[43]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[44]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[6]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[7]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[8]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[9]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[11]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[12]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[13]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[14]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[16]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[17]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[18]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[19]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[21]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[22]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[23]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Space) bindings[87]
            , (android.widget.Space) bindings[88]
            , (android.widget.Space) bindings[89]
            , (android.widget.Space) bindings[4]
            );
        // Slot 0 holds the root, which no superclass parameter receives.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain view tag on the root layout. The keyed tag set next uses separate
        // storage and is not affected.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view under a fixed tag key only after all fields are
        // assigned, so anything reading that tag gets a complete binding.
        root.setTag(2131296656, this);
        // Runs last so the rebind it requests sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x2 is the only bit this method sets.
                mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so the library's scheduling does not run while
        // this lock is held.
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flags, and again after each
     * invalidateAll.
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

    /**
     * With no variables or expressions there are no views to update, so binding only clears the
     * dirty flags, which turns hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because no observable fields are registered, so every change report
     * returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
