/*
 * Holds a color as a float array plus its color space and an optional pattern name. getComponents
 * sizes the components to the space. toCOSArray writes them for PDF output.
 */
package color;

import java.util.Arrays;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSName;

public final class PDColor {
   public final float[] components;
   public final ColorSpaceBase colorSpace;
   public final COSName patternName;

   public PDColor(float[] components, ColorSpaceBase colorSpace) {
      // Cloned, so later writes to the caller's array do not change this color.
      this.components = (float[])components.clone();
      // This constructor never sets a pattern, so toCOSArray never appends one for colors made
      // here.
      this.patternName = null;
      this.colorSpace = colorSpace;
   }

   public float[] getComponents() {
      // With a space, the copy is cut or zero-padded to the space's count. For DeviceRgb, four
      // values give the first three, and two values give those two plus 0.0.
      return this.colorSpace == null?(float[])this.components.clone():Arrays.copyOf(this.components, this.colorSpace.getNumberOfComponents());
   }

   public COSArray toCOSArray() {
      COSArray array = new COSArray();
      // Writes every stored component, not trimmed to the color space's count as getComponents is.
      array.setFloatArray(this.components);
      if(this.patternName != null) {
         array.add(this.patternName);
      }

      return array;
   }

   @Override
   public String toString() {
      return "PDColor{components=" + Arrays.toString(this.components) + ", patternName=" + this.patternName + '}';
   }
}
