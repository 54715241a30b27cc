// Stand-in for the type of the instances UiHelpers.createInstance makes by reflection (see README
// "Stand-ins"; nothing calls it).
package unnamed;

public interface ServiceInstance {
}
