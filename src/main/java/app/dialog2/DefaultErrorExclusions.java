/*
 * A default exclusion list that holds exactly one error, OtameshiRequireForciblyFlag, so
 * filterErrors drops only that error.
 */
package app.dialog2;

import com.dalratix.sp_front.core.error.CoreError;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultErrorExclusions implements ErrorExclusions {
    public final List excludedErrors = CollectionsKt.listOf(CoreError.OtameshiRequireForciblyFlag.INSTANCE);

    @Override
    public List getExcludedErrors() {
        return excludedErrors;
    }
}
