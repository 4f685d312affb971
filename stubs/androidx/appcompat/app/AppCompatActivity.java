// Stand-in for androidx.appcompat's AppCompatActivity, which no registry reachable here serves:
// the platform's Activity with the one member the app calls.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
