package unnamed;

/** STAND-IN for the factory of LazyWindowInfo's first container size (ex2.a): gives a jd1. */
public interface d2 {
    Object a();
}
