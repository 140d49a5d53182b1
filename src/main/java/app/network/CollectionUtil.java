package app.network;

import java.util.Collection;

/**
 * Static helpers only; callers may pass a null collection without checking first.
 */
public class CollectionUtil {
    /** A null or empty collection counts as empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
