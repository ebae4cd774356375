/*
 * Produces c_2 values describing a library by name and version, taken either from a fixed string
 * or from a ContextVersionSource given the container's Context.
 */
package app.components;

import android.content.Context;

import d7.c_2;
import d7.e_2;
import d7.r_2;

public abstract class LibraryComponents {

    public static c_2 libraryComponent(String name, String version) {
        return d7.c_2.l(LibraryInfo.create(name, version), LibraryInfo.class);
    }

    public static c_2 contextLibraryComponent(final String name, final ContextVersionSource source) {
        return c_2.m(LibraryInfo.class)
                .b(r_2.k(Context.class))
                .f(container -> createLibrary(name, source, container))
                .d();
    }

    /**
     * Runs only when the lambda passed to f is invoked, not when contextLibraryComponent returns;
     * the source gets the Context typed as Object.
     */
    private static LibraryInfo createLibrary(String name, ContextVersionSource source, e_2 container) {
        Context context = container.a(Context.class);
        return LibraryInfo.create(name, source.getVersion(context));
    }

    public interface ContextVersionSource {

        String getVersion(Object context);

    }
}
