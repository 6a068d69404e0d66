package com.symerio.malayalam.spoken.english;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The sound engine switch, stored as the "turnoffsong" preference that AdvancedContentViewer
 * reads.
 */
public class Settings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
