// Stand-in for the switch map of protobuf-lite's message methods (see GeneratedMessageLite):
// method n runs case n.
package unnamed;

public final class MethodSwitch {
    public static final int[] methodIndex = {1, 2, 3, 4, 5, 6, 7};
}
