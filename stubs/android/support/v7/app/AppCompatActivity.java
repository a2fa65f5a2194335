/*
 * Stand-in for the support library's AppCompatActivity: r7's FragmentActivity, whose a().a() is the
 * framework action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public Delegate a() {
        return new Delegate();
    }

    public class Delegate {
        public SupportActionBar a() {
            return new SupportActionBar();
        }
    }

    public class SupportActionBar {
        /** Shows the up arrow. */
        public void a(boolean showHomeAsUp) {
            getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
