// Stand-in for the maker's SDK (de.dordaren.couplarsdk), served by no registry: its entry point.
package de.dordaren.couplarsdk;

public class CouplARSDK {
    private static final CouplARSDK instance = new CouplARSDK();

    public final CouplARLocalStatesHandler couplARLocalStatesHandler = new CouplARLocalStatesHandler();

    public static CouplARSDK getInstance() {
        return instance;
    }
}
