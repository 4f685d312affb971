// Stand-in for the maker's SDK (de.dordaren.couplarsdk), served by no registry: a book of a collection.
package de.dordaren.couplarsdk.models;

public class Book {
    private String id;

    public String getId() {
        return id;
    }
}
