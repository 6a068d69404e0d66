/*
 * Builds the launcher list from the sections string array and routes a tap by the tapped title's
 * exact text. Grammar and Writing Skill go to GrammarTopics with the title under "advanceddata".
 * Conversations, Settings and About each open their own screen. Every other title opens
 * AdvancedContentViewer with the title under "conver".
 */
package com.symerio.malayalam.spoken.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher. Lists every section from R.array.sections and opens the screen that shows it: the
 * conversation grid, a topic list, a phrase set by its title, the settings or About.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // Declared final so the click listener below can read it. The adapter is built from this
        // same array, so a list position indexes it directly.
        final String[] sections = getResources().getStringArray(R.array.sections);
        ListView lv = findViewById(R.id.sections);
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sections));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String title = sections[position];
                Intent next;
                // Titles are compared as exact strings. An entry renamed in the resource without
                // changing this chain falls through to the last branch and is opened as a phrase
                // set under its new name.
                if (title.equals("Conversations"))
                    next = new Intent(MainActivity.this, Conver.class);
                else if (title.equals("Grammar") || title.equals("Writing Skill"))
                    next = new Intent(MainActivity.this, GrammarTopics.class).putExtra("advanceddata", title);
                else if (title.equals("Settings"))
                    next = new Intent(MainActivity.this, Settings.class);
                else if (title.equals("About"))
                    next = new Intent(MainActivity.this, About.class);
                else
                    next = new Intent(MainActivity.this, AdvancedContentViewer.class).putExtra("conver", title);
                startActivity(next);
            }
        });
    }
}
