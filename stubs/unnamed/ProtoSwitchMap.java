// Stand-in for the switch map of protobuf-lite's message methods, under another name.
package unnamed;

public final class ProtoSwitchMap {
    public static final int[] METHODS = MethodSwitch.methodIndex;
}
