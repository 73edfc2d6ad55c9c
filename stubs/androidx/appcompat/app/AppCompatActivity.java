// Stand-in for androidx.appcompat's AppCompatActivity (library role): a plain platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
