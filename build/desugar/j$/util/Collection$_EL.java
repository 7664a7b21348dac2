package j$.util;

import j$.util.stream.Stream;
import j$.util.stream.StreamSupport;

/** What core-library desugaring generates for Collection's default methods: hands on to the JDK's collection. */
public final class Collection$_EL {
    private Collection$_EL() {
    }

    public static <E> Stream<E> stream(java.util.Collection<E> collection) {
        return StreamSupport.stream(collection.spliterator(), false);
    }
}
