package app.data;

import java.util.List;

/**
 * The returned Lists are raw, so the compiler checks no element types.
 */
public interface RequestMatcher {
    List matchByCapacity(long capacity);

    List matchWithRetry(FileType fileType, ProtectMode protectMode, List items, long capacity);

    List trimToCapacity(List items, long capacity);

    List matchRequests(FileType fileType, List items);

    List matchRetries(FlowStatus status, List items);
}
