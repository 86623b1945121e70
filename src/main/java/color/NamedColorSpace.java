package color;

import cos.CosObject;
import cos.PredictorParam;

/**
 * For name-only color spaces, the COS object is built from getName() on each call.
 */
public abstract class NamedColorSpace extends ColorSpaceBase {
   @Override
   public CosObject getCosObject() {
      return PredictorParam.forName(this.getName());
   }

   @Override
   public String toString() {
      return this.getName();
   }
}
