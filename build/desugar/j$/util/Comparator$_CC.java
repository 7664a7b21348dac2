package j$.util;

import java.util.function.Function;

/** What core-library desugaring generates for Comparator's static methods: hands on to the JDK. */
public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    public static <T, U extends Comparable<? super U>> java.util.Comparator<T> comparing(
            Function<? super T, ? extends U> keyExtractor) {
        return java.util.Comparator.comparing(keyExtractor);
    }
}
