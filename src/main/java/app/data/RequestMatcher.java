/*
 * Declares matching over lists of unsigned bytes: by capacity alone, with retry given file type
 * and protect mode, by trimming to a capacity, and by file type or flow status.
 */
package app.data;

import java.util.List;

import kotlin.UByte;

public interface RequestMatcher {
    List<UByte> matchByCapacity(long capacity);

    List<UByte> matchWithRetry(FileType fileType, ProtectMode protectMode, List<UByte> items, long capacity);

    List<UByte> trimToCapacity(List<UByte> items, long capacity);

    List<UByte> matchRequests(FileType fileType, List<UByte> items);

    List<UByte> matchRetries(FlowStatus status, List<UByte> items);
}
