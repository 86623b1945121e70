/*
 * Compares two mode paths by flattening each into its steps and taking set differences. getAdded
 * returns the modes found only in the new path, and getRemoved those found only in the old one.
 */
package app.navigation;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.model3.AppMode;
import app.model3.AppModePath;
import app.state.RouteRulesKt;

public abstract class ItemSetDiff {
    public static final List<AppMode> getAdded(AppModePath oldPath, AppModePath newPath) {
        return findAddedItems(oldPath, newPath);
    }

    public static final List<AppMode> getRemoved(AppModePath oldPath, AppModePath newPath) {
        return findRemovedItems(oldPath, newPath);
    }

    public static final List findAddedItems(AppModePath oldPath, AppModePath newPath) {
        // Converting to sets drops duplicates and order, so a mode that appears twice counts once.
        // For example, old [A, B] and new [B, C] give added [C] and removed [A].
        final Set oldItems = CollectionsKt.toSet(RouteRulesKt.flattenSteps(oldPath));
        Set newItems = CollectionsKt.toSet(RouteRulesKt.flattenSteps(newPath));
        return CollectionsKt.toList(CollectionsKt.subtract(newItems, oldItems));
    }

    public static final List findRemovedItems(AppModePath oldPath, AppModePath newPath) {
        final Set oldItems = CollectionsKt.toSet(RouteRulesKt.flattenSteps(oldPath));
        final Set newItems = CollectionsKt.toSet(RouteRulesKt.flattenSteps(newPath));
        return CollectionsKt.toList(CollectionsKt.subtract(oldItems, newItems));
    }
}
