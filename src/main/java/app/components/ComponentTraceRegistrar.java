/*
 * Rebuilds a registrar's component list so that each component with a name creates its instance
 * inside an Android trace section labelled with that name. Components without a name are kept
 * unchanged, and the list keeps the registrar's order.
 */
package app.components;

import android.os.Trace;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component of a {@link ComponentRegistrar} so that the
 * component's creation runs inside a trace section.
 */
public class ComponentTraceRegistrar implements ComponentRegistrarProcessor {

    public static Object runTraced(
            String tag, Component component, ComponentContainer container) {
        try {
            // The section is opened before the factory runs and closed in the finally block, so it
            // is closed even when creation throws.
            Trace.beginSection(tag);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List instrumentedComponents = new ArrayList<>();
        for (Component original : registrar.getComponents()) {
            final String tag = original.getName();
            if (tag != null) {
                // The wrapper must call the original component's factory, not the wrapped one, or
                // it would call itself forever; the loop variable is reassigned, so it is first
                // copied into a final local.
                final Component traced = original;
                original = original.withFactory(container -> runTraced(tag, traced, container));
            }
            instrumentedComponents.add(original);
        }
        return instrumentedComponents;
    }
}
