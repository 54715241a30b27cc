// Stand-in for the map holders of androidx's SavedStateHandle and Play services' client builder
// (see README "Stand-ins"): a map.
package unnamed;

public final class MapHolder {
    public final Object map;

    public MapHolder(Object map) {
        this.map = map;
    }
}
