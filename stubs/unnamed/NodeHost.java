// Stand-in for Compose UI's DelegatableNode as the code walks it (see README "Stand-ins"): a
// modifier node of a layout node's chain.
package unnamed;

public interface NodeHost {
}
