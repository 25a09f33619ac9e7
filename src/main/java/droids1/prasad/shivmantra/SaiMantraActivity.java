package droids1.prasad.shivmantra;

import android.app.Activity;

// The screen that Continue opens from the splash.
public class SaiMantraActivity extends Activity {
}
