// Stand-in for a comparable value AppUtil.minOf takes (see README "Stand-ins").
package unnamed;

public interface OrderedValue extends Comparable {
}
