package j$.util;

import java.util.function.BiConsumer;

/** What core-library desugaring generates for Map's default methods: hands on to the JDK's map. */
public final class Map$_EL {
    private Map$_EL() {
    }

    public static <K, V> void forEach(java.util.Map<K, V> map, BiConsumer<? super K, ? super V> action) {
        map.forEach(action);
    }
}
