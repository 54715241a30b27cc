package unnamed;

/**
 * STAND-IN: androidx.activity's result contracts R8 merged into one class, chosen by kind. Kind
 * 3: RequestPermission (a permission's name in, whether it was granted out).
 */
public final class PermissionContract {
    public final byte kind;

    public PermissionContract(byte kind) {
        this.kind = kind;
    }
}
