package color;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSArray;

/**
 * Wraps a COS array. getCOSObject and getCosArray return the same array, held by reference.
 */
public final class ColorSpaceReference implements COSObjectable {
   public final COSArray cosArray;

   public ColorSpaceReference(COSArray cosArray) {
      this.cosArray = cosArray;
   }

   @Override
   public COSBase getCOSObject() {
      return this.cosArray;
   }

   public COSArray getCosArray() {
      return this.cosArray;
   }
}
