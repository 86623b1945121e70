package color;

import common.Configurable;
import cos.CosObject;
import cos.PdfArray;

/**
 * Wraps a COS array. getCosObject and getCosArray return the same array, held by reference.
 */
public final class ColorSpaceReference implements Configurable {
   public final PdfArray cosArray;

   public ColorSpaceReference(PdfArray cosArray) {
      this.cosArray = cosArray;
   }

   @Override
   public CosObject getCosObject() {
      return this.cosArray;
   }

   public PdfArray getCosArray() {
      return this.cosArray;
   }
}
