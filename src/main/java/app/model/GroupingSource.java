/*
 * Declares one method that takes a message companion and a two-argument function and returns a raw
 * Map.
 */
package app.model;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import pbandk.Message;

public interface GroupingSource {
    public Map groupBy(Message.Companion companion2, Function2 function2);
}
