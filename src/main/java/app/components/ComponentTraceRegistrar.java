package app.components;

import com.google.firebase.components.ComponentRegistrar;

import app.dependencies.Component;
import app.dependencies.ComponentContainer;
import app.dependencies.RegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component of a {@link ComponentRegistrar} so that the
 * component's creation runs inside a trace section.
 */
public class ComponentTraceRegistrar implements RegistrarProcessor {

    public static Object runTraced(
            String tag, Component component, ComponentContainer container) {
        try {
            // end runs in finally so the section closes even when the factory throws.
            TraceSection.begin(tag);
            return component.getFactory().create(container);
        } finally {
            TraceSection.end();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        List instrumentedComponents = new ArrayList<>();
        for (Component original : (List<Component>) registrar.getComponents()) {
            final String tag = original.getName();
            // Components without a name keep their original factory and are not traced.
            if (tag != null) {
                // Captures the unwrapped component; the lambda must call its factory, not the
                // wrapped one, or creation would recurse.
                final Component traced = original;
                original = original.withFactory(container -> runTraced(tag, traced, container));
            }
            instrumentedComponents.add(original);
        }
        return instrumentedComponents;
    }
}
