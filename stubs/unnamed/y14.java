package unnamed;

/** STAND-IN: the prefetch scheduler a lazy layout uses under Robolectric (ComposeLambdaBody kind 1): it runs nothing. */
public final class y14 implements x14 {
}
