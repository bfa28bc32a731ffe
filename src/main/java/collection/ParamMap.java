package collection;

import java.util.LinkedHashMap;

/** The fields of a request, in the order they are put. */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {
}
