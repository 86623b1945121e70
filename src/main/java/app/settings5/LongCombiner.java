/*
 * A functional type that takes three long values and returns one boxed Long.
 */
package app.settings5;

public interface LongCombiner {
    Long combine(long a, long b, long c);
}
