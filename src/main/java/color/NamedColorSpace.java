/*
 * A color space known only by its name. Its COS object is the PDF name built from getName, and
 * toString returns that name.
 */
package color;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSName;

public abstract class NamedColorSpace extends ColorSpaceBase {
   @Override
   public COSBase getCOSObject() {
      return COSName.getPDFName(this.getName());
   }

   @Override
   public String toString() {
      return this.getName();
   }
}
