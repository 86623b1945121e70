/*
 * Singleton RGB color space, named by COSName.DEVICERGB, with three components and a black default
 * color.
 */
package color;

import com.tom_roush.pdfbox.cos.COSName;

public final class DeviceRgb extends NamedColorSpace {
   public static final DeviceRgb INSTANCE = new DeviceRgb();
   public final PDColor defaultColor = new PDColor(new float[]{0.0F, 0.0F, 0.0F}, this);

   @Override
   public String getName() {
      return COSName.DEVICERGB.getName();
   }

   @Override
   public int getNumberOfComponents() {
      return 3;
   }

   public float[] toRgb(float[] values) {
      // Any array whose length is not 3 is not converted but replaced by the default of three
      // zeros. A 3-element array is returned as the same instance.
      return values.length == 3?values:this.defaultColor.getComponents();
   }
}
