/*
 * Factories for components that add a LibraryVersion to a set. One uses a fixed version string,
 * and the other declares a required Context dependency and computes the version from that Context
 * each time the component's factory runs.
 */
package app.version;

import android.content.Context;

import components.Component;
import components.Dependency;

public abstract class LibraryComponents {
    public static Component createComponent(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    public static Component createComponentWithContext(String name, ValueExtractor<Context> extractor) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> {
                    Context context = (Context) container.get(Context.class);
                    return LibraryVersion.create(name, extractor.extract(context));
                })
                .build();
    }

    /**
     * Turns a dependency value into a version string; the factory calls it once per run with the
     * resolved Context.
     */
    public interface ValueExtractor<T> {
        String extract(T value);
    }
}
