/*
 * Robolectric tests of the VIP login screen and of VipLoginUtils loading a collection, run against
 * a local MockWebServer. The test registers itself with GlobalEventEmitter and records both
 * events, so it can check the raw JSON and the parsed list. setUp points the couplar.baseUrl
 * system property at the server so that requests reach it. Responses arrive on other threads, so
 * await polls and idles the main looper before any results are checked.
 */
package de.dordaren.couplar.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;

import de.dordaren.couplar.CouplArConstants;
import de.dordaren.couplar.R;
import de.dordaren.couplar.SharedPreferencesManager;
import de.dordaren.couplar.events.GlobalEventEmitter;
import de.dordaren.couplar.utils.VipLoginUtils;
import de.dordaren.couplarsdk.models.Book;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipLoginTest implements GlobalEventEmitter.GlobalEventListener {

    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @Rule
    public MockWebServer server = new MockWebServer();

    private final List<String> jsonBookLists = new ArrayList<>();
    private final List<List<?>> bookLists = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same file name SharedPreferencesManager writes to, so the tests read exactly
     * what the app stored.
     */
    private final SharedPreferences preferences = context.getSharedPreferences("couplar_preferences", Context.MODE_PRIVATE);

    @Override
    public void onSetBookList(String jsonBookList) {
        jsonBookLists.add(jsonBookList);
    }

    @Override
    public void onUpdateBookList(List<?> bookList) {
        bookLists.add(bookList);
    }

    @Before
    public void setUp() {
        // The trailing slash is removed because "/getCouplePackage" is appended to the base URL.
        // Kept, it would give the path "//getCouplePackage" and the path assertions would fail.
        System.setProperty("couplar.baseUrl", server.url("").toString().replaceAll("/$", ""));
        GlobalEventEmitter.getInstance().addListener(this);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // This gives up after 200 rounds of 25 ms (about 5 s) without an error, so a timeout shows
        // up as a failure of the next assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Each call builds a new activity through its full lifecycle and clicks once. It returns the
     * activity so the caller can check isFinishing.
     */
    private VipLoginView clickOn(int id, String password) {
        VipLoginView view = Robolectric.buildActivity(VipLoginView.class).setup().get();
        ((EditText) view.findViewById(R.id.edit_text_password)).setText(password);
        view.findViewById(id).performClick();
        return view;
    }

    @Test
    public void acceptedLoginLoadsVipCollectionStoresFlagAndCloses() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"id\":\"vip1\"}]"));
        // "71234567" has eight digits starting with 7, which is the form this login accepts, as
        // the refused cases show.
        assertTrue(clickOn(R.id.btn_confirm, "71234567").isFinishing());
        assertTrue(preferences.getBoolean("vipLoginActive", false));
        // takeRequest blocks until the request has arrived, so this line also waits for the
        // asynchronous call.
        assertEquals("/getCouplePackage?collectionKey=" + CouplArConstants.VIPCOLLECTION_KEY, server.takeRequest().getPath());
        await(() -> !bookLists.isEmpty());
        assertEquals("vip1", ((Book) bookLists.get(0).get(0)).getId());
        assertEquals(List.of("[{\"id\":\"vip1\"}]"), jsonBookLists);
    }

    @Test
    public void refusedLoginToastsAndStays() {
        // Each password breaks the accepted form in one way: empty, first digit 8, seven digits,
        // nine digits.
        for (String password : new String[]{"", "81234567", "7123456", "712345678"}) {
            assertFalse(clickOn(R.id.btn_confirm, password).isFinishing());
            assertEquals("Invalid password!", ShadowToast.getTextOfLatestToast());
        }
        // A refused password sends no request and writes no preference, not even the login flag.
        assertEquals(0, server.getRequestCount());
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void cancelAndBackClose() {
        // Cancel and back close the screen even with a valid password, and they store nothing.
        assertTrue(clickOn(R.id.btn_cancel, "71234567").isFinishing());
        assertTrue(clickOn(R.id.menu_option_back, "71234567").isFinishing());
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void loadedCollectionKeepsOrResetsSelectedBook() throws Exception {
        // Book has no setter, so Gson builds the selection with id b1 from JSON.
        SharedPreferencesManager.getInstance().setCurrentSelectedBook(context, new Gson().fromJson("{\"id\":\"b1\"}", Book.class));
        server.enqueue(new MockResponse().setBody("[{\"id\":\"b2\"},{\"id\":\"b1\"}]"));
        VipLoginUtils.loadCouplePackagesToWebview(context, "key1");
        await(() -> !bookLists.isEmpty());
        assertEquals("/getCouplePackage?collectionKey=key1", server.takeRequest().getPath());
        assertEquals(List.of("[{\"id\":\"b2\"},{\"id\":\"b1\"}]"), jsonBookLists);
        assertEquals("b1", ((Book) bookLists.get(0).get(1)).getId());
        // Since the loaded collection still contains b1, the stored selection stays unchanged.
        assertEquals("{\"id\":\"b1\"}", SharedPreferencesManager.getInstance().getCurrentSelectedBook(context));

        server.enqueue(new MockResponse().setBody("[{\"id\":\"b2\"}]"));
        VipLoginUtils.loadCouplePackagesToWebview(context, "key1");
        await(() -> bookLists.size() == 2);
        // This time b1 is missing from the collection, so the selection is reset to "{}", the JSON
        // of a Book whose id is null.
        assertEquals("{}", SharedPreferencesManager.getInstance().getCurrentSelectedBook(context));
    }

    @Test
    public void failedLoadToastsWithoutEvents() throws Exception {
        String noInternet = context.getString(R.string.a2m_alertdialog_no_internet_text);
        // A 500 status is passed on as a failure and shows the no-internet toast.
        server.enqueue(new MockResponse().setResponseCode(500));
        VipLoginUtils.loadCouplePackagesToWebview(context, "key1");
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(noInternet, ShadowToast.getTextOfLatestToast());
        // With the server shut down the connection itself fails, which leads to the same toast.
        server.shutdown();
        VipLoginUtils.loadCouplePackagesToWebview(context, "key1");
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(noInternet, ShadowToast.getTextOfLatestToast());
        // Neither kind of failure emits any book-list event.
        assertTrue(jsonBookLists.isEmpty() && bookLists.isEmpty());
    }
}
