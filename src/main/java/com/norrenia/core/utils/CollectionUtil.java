/*
 * Null-tolerant emptiness checks: a null collection counts as empty, and isValid is exactly the
 * negation of isEmpty.
 */
package com.norrenia.core.utils;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValid(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
