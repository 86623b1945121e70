/*
 * Wraps an Android ColorSpace, taking the component count and name from it. It has no COS form, so
 * getCOSObject always throws.
 */
package color;

import android.graphics.ColorSpace;

import com.tom_roush.pdfbox.cos.COSBase;

public final class JpxColorSpace extends ColorSpaceBase {
   public final ColorSpace colorSpace;

   public JpxColorSpace(ColorSpace colorSpace) {
      this.colorSpace = colorSpace;
   }

   @Override
   public COSBase getCOSObject() {
      // Every call throws, so callers must not rely on a COS object for this type.
      throw new UnsupportedOperationException("JPX color spaces don\'t have COS objects");
   }

   @Override
   public int getNumberOfComponents() {
      return this.colorSpace.getComponentCount();
   }

   @Override
   public String getName() {
      return this.colorSpace.getName();
   }
}
