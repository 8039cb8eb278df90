package unnamed;

public final class StateMachineUtils {
    /**
     * Returns the first valid state after currentState, cycling through 0, 1, 2. For example,
     * current 0 with mode 2 skips 1 and returns 2. Because state 0 is always valid, an input of 1
     * or 2 never comes back unchanged.
     */
    public static int nextValidState(int currentState, int mode) {
        // Define the possible states
        int numStates = 3;

        // Try the other states in order, wrapping around
        for (int offset = 1; offset < numStates; offset++) {
            int newState = (currentState + offset) % numStates;

            if (isValidState(newState, mode)) {
                return newState;
            }
        }

        // If no valid state is found, stay in the current state
        return currentState;
    }

    public static boolean isValidState(int state, int mode) {
        switch (state) {
            case 0:
                return true;
            case 1:
                return (mode & 1) != 0;
            case 2:
                return (mode & 2) != 0;
            default:
                return false;
        }
    }
}
