/*
 * Checks the launcher's 55 entries and the screen each one opens. The helper tap is shared with
 * other test classes. It clicks a position and returns the intent that click started. That intent
 * is then checked for its target class and its extras.
 */
package com.symerio.malayalam.spoken.english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Taps the launcher's entry at position and returns the intent it starts. */
    static Intent tap(Activity launcher, int position) {
        ListView sections = launcher.findViewById(R.id.sections);
        sections.performItemClick(null, position, position);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Activity launcher = Start.launch();
        ListView sections = launcher.findViewById(R.id.sections);
        int count = sections.getCount();
        // Positions are fixed by this count: 0 is conversations, 1 and 2 are topic lists, the last
        // two are Settings and About, and everything between is a phrase set.
        assertEquals(55, count);

        assertEquals(Conver.class.getName(), tap(launcher, 0).getComponent().getClassName());
        Intent grammar = tap(launcher, 1);
        assertEquals(GrammarTopics.class.getName(), grammar.getComponent().getClassName());
        assertEquals("Grammar", grammar.getStringExtra("advanceddata"));
        assertEquals("Writing Skill", tap(launcher, 2).getStringExtra("advanceddata"));
        for (int i = 3; i < count - 2; i++) {
            Intent phrases = tap(launcher, i);
            assertEquals(AdvancedContentViewer.class.getName(), phrases.getComponent().getClassName());
            // Each phrase entry must pass exactly the text shown at its position as "conver".
            assertEquals(sections.getItemAtPosition(i), phrases.getStringExtra("conver"));
        }
        assertEquals(Settings.class.getName(), tap(launcher, count - 2).getComponent().getClassName());
        assertEquals(About.class.getName(), tap(launcher, count - 1).getComponent().getClassName());
    }
}
