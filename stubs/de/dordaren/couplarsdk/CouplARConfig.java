// Stand-in for the maker's SDK (de.dordaren.couplarsdk), served by no registry: the cloud's base URL,
// set on this machine by the system property couplar.baseUrl.
package de.dordaren.couplarsdk;

public class CouplARConfig {
    public static String getBASE_URL() {
        return System.getProperty("couplar.baseUrl", "http://localhost:8080");
    }
}
