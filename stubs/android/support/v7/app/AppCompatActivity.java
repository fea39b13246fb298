// Stand-in for the support library's AppCompatActivity.
package android.support.v7.app;

/**
 * A plain Activity.
 */
public class AppCompatActivity extends android.app.Activity {
}
