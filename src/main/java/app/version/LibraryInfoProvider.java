/*
 * Builds a user-agent string from library versions. The component depends on the set of every
 * LibraryVersion and formats it once at construction as space-separated name/version pairs.
 * getUserAgent then appends any versions registered with VersionRegistrar at call time. For
 * example, a at 1.0 and b at 2.0 give "a/1.0 b/2.0", and with c at 3.0 registered the result is
 * "a/1.0 b/2.0 c/3.0".
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.Dependency;

public class LibraryInfoProvider implements UserAgentProvider {
    private final String versionString;
    private final VersionRegistrar heartbeatController;

    LibraryInfoProvider(Set<LibraryVersion> versionInfoSet, VersionRegistrar heartbeatController) {
        this.versionString = formatVersions(versionInfoSet);
        this.heartbeatController = heartbeatController;
    }

    public static Component component() {
        return Component
                .builder(UserAgentProvider.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> new LibraryInfoProvider(
                        container.setOf(LibraryVersion.class), VersionRegistrar.getInstance()))
                .build();
    }

    /**
     * Joins name/version pairs with single spaces and no trailing space; order follows the set's
     * iterator, and an empty set gives an empty string.
     */
    private static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder value = new StringBuilder();
        Iterator<LibraryVersion> iter = versions.iterator();
        while (iter.hasNext()) {
            LibraryVersion version = iter.next();
            value.append(version.getLibraryName()).append('/').append(version.getVersion());
            if (iter.hasNext()) {
                value.append(' ');
            }
        }

        return value.toString();
    }

    @Override
    public String getUserAgent() {
        // Registered versions are read on every call rather than cached, so registrations made
        // after construction still appear. With none registered, the string built at construction
        // is returned unchanged.
        if (heartbeatController.getRegisteredVersions().isEmpty()) {
            return versionString;
        }

        return versionString + ' ' + formatVersions(heartbeatController.getRegisteredVersions());
    }
}
