/*
 * Builds a user-agent string of name/version tokens: the LibraryInfo set from the container is
 * formatted once in the constructor, while LibraryRegistry's libraries are formatted again on each
 * getUserAgent call and appended after a space.
 */
package app.components;

import d7.c_2;
import d7.r_2;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionComponent implements UserAgentProvider {
    private final String libraryList;
    private final LibraryRegistry registry;

    LibraryVersionComponent(Set<LibraryInfo> libraries, LibraryRegistry registry) {
        this.libraryList = formatLibraries(libraries);
        this.registry = registry;
    }

    public static c_2 component() {
        return c_2.e(UserAgentProvider.class)
                .b(r_2.n(LibraryInfo.class))
                .f(LibraryVersionComponent::createComponent)
                .d();
    }

    private static UserAgentProvider createComponent(d7.e_2 container) {
        return new LibraryVersionComponent(container.e(LibraryInfo.class), LibraryRegistry.get());
    }

    /**
     * Tokens follow the set's iteration order and are separated by single spaces with none
     * trailing; {a 1.0, b 2} gives "a/1.0 b/2", and an empty set gives "".
     */
    private static String formatLibraries(Set<LibraryInfo> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryInfo> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryInfo library = iterator.next();
            builder.append(library.getName())
                    .append('/')
                    .append(library.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // Skipping the append when the registry is empty keeps a trailing space off the result.
        if (registry.getLibraries().isEmpty()) {
            return libraryList;
        }

        return libraryList + ' ' + formatLibraries(registry.getLibraries());
    }
}
