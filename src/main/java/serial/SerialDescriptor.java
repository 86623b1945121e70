/*
 * Describes a serial structure by its name, kind and indexed elements, with lookups in both
 * directions between element names and indexes.
 */
package serial;

public interface SerialDescriptor {

    String getSerialName();

    g_2 getKind();

    int getElementsCount();

    SerialDescriptor getElementDescriptor(int index);

    int getElementIndex(String name);

    String getElementName(int index);

    boolean a();

    /**
     * Default implementations of {@link SerialDescriptor} members.
     */
    abstract class a_2 {
        /**
         * Default behaviour for a(), which returns false for any descriptor.
         */
        public static boolean a(SerialDescriptor descriptor) {
            return false;
        }
    }

}
