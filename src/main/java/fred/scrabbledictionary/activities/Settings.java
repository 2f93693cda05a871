package fred.scrabbledictionary.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import fred.scrabbledictionary.francais.R;

/**
 * The settings screen: the dictionary edition words are judged against, and whether definitions
 * show.
 */
public class Settings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row 0 is the dictionary edition and row 1 the show_definitions checkbox; tests tap them
        // by position.
        addPreferencesFromResource(R.xml.preferences);
    }
}
