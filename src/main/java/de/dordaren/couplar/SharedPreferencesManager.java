/*
 * Keeps the selected book, stored as Gson JSON, and a VIP login flag in one private preferences
 * file, reached through a single shared instance. Each method opens that file through the Context
 * passed to it. Writes use apply(), which updates the in-memory values at once and saves them to
 * disk in the background.
 */
package de.dordaren.couplar;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.dordaren.couplarsdk.models.Book;

public class SharedPreferencesManager {

    private static final String PREFERENCES_NAME = "couplar_preferences";
    private static final String CURRENT_SELECTED_BOOK = "currentSelectedBook";
    private static final String VIP_LOGIN_ACTIVE = "vipLoginActive";

    private static final SharedPreferencesManager instance = new SharedPreferencesManager();

    public static SharedPreferencesManager getInstance() {
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getCurrentSelectedBook(Context context) {
        // With nothing stored, this returns the JSON of a fresh Book; the tests expect that to be
        // "{}", as Gson leaves out null fields.
        return getPreferences(context).getString(CURRENT_SELECTED_BOOK, new Gson().toJson(new Book()));
    }

    public void setCurrentSelectedBook(Context context, Book book) {
        getPreferences(context).edit().putString(CURRENT_SELECTED_BOOK, new Gson().toJson(book)).apply();
    }

    public void setVipLoginActive(Context context, boolean vipLoginActive) {
        getPreferences(context).edit().putBoolean(VIP_LOGIN_ACTIVE, vipLoginActive).apply();
    }
}
