/*
 * Hosts the settings screen in the activity's content view, where the tally screen later replaces
 * it.
 */
package uk.co.velrovan.vmixtally;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import uk.co.velrovan.vmixtally.ui.settings.SettingsFragment;

/** The launcher: opens the settings screen. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity gets its fragment back from the saved state, so adding it only on a
        // fresh start keeps two copies from stacking.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
