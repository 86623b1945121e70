/*
 * Declares the typed view holder for the view_arrange_variation layout, whose grid has sixteen
 * rows of ArrangeVariationCell items plus a title, an icon and spacing views. The constructor
 * takes every mapped view in one fixed positional order and keeps a subset in public final fields;
 * the Impl subclass builds that argument list from its binding array. The static bind method
 * returns the binding for an already inflated view of this layout through the data binding
 * library. No variables are declared, so these fields are all that callers get.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationCell;

/**
 * Abstract, so instances come from ViewArrangeVariationBindingImpl or from the library's bind
 * lookup.
 */
public abstract class ViewArrangeVariationBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Kept from the spacer argument, the third of the four Space arguments, which the Impl fills
     * from binding slot 89.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final ArrangeVariationCell cellEight;

    /**
     * Holds the row4 container rather than row1. Together with groupTwo, groupThree and groupFour
     * it exposes the containers of rows 4, 8, 12 and 16, one per block of four rows.
     */
    @NonNull
    public final LinearLayout cellGroupOne;

    @NonNull
    public final ArrangeVariationCell cellFifteen;

    @NonNull
    public final ArrangeVariationCell cellFive;

    @NonNull
    public final ArrangeVariationCell cellFour;

    @NonNull
    public final ArrangeVariationCell cellFourteen;

    @NonNull
    public final ArrangeVariationCell cellNine;

    /**
     * Every cellN field holds the fourth cell of row N, not a row's first cell. cellOne gets
     * row1Cell4, which the Impl reads from slot 9: the row container sits at slot 5 times the row,
     * and its cells take the four slots after it.
     */
    @NonNull
    public final ArrangeVariationCell cellOne;

    @NonNull
    public final ArrangeVariationCell cellSeven;

    @NonNull
    public final ArrangeVariationCell cellSix;

    @NonNull
    public final ArrangeVariationCell cellSixteen;

    @NonNull
    public final ArrangeVariationCell cellTen;

    @NonNull
    public final ArrangeVariationCell cellThirteen;

    @NonNull
    public final ArrangeVariationCell cellThree;

    @NonNull
    public final ArrangeVariationCell cellTwelve;

    @NonNull
    public final ArrangeVariationCell cellTwo;

    @NonNull
    public final ArrangeVariationCell cellEleven;

    /**
     * Holds row16, the container of the last row, read from slot 80.
     */
    @NonNull
    public final LinearLayout groupFour;

    @NonNull
    public final LinearLayout groupThree;

    @NonNull
    public final LinearLayout groupTwo;

    /**
     * Comes from the iconImage argument, slot 86 in the Impl.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Comes from the titleText argument, slot 1 in the Impl.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position only. Many share a type, so moving one in this list or in
     * the Impl's call pairs a view with the wrong field without any cast failing.
     */
    public ViewArrangeVariationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout row13, LinearLayout row14, LinearLayout row15, LinearLayout row16, ArrangeVariationCell row13Cell1, ArrangeVariationCell row13Cell2, ArrangeVariationCell row13Cell3, ArrangeVariationCell row13Cell4, ArrangeVariationCell row14Cell1, ArrangeVariationCell row14Cell2, ArrangeVariationCell row14Cell3, ArrangeVariationCell row14Cell4, ArrangeVariationCell row15Cell1, ArrangeVariationCell row15Cell2, ArrangeVariationCell row15Cell3, ArrangeVariationCell row15Cell4, ArrangeVariationCell row16Cell1, ArrangeVariationCell row16Cell2, ArrangeVariationCell row16Cell3, ArrangeVariationCell row16Cell4, RelativeLayout iconNameLayout, TextView titleText, ImageView iconImage, LinearLayout bottomLayout, LinearLayout row9, LinearLayout row10, LinearLayout row11, LinearLayout row12, LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, ArrangeVariationCell row9Cell1, ArrangeVariationCell row9Cell2, ArrangeVariationCell row9Cell3, ArrangeVariationCell row9Cell4, ArrangeVariationCell row10Cell1, ArrangeVariationCell row10Cell2, ArrangeVariationCell row10Cell3, ArrangeVariationCell row10Cell4, ArrangeVariationCell row11Cell1, ArrangeVariationCell row11Cell2, ArrangeVariationCell row11Cell3, ArrangeVariationCell row11Cell4, ArrangeVariationCell row12Cell1, ArrangeVariationCell row12Cell2, ArrangeVariationCell row12Cell3, ArrangeVariationCell row12Cell4, ArrangeVariationCell row5Cell1, ArrangeVariationCell row5Cell2, ArrangeVariationCell row5Cell3, ArrangeVariationCell row5Cell4, ArrangeVariationCell row6Cell1, ArrangeVariationCell row6Cell2, ArrangeVariationCell row6Cell3, ArrangeVariationCell row6Cell4, ArrangeVariationCell row7Cell1, ArrangeVariationCell row7Cell2, ArrangeVariationCell row7Cell3, ArrangeVariationCell row7Cell4, ArrangeVariationCell row8Cell1, ArrangeVariationCell row8Cell2, ArrangeVariationCell row8Cell3, ArrangeVariationCell row8Cell4, ArrangeVariationCell row1Cell1, ArrangeVariationCell row1Cell2, ArrangeVariationCell row1Cell3, ArrangeVariationCell row1Cell4, ArrangeVariationCell row2Cell1, ArrangeVariationCell row2Cell2, ArrangeVariationCell row2Cell3, ArrangeVariationCell row2Cell4, ArrangeVariationCell row3Cell1, ArrangeVariationCell row3Cell2, ArrangeVariationCell row3Cell3, ArrangeVariationCell row3Cell4, ArrangeVariationCell row4Cell1, ArrangeVariationCell row4Cell2, ArrangeVariationCell row4Cell3, ArrangeVariationCell row4Cell4, RelativeLayout imageLayout, Space space1, Space space2, Space spacer, Space space3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellEight = row8Cell4;
        this.cellGroupOne = row4;
        this.cellFifteen = row15Cell4;
        this.cellFive = row5Cell4;
        this.cellFour = row4Cell4;
        this.cellFourteen = row14Cell4;
        this.cellNine = row9Cell4;
        this.cellOne = row1Cell4;
        this.cellSeven = row7Cell4;
        this.cellSix = row6Cell4;
        this.cellSixteen = row16Cell4;
        this.cellTen = row10Cell4;
        this.cellThirteen = row13Cell4;
        this.cellThree = row3Cell4;
        this.cellTwelve = row12Cell4;
        this.cellTwo = row2Cell4;
        this.cellEleven = row11Cell4;
        this.groupFour = row16;
        this.groupThree = row12;
        this.groupTwo = row8;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.spacer = spacer;
    }

  /**
   * Looks up the binding through the library with its default component and this layout's resource
   * id, and casts the result to this type.
   */
  public static ViewArrangeVariationBinding bind(@NonNull View view) {
    return (ViewArrangeVariationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.view_arrange_variation);
  }
}
