/*
 * Base color space: a COS object with a component count and a name.
 */
package color;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

public abstract class ColorSpaceBase implements COSObjectable {
   public abstract int getNumberOfComponents();

   public abstract String getName();
}
