/*
 * Sends book-list events to every registered listener, in the order the listeners were added, on
 * the thread that calls invoke. There is no way to remove a listener. Adding the same listener
 * twice makes it get each event twice.
 */
package de.dordaren.couplar.events;

import java.util.ArrayList;
import java.util.List;

public class GlobalEventEmitter {

    public interface GlobalEventListener {
        void onSetBookList(String jsonBookList);
        void onUpdateBookList(List<?> bookList);
    }

    private static final GlobalEventEmitter instance = new GlobalEventEmitter();

    private final List<GlobalEventListener> listeners = new ArrayList<>();

    public static GlobalEventEmitter getInstance() {
        return instance;
    }

    public void addListener(GlobalEventListener listener) {
        listeners.add(listener);
    }

    public void invoke_SetBookList(String jsonBookList) {
        for (GlobalEventListener listener : listeners) {
            listener.onSetBookList(jsonBookList);
        }
    }

    public void invoke_UpdateBookList(List<?> bookList) {
        for (GlobalEventListener listener : listeners) {
            listener.onUpdateBookList(bookList);
        }
    }
}
