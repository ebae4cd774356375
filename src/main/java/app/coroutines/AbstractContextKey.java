/*
 * Key for elements derived from a base key: the constructor collapses a chain of such keys to its
 * root, so isSubKey accepts this key or that root, and tryCast hands the element to safeCast.
 */
package app.coroutines;

import gb.l_2;

import app.coroutines.g_2;

/**
 * Base class for a context key that derives from a base key.
 */
public abstract class AbstractContextKey implements g_2.c_2 {
    private final g_2.c_2 topKey;
    private final l_2 safeCast;

    public AbstractContextKey(g_2.c_2 baseKey, l_2 safeCast) {
        this.topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topKey : baseKey;
        this.safeCast = safeCast;
    }

    public final boolean isSubKey(g_2.c_2 key) {
        return key == this || topKey == key;
    }

    public final g_2.b_2 tryCast(g_2.b_2 element) {
        return (g_2.b_2) safeCast.q(element);
    }
}
