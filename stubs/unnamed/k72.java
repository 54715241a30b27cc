package unnamed;

/** STAND-IN: Play services' API client (Api.Client) under its R8 name, as DispatchTask casts it. */
public interface k72 {
}
