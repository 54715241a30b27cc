/*
 * Exposes a MapBuilderCore as a java.util.Map that can be read but not changed. Lookups, size,
 * hashCode and toString go straight to the delegate, so the view shows later changes made through
 * the delegate. The key set, values and entry set views are built on first request and then
 * reused. Every mutating Map method, including the Java 8 default ones, throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyMap implements Map, MutableIteratorMarker {
  /**
   * The only source of data; this class keeps no entries of its own.
   */
  public final MapBuilderCore delegate;

  public ReadOnlyMap(MapBuilderCore delegate) {
    this.delegate = delegate;
  }

  @Override
  public int size() {
    // Reads the delegate's size field directly, while isEmpty goes through a method.
    return this.delegate.size;
  }

  public boolean isEmpty() {
    return this.delegate.isEmpty();
  }

  public boolean containsKey(Object key) {
    return this.delegate.containsKey(key);
  }

  public boolean containsValue(Object value) {
    return this.delegate.containsValue(value);
  }

  public Object get(Object key) {
    return this.delegate.get(key);
  }

  /**
   * Cached key view: a ReadOnlySet over the delegate built with byte 1. It stays null until keySet
   * is first called.
   */
  public ReadOnlySet keySetCache;

  @Override
  public Set keySet() {
    // Byte 1 is used for the keys here; entrySet builds the same class with 0.
    return (keySetCache != null ? keySetCache : (keySetCache = new ReadOnlySet(delegate, (byte) 1)));
  }

  public SwitchableCollection valuesCache;

  @Override
  public Collection values() {
    return (valuesCache != null ? valuesCache : (valuesCache = new SwitchableCollection(delegate)));
  }

  /**
   * Cached entry view, built on first request in the same way as keySetCache.
   */
  public ReadOnlySet entrySetCache;

  @Override
  public Set entrySet() {
    return (entrySetCache != null ? entrySetCache : (entrySetCache = new ReadOnlySet(delegate, (byte) 0)));
  }

  @Override
  public boolean equals(Object other) {
    // Equal to any Map holding the same key-value pairs. hashCode uses the same delegate.
    return this == other || (other instanceof Map && sameEntries((Map) other));
  }

  /**
   * Compares sizes first, then checks each of the other map's entries against this map. A null
   * value matches only when this map holds that key mapped to null. For example, {a=null} against
   * {b=null} has equal sizes, but containsKey(a) is false, so the maps are not equal.
   */
  private boolean sameEntries(Map other) {
    if (size() != other.size()) return false;
    for (Object o : other.entrySet()) {
      Map.Entry e = (Map.Entry) o;
      Object k = e.getKey();
      Object v = e.getValue();
      Object mine = get(k);
      if (v == null ? (mine != null || !containsKey(k)) : !v.equals(mine)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public String toString() {
    return delegate.toString();
  }

  public void clear() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public Object put(Object key, Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public Object remove(Object key) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public void putAll(Map from) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public Object merge(Object key, Object value, BiFunction remappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public Object compute(Object key, BiFunction remappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public Object computeIfAbsent(Object key, Function defaultValue) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public Object computeIfPresent(Object key, BiFunction remappingFunction) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public Object putIfAbsent(Object key, Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean remove(Object key, Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean replace(Object key, Object oldValue, Object newValue) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public Object replace(Object key, Object value) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public void replaceAll(BiFunction function) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
