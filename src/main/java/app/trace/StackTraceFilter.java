package app.trace;

/**
 * A <b>stack trace filter</b> is a component which is used
 * to filter and trim stack traces while
 * ensuring both <i>conciseness</i> and <i>diagnostic value</i>.
 *
 * <p>The filter tries a sequence of processors on the original stack trace until a result no longer
 * exceeds a predefined maximum depth.
 * If the filtered stack trace still exceeds that maximum depth, additional trimming is applied.</p>
 */
public class StackTraceFilter implements StackTraceProcessor {

    /**
     * Stack trace maximum depth.
     */
    public final int maxDepth;

    /**
     * Stack trace processors.
     */
    public final StackTraceProcessor[] filters;

    /**
     * Stack trace trimmer.
     */
    public final StackTraceTrimmer trimmer;

    /**
     * Creates a stack trace filter based on the given maximum depth and filters.
     *
     * @param maxDepth max depth of a stack trace
     * @param filters array of components which implement {@link StackTraceProcessor}
     */
    public StackTraceFilter(final int maxDepth, final StackTraceProcessor... filters) {
        // maxDepth is not checked here; the trimmer below gets the same value.
        this.maxDepth = maxDepth;
        this.filters = filters;
        // The trimmer shares maxDepth, so the final trimming phase enforces the same limit the
        // filters aim for.
        this.trimmer = new StackTraceTrimmer(maxDepth);
    }

    /**
     * Filters a stack trace while attempting to preserve its diagnostic value.
     *
     * <p>A stack trace that does not exceed the maximum depth is returned unchanged.
     * Otherwise filtering operates in two phases:</p>
     *
     * <pre>
     * 1. Filtering phase
     * Each {@link StackTraceProcessor} is applied in turn to the original
     * stack trace until a result no longer exceeds the maximum depth.
     *
     * 2. Trimming phase
     * If the filtered stack trace still exceeds the configured maximum depth,
     * additional trimming is applied to enforce the size limit.
     * </pre>
     *
     * @param stackTrace the original stack trace
     * @return the filtered and optionally trimmed stack trace
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        // A trace within the limit comes back as the same array, and no processor runs.
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }

        StackTraceElement[] result = stackTrace;
        for (StackTraceProcessor trimmer : filters) {
            // This is checked before each processor, so processing stops at the first result that
            // fits and later processors are never called.
            if (result.length <= maxDepth) {
                break;
            }
            // Every processor receives the original trace, not the previous result, so results
            // never build on each other.
            result = trimmer.filter(stackTrace);
        }

        // This is reached with the original trace when filters is empty, or with the last
        // processor's result when none fits.
        if (result.length > maxDepth) {
            // Here trimmer is the field again, because the loop variable is out of scope.
            result = trimmer.trim(result);
        }
        return result;
    }
}
