package color;

import common.Configurable;

/**
 * PDColor uses the component count to size the components it returns.
 */
public abstract class ColorSpaceBase implements Configurable {
   public abstract int getNumberOfComponents();

   public abstract String getName();
}
