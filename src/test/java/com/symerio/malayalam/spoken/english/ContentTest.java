/*
 * Walks the launcher's content paths end to end and checks what each screen shows. The topic test
 * opens launcher entries 1 and 2 in GrammarTopics and clicks every row into CommonContent. The
 * phrase test gathers phrase-set titles from the launcher and from each conversation tile, then
 * opens each title in a fresh viewer. A final test covers the viewer's fallback when it gets no
 * extras.
 */
package com.symerio.malayalam.spoken.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * Reads the text of the TextView with the given id inside a row or window; it fails with a
     * ClassCastException if that view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void everyTopicOpensItsOwnText() throws Exception {
        // Launcher entries 1 and 2 are the two topic lists; their header tv4 must echo the title
        // passed in the intent.
        Activity launcher = Start.launch();
        int topics = 0;
        for (int entry = 1; entry <= 2; entry++) {
            Intent open = LauncherTest.tap(launcher, entry);
            Activity list = Robolectric.buildActivity(GrammarTopics.class, open).setup().get();
            assertEquals(open.getStringExtra("advanceddata"), text(list.getWindow().getDecorView(), R.id.tv4));
            ListView rows = list.findViewById(R.id.my_listview4);
            // The topic counter advances with the row index, so after both lists it holds the rows
            // of both together. The expected 26 is that combined count.
            for (int i = 0; i < rows.getCount(); i++, topics++) {
                // Rows are built fresh from the adapter with a null convertView; the click on
                // add_btn3 is then read back as the next started intent.
                View row = rows.getAdapter().getView(i, null, rows);
                row.findViewById(R.id.add_btn3).performClick();
                Intent topic = shadowOf(list).getNextStartedActivity();
                Activity content = Robolectric.buildActivity(CommonContent.class, topic).setup().get();
                // Each lesson begins with the label it is filed under.
                assertTrue(text(content.getWindow().getDecorView(), R.id.commonContentText)
                        .startsWith(text(row, R.id.list_item_string3) + "\n"));
            }
        }
        assertEquals(26, topics);
    }

    @Test
    public void everyPhraseSetShowsEachEnglishLineWithItsMalayalamLine() throws Exception {
        Activity launcher = Start.launch();
        List<String> titles = new ArrayList<String>();
        // Launcher positions 3 to 52 are the 50 phrase-set entries. Adding the 24 conversation
        // tiles gives the 74 titles checked below.
        for (int entry = 3; entry < 53; entry++) {
            titles.add(LauncherTest.tap(launcher, entry).getStringExtra("conver"));
        }
        Activity conver = Robolectric.buildActivity(Conver.class).setup().get();
        GridView tiles = conver.findViewById(R.id.gridview2);
        for (int i = 0; i < tiles.getCount(); i++) {
            tiles.performItemClick(null, i, i);
            titles.add(shadowOf(conver).getNextStartedActivity().getStringExtra("conver"));
        }
        assertEquals(74, titles.size());

        for (String title : titles) {
            // Each viewer gets only the "conver" extra, so the result depends on the title alone
            // and not on which screen sent it.
            Intent open = new Intent().putExtra("conver", title);
            AdvancedContentViewer viewer = Robolectric.buildActivity(AdvancedContentViewer.class, open).setup().get();
            assertEquals(title, text(viewer.getWindow().getDecorView(), R.id.tv1));
            ListView list = viewer.findViewById(R.id.my_listview);
            // The title is used as the assertion message, so a failure names the phrase set whose
            // row count differs from the viewer's en array.
            assertEquals(title, viewer.en.length, list.getCount());
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(viewer.en[i], text(row, R.id.list_item_string));
                // The second line must contain at least one character from the Unicode Malayalam
                // block, U+0D00 to U+0D7F.
                assertTrue(title, text(row, R.id.list_item_string_hindi).matches(".*[\\u0D00-\\u0D7F].*"));
            }
        }
    }

    @Test
    public void viewerWithoutExtrasShowsNullData() {
        AdvancedContentViewer viewer = Robolectric.buildActivity(AdvancedContentViewer.class).setup().get();
        ListAdapter rows = ((ListView) viewer.findViewById(R.id.my_listview)).getAdapter();
        String[] nullData = viewer.getResources().getStringArray(R.array.null_data);
        assertEquals(nullData.length, rows.getCount());
        assertEquals(nullData[0], rows.getItem(0));
    }
}
