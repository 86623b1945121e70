/*
 * Reads the first key of a MusicStructure through the library's getFirstKey extension. getFirstKey
 * and firstKey are the same call under two names.
 */
package app.audio3;

import com.dalratix.kotlinmusiccomponentlib.Key;
import com.dalratix.kotlinmusiccomponentlib.MusicStructure;
import com.dalratix.kotlinmusiccomponentlib.MusicStructureExtensionKt;

public abstract class MusicStructureKeys {
   public static final Key firstKey(MusicStructure stucture) {
      return MusicStructureExtensionKt.getFirstKey(stucture);
   }

   public static final Key getFirstKey(MusicStructure stucture) {
      return firstKey(stucture);
   }
}
