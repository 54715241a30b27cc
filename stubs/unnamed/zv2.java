package unnamed;

/** STAND-IN: a static flag R8 left as a class-init read in ComposeLambdaBody kind 1 (the lazy layout). */
public final class zv2 {
    public static int a;

    private zv2() {
    }
}
