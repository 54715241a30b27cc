package unnamed;

/**
 * STAND-IN for androidx.activity's OnBackPressedDispatcherOwner under the name SurfaceAnimation reads
 * it by (the code's WindowInsetsHolder, from CompositionKeys.insetsHolder): its back dispatcher,
 * connection(). The activity (BaseActivity) is one.
 */
public interface ConnectionHost {
    ConnectionHolder connection();
}
