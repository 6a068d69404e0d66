/*
 * Tests the phrase viewer's two speech engines: the normal one behind delete_btn and the slow one
 * behind add_btn. Every test opens the Greetings set and reports both engines ready before tapping
 * buttons on the first row. The tests check which engine speaks and in which locale. They also
 * check that switching sound off in Settings silences both, and that a pause and resume leaves
 * both engines usable.
 */
package com.symerio.malayalam.spoken.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    /**
     * The shadow engines do not report initialisation themselves, so both init listeners are
     * called with SUCCESS by hand before any button is tapped.
     */
    private static ActivityController<AdvancedContentViewer> open() {
        ActivityController<AdvancedContentViewer> controller = Robolectric.buildActivity(
                AdvancedContentViewer.class, new Intent().putExtra("conver", "Greetings")).setup();
        AdvancedContentViewer viewer = controller.get();
        shadowOf(viewer.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(viewer.ttsSlow).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return controller;
    }

    private static void tap(AdvancedContentViewer viewer, int button) {
        ListView list = viewer.findViewById(R.id.my_listview);
        // Row 0 is built by the adapter with a null convertView, so the button's click handler
        // comes from getView. The row is not the one attached to the list.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(button).performClick();
    }

    @Test
    public void normalAndSlowButtonsSpeakTheRowInUkEnglish() {
        AdvancedContentViewer viewer = open().get();
        tap(viewer, R.id.delete_btn);
        assertEquals("Good morning.", shadowOf(viewer.tts).getLastSpokenText());
        assertEquals(Locale.UK, shadowOf(viewer.tts).getCurrentLanguage());
        // A normal-speed tap must not reach the slow engine.
        assertNull(shadowOf(viewer.ttsSlow).getLastSpokenText());

        tap(viewer, R.id.add_btn);
        assertEquals("Good morning.", shadowOf(viewer.ttsSlow).getLastSpokenText());
    }

    @Test
    public void soundSwitchedOffInSettingsSilencesTheViewer() throws Exception {
        Settings settings = Robolectric.buildActivity(Settings.class,
                LauncherTest.tap(Start.launch(), 53)).setup().get();
        settings.getListView().performItemClick(null, 0, 0);

        AdvancedContentViewer viewer = open().get();
        tap(viewer, R.id.delete_btn);
        tap(viewer, R.id.add_btn);
        // With sound off, each tap shows this toast, and neither engine records any spoken text.
        assertEquals("Please turn on sound engine from Settings", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer.tts).getLastSpokenText());
        assertNull(shadowOf(viewer.ttsSlow).getLastSpokenText());
    }

    @Test
    public void speechStillWorksAfterPauseAndResume() {
        ActivityController<AdvancedContentViewer> controller = open();
        // Pausing and resuming must leave both engines running. A tap after resume still reaches
        // the slow engine.
        controller.pause().resume();
        AdvancedContentViewer viewer = controller.get();
        tap(viewer, R.id.delete_btn);
        tap(viewer, R.id.add_btn);
        assertFalse(shadowOf(viewer.tts).isShutdown());
        assertFalse(shadowOf(viewer.ttsSlow).isShutdown());
        assertEquals("Good morning.", shadowOf(viewer.ttsSlow).getLastSpokenText());
    }
}
