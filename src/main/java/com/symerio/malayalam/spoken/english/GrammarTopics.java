/*
 * Lists the topics of one section, chosen by the "advanceddata" extra, and opens CommonContent for
 * the row whose button is tapped. onCreate reads the extra, shows it as the header, loads the
 * matching string array and hands it to CustomAdapter. Each row's button sends its own text as the
 * "content" extra, which CommonContent matches against its labels.
 */
package com.symerio.malayalam.spoken.english;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;

public class GrammarTopics extends AppCompatActivity {

    /**
     * Holds the activity itself; it is assigned when the instance is constructed, before onCreate
     * runs.
     */
    Context context=this;
    TextView listHeaderText;
    //--------------------------------------------------------------

    String[] en;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_grammar_topics);

        listHeaderText=findViewById(R.id.tv4);

        // Only Grammar and Writing Skill load an array. A missing extra throws
        // NullPointerException at the first equals call, and any other value leaves en null, so
        // Arrays.asList then throws NullPointerException.
        String section=getIntent().getStringExtra("advanceddata");
        listHeaderText.setText(section);
        //--------------------------------------------------------------
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        doFirebase("SEMv14:GrammarTopics");
        //--------------------------------------------------------------
        if(section.equals("Grammar"))
            en=getResources().getStringArray(R.array.grammmar);

        if(section.equals("Writing Skill"))
            en=getResources().getStringArray(R.array.writing);

        // Copied into an ArrayList because CustomAdapter takes that type; the list is not changed
        // afterwards.
        ArrayList<String> topics=new ArrayList<String>(Arrays.asList(en));
        CustomAdapter adapt=new CustomAdapter(topics,this);
        ListView lv=findViewById(R.id.my_listview4);
        lv.setAdapter(adapt);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    protected class CustomAdapter extends BaseAdapter implements ListAdapter {

        private ArrayList<String> list =new ArrayList<String>();
        private Context context;

        public CustomAdapter(ArrayList<String> list, Context context) {

            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int pos) {
            return list.get(pos);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // The row's text is read here so the click handler below captures it, even after the
            // view is later recycled for another row.
            final String data=getItem(position).toString();

            if (view == null) {
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.custom_row_topics, null);
            }

            TextView listItemText = view.findViewById(R.id.list_item_string3);
            listItemText.setText(list.get(position));

            Button btnOpen = view.findViewById(R.id.add_btn3);


            //Handle buttons and add onClickListeners
            btnOpen.setOnClickListener(new View.OnClickListener() {

                // A new listener is set on every bind because a recycled row may now show another
                // topic. The final data captured above ties the click to the current position: a
                // row rebound from position 0 to 5 sends the sixth topic.
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(GrammarTopics.this,CommonContent.class);
                    intent.putExtra("content",data);
                    startActivity(intent);
                    notifyDataSetChanged();
                }
            });

            return view;
        }

    }
    //ANALYSIS
    public void doFirebase(String title){

        // Same analytics routine as the other screens: one SELECT_CONTENT event named by title,
        // then collection and session settings applied again.
        Bundle params=new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,title);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(2000);
        firebaseAnalytics.setSessionTimeoutDuration(300000); //5 Mins

    }
}
