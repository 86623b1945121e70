package app.model;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Map and Function2 are raw types, so callers check key and value types themselves.
 */
public interface GroupingSource {
    public Map groupBy(Message.MessageCompanion2 companion2, Function2 function2);
}
