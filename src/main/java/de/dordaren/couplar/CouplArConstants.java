/*
 * Holds app-wide constants: collection keys, a page-data URL built on the SDK base address, screen
 * and barrier names, download status codes, intent extra keys, content type strings and the
 * parallel arrays that define the side menu. Most values are static final. The two keys and three
 * flags are plain static fields, so any code can reassign them at runtime and every reader sees
 * the new value.
 */
package de.dordaren.couplar;

import de.dordaren.couplarsdk.CouplARConfig;

import java.util.Locale;

public class CouplArConstants {

    // CONSTANTS
    public static String COLLECTION_KEY = "YOUR_COLLECTION_KEY";

    /**
     * Built once when the class is first loaded, so it keeps the SDK base URL and the default
     * locale's language as they were then, and a later locale change is not picked up. The literal
     * {1} stays in the string for callers to replace with the requested pages.
     */
    public static String CLOUD_URL_APP_PAGES = CouplARConfig.getBASE_URL() + "/getMobilePageData?pages={1}&locale=" + Locale.getDefault().getLanguage();
    public static final String MENU = "MENU";
    public static final String LIBRARY = "LIBRARY";
    public static final String BOOKMARKS = "BOOKMARKS";
    public static final String HOME = "HOME";
    public static final String BOOKPAGECONTENTLIST = "BOOKPAGECONTENTLIST";
    public static final String BOOKOVERVIEW = "BOOKOVERVIEW";

    public static final int HOW_TO_MESSAGE_TIME_DEFAULT = 15;
    public static final int HOW_TO_MESSAGE_TIME_REPEAT = 45;

    public static String VIPCOLLECTION_KEY = "YOUR_VIP_COLLECTION_KEY";
    public static boolean showLoginMenu = false;
    public static boolean isPoweredBy = false;

    public static boolean showUpIndicatorOnHomeScreen = true;

    public class BarrierConstants {
        public static final String SCAN = "SCAN";
        public static final String LICENSE = "LICENSE";
        public static final String UPDATE = "UPDATE";
        public static final String LOAD = "LOAD";
    }

    /**
     * Codes run 0, 1, 2 for not downloaded, in progress and downloaded, and they are boxed Integer
     * values rather than int.
     */
    public static class DownloadStatuses {
        public static final Integer NOTDOWNLOADED = 0;
        public static final Integer INPROGRESSDOWNLOADED = 1;
        public static final Integer DOWNLOADED = 2;
    }

    public static class IntentExtras {
        public static final String BOOK_LIST = "bookList";
        public static final String BOOK_PAGE_CONTENT = "bookPageContent";
        public static final String IS_PRINT_PROJECT_SELECTED = "isPrintProjectSelected";
        public static final String IS_APP_FIRST_TIME_OPEN = "isAppFirstTimeOpen";
        public static final String FILE_URI = "file_uri";
        public static final String ICON_URI = "icon_uri";
    }


    public static class ContentTypes {
        public static final String WEB_VIDEO_NATIVE = "web.video.native";
        public static final String WEB_AUDIO_NATIVE = "web.audio.native";
        public static final String WEB_AUDIO = "web.audio";
        public static final String WEB_VIDEO = "web.video";
        public static final String WEB_DOCUMENT_NATIVE = "web.document.native";
        public static final String WEB_DOCUMENT = "web.document";
        public static final String WEB_LOCAL = "web.local";
        public static final String WEB_MAP_POSITION = "web.map.position";
        public static final String WEB = "web";
        public static final String CALL = "call";
        public static final String EMAIL = "email";
        public static final String CALENDAR = "calendar";
        public static final String AR_WIKITUDE_JS = "ar.wikitude.js";
        public static final String WEB_AR = "web.ar";
        public static final String AR = "ar";
        public static final String SENDTO = "sendto";
    }

    /**
     * Four parallel arrays of six entries each, read by the same index: label resource, router
     * link, icon string and callback name. Index 2 is the clear-cache entry with an empty link and
     * callback clear_app_cache, and index 5 is the login entry with a null link and callback
     * vip_login. A new item must go at the same position in all four arrays.
     */
    public static class MenuItems {
        public static final Integer[] menuItems = {R.string.menu_about, R.string.menu_contact, R.string.menu_clear_cache, R.string.menu_data_protection_link,
                R.string.menu_imprint, R.string.menu_login};
        public static final String[] menuItemRouterLinks = {"aboutUs", "contact", "", "legal", "imprint", null};
        public static final String[] menuItemsIcons = {"&#xe930;", "&#xe92f;", "&#xe92d;", "&#xe92e;", "&#xe92f;", "&#xe92f;"};
        public static final String[] menuItemCallbackFunction = {null, null, "clear_app_cache", null, null, "vip_login"};
    }
}
