// Stand-in for androidx.lifecycle's SavedStateHandle (see README "Stand-ins"): the saved values.
package unnamed;

public final class StateHandle {
    public MapHolder values;
}
