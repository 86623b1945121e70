/*
 * Declares an abstract subtype of g_2 that adds no members of its own.
 */
package serial;

public abstract class b_2 extends g_2 {
}
