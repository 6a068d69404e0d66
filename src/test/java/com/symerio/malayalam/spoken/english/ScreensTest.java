/*
 * Covers the conversation grid and the About screen's buttons. The grid test taps all 24 tiles and
 * checks each tile's image, wait toast and started viewer intent. The About tests click each
 * button through a helper that returns the started intent. One test registers only a web handler,
 * so the twitter button's result can be checked when no app resolves its own link.
 */
package com.symerio.malayalam.spoken.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void conversationGridShowsTilesAndOpensTheirPhraseSet() throws Exception {
        // Conver is started with the intent the launcher's entry 0 actually sends, not an empty
        // one.
        Intent open = LauncherTest.tap(Start.launch(), 0);
        Activity conver = Robolectric.buildActivity(Conver.class, open).setup().get();
        GridView grid = conver.findViewById(R.id.gridview2);
        assertEquals(24, grid.getCount());
        for (int i = 0; i < 24; i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            assertNotNull(((ImageView) tile.findViewById(R.id.picture2)).getDrawable());
            String label = ((TextView) tile.findViewById(R.id.text2)).getText().toString();

            grid.performItemClick(tile, i, i);
            assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
            Intent phrases = shadowOf(conver).getNextStartedActivity();
            assertEquals(AdvancedContentViewer.class.getName(), phrases.getComponent().getClassName());
            // Each tile passes its own label as the phrase-set title, with one mapping: a tile
            // labelled Serving opens Housekeeping.
            assertEquals(label.equals("Serving") ? "Housekeeping" : label, phrases.getStringExtra("conver"));
        }
    }

    /** Clicks an About button and returns the intent it starts. */
    private static Intent click(Activity about, int button) {
        about.findViewById(button).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void aboutButtonsOpenMailFacebookTwitterAndWebsite() throws Exception {
        // Position 54 is the last launcher entry, About.
        Activity about = Robolectric.buildActivity(About.class, LauncherTest.tap(Start.launch(), 54)).setup().get();

        // Feedback is sent through a chooser that wraps a SENDTO mailto intent carrying a fixed
        // subject, preceded by a toast.
        Intent chooser = click(about, R.id.developer_message);
        assertEquals("Send feedback as email", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("FeedBack : MSE13.0 App", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals("http://facebook.com/example", click(about, R.id.facebook).getData().toString());
        assertEquals("twitter://user?user_id=000000000", click(about, R.id.twitter).getData().toString());
        assertEquals("http://apps.example/", click(about, R.id.website).getData().toString());
    }

    @Test
    public void twitterFallsBackToTheBrowserWithoutTheApp() {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/example"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "browser";
        handler.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, handler);
        // With activity checking on, starting an intent that no registered activity resolves
        // fails. Only the web address registered above can be started, so the intent recorded from
        // the twitter button must be that browser one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        Activity about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals(browser.getData(), click(about, R.id.twitter).getData());
    }
}
