package n;

import java.util.List;

/** Outlined string and list helpers that the music-theory classes call. */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static Object getAt(List<?> list, int index) {
        return list.get(index);
    }
}
