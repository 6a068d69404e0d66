/*
 * Shows one lesson, chosen by the "content" extra, in a scrollable TextView set in a font loaded
 * from the app's assets, and loads one banner ad. onCreate builds the screen, starts the ads SDK,
 * requests an ad, logs a select-content analytics event and only then calls doTask. doTask swaps
 * in the string resource whose label matches the extra. doFirebase reads firebaseAnalytics, so it
 * must run after that field is set.
 */
package com.symerio.malayalam.spoken.english;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CommonContent extends AppCompatActivity {

    /**
     * Lesson view; doTask writes into it, so it must be looked up before doTask runs.
     */
    private TextView content;
    private Typeface myFont;
    /**
     * Banner view from the layout; onCreate sends it one ad request.
     */
    private AdView commonAd;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set and throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_common_content);
        content=findViewById(R.id.commonContentText);
        //== FONT ==
        myFont = Typeface.createFromAsset(getAssets(), "mlkr0ntt_TTF.ttf");
        //== END FONT ==
        //==TEXTVIEW MOVEMENT==
        content.setMovementMethod(new ScrollingMovementMethod());
        // The typeface stays on the view, so the text set later by doTask is drawn in this font
        // too.
        content.setTypeface(myFont);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The completion callback is empty, so nothing waits for the SDK to finish starting before
        // loadAd runs below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        commonAd = findViewById(R.id.commonAd);
        // A default request with no targeting or extras added.
        AdRequest adRequest = new AdRequest.Builder().build();
        commonAd.loadAd(adRequest);
        // Every callback is empty, so a loaded, failed, opened or clicked ad changes nothing else
        // on this screen.
        commonAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        //ANALYSIS
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Runs once per onCreate, so the event is logged again whenever the activity is recreated,
        // for example after a rotation.
        doFirebase("SEMv10:CC");

        //DO TASK
        doTask();
    }

     private void doTask (){
         // The "content" extra is required. If it is missing, topic is null and the first
         // equals call throws NullPointerException. Matching is exact and case-sensitive. A value
         // that matches no label leaves the text the layout set.
         String topic = getIntent().getStringExtra("content");

         // Each check is a separate if, not else-if, so every comparison runs, but since all
         // labels differ at most one setText fires. Labels must equal the row text that
         // GrammarTopics sends: tapping a row reading Past Tense shows R.string.past_tense.
         if(topic.equals("Nouns"))
             content.setText(R.string.nouns);
         if(topic.equals("Adjectives"))
             content.setText(R.string.adjectives);
         if(topic.equals("Verbs"))
             content.setText(R.string.verbs);
         if(topic.equals("Present Tense"))
             content.setText(R.string.tense);
         if(topic.equals("Past Tense"))
             content.setText(R.string.past_tense);
         if(topic.equals("Future Tense"))
             content.setText(R.string.future);
         if(topic.equals("Anomalous Finites"))
             content.setText(R.string.anomalous);
         if(topic.equals("Irregular Verbs"))
            content.setText(R.string.irregular_content);
         if(topic.equals("Modal Verb (shall)"))
             content.setText(R.string.shall_content);
         if(topic.equals("Using -Used to"))
             content.setText(R.string.content_usedto);
         if(topic.equals("Auxiliary Verb (Do)"))
             content.setText(R.string.Auxiliary);
         if(topic.equals("Useful Words"))
            content.setText(R.string.usefulwords);
         if(topic.equals("Common Words I"))
            content.setText(R.string.common_words);
         if(topic.equals("Common Words II"))
            content.setText(R.string.common_words2);
         if(topic.equals("Pronoun"))
            content.setText(R.string.pronoun);
         if(topic.equals("Prepositions"))
             content.setText(R.string.prepositions);
         if(topic.equals("Question Tags"))
             content.setText(R.string.questiontag);
         if(topic.equals("Singular-Plural"))
             content.setText(R.string.singular_plural);
         if(topic.equals("Indefinite Pronouns"))
             content.setText(R.string.IndefinitePronouns);
         if(topic.equals("Words for writing"))
             content.setText(R.string.Words_for_writing);
         if(topic.equals("Would"))
             content.setText(R.string.grammar_would);
         if(topic.equals("Leave Letter I"))
             content.setText(R.string.wr_leave_letter_1);
         if(topic.equals("Leave Letter II"))
             content.setText(R.string.wr_leave_letter_2);
         if(topic.equals("Job Application Letter"))
             content.setText(R.string.wr_application1);
         if(topic.equals("Frequently used sentences"))
             content.setText(R.string.wr_used_sentences);
         if(topic.equals("Salutation and Closings"))
             content.setText(R.string.qw_salutation);
     }

    /**
     * These lifecycle overrides only delegate to AppCompatActivity; none of them touches the ad
     * view or the analytics instance.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    //ANALYSIS//
    public void doFirebase(String title){

        // Logs a SELECT_CONTENT event whose item name is the given tag, then reapplies the
        // collection and session settings on every call. 2000 ms is two seconds of minimum
        // engagement before a session counts, and 300000 ms is the idle time after which a session
        // ends.
        Bundle params=new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,title);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(2000);
        firebaseAnalytics.setSessionTimeoutDuration(300000); //5 Mins

    }
}
