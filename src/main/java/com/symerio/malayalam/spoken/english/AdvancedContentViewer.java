/*
 * Shows one phrase-study topic as a scrolling list where each row pairs an English line with its
 * translation and has buttons to hear the English at normal or slow speed. onCreate reads the
 * topic label from the launching intent, picks a matching pair of string-array resources into the
 * parallel fields en and hi, and hands the English rows to CustomAdapter. The adapter fetches each
 * translation from hi by row position and speaks rows through two TextToSpeech engines built at
 * the end of onCreate. The speak buttons work only while the music flag read from preferences is
 * true. It also loads a banner ad and logs one analytics event per opening.
 */
package com.symerio.malayalam.spoken.english;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class AdvancedContentViewer extends AppCompatActivity {
    /**
     * Field initializers run once the instance exists, so this holds the activity itself; the
     * adapter receives the activity separately through its constructor.
     */
    Context context = this;
    /**
     * English rows for the chosen topic, and the source of the adapter's list. It stays null if
     * the topic label matches no block in onCreate.
     */
    String[] en;
    /**
     * Translations paired with en by index: row i shows en[i] above hi[i]. Any array assigned here
     * needs at least as many entries as the en array loaded with it, because getView indexes hi
     * with the row position.
     */
    String[] hi;
    TextView listHeaderText;
    /**
     * Gates both speak buttons; when false, a tap shows a toast instead of speaking.
     */
    boolean music;
    SharedPreferences prefs;
    private AdView commonAd;

    /**
     * Engine for normal-speed playback; its language is set in its init callback in onCreate.
     */
    TextToSpeech tts;
    /**
     * Second engine, configured for slower, slightly higher-pitched playback of the same text.
     */
    TextToSpeech ttsSlow;

    /**
     * Must be assigned before doFirebase runs, because doFirebase reads this field.
     */
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is set, which is why this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Settings are read from the app's default preference file, so a settings screen writing
        // the same key changes playback here.
        prefs = PreferenceManager
                .getDefaultSharedPreferences(getBaseContext());
        // If the key was never written, the default of true applies, so speech is on for a fresh
        // install.
        music = prefs.getBoolean("turnoffsong", true);
        setContentView(R.layout.activity_advanced_content_viewer);
        // Header at the top of the list; it is filled with the topic label further down.
        listHeaderText = findViewById(R.id.tv1);

        // Mobile Ads is initialized twice in a row: first with an app id string, then with a
        // completion listener whose callback is empty, so nothing here waits on initialization.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        //common Ad Initialization
        commonAd = findViewById(R.id.AdHolder);
        // A default request with no targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner starts loading before its listener is attached; every callback below is
        // empty, so the load outcome never changes this screen.
        commonAd.loadAd(adRequest);
        commonAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }

            ;
        });
        // The analytics instance is bound to this context before the first event is logged.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a fixed item name each time the screen opens.
        doFirebase("SEMv10:ACV");

        // Topic label chosen by the caller; it selects which resource arrays fill the list.
        final String conv = getIntent().getStringExtra("conver");

        // The label is shown unchanged, so the header reads exactly as the string the caller
        // passed.
        listHeaderText.setText(conv);

        // Extras exist only when the caller attached some, so this separates a launch carrying a
        // topic from a bare launch.
        if (getIntent().getExtras() != null) {

            // Each topic is a separate if with an exact, case-sensitive equals, and no two labels
            // below are equal, so at most one block assigns en and hi. For example "Use of Had
            // better" fails the "Use of Had" test because equals compares the whole string, and
            // only the later block loads the had_better arrays. A new topic needs its own block
            // with both arrays assigned together.
            if (conv.equals("Expression")) {
                final Resources en_res = getResources();
                // Each block loads the English array and then the translation array for the same
                // topic, keeping the two fields in step.
                en = en_res.getStringArray(R.array.en_expression);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_expression);
            }
            if (conv.equals("Restaurant")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_restaurant);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_restaurant);
            }
            if (conv.equals("Enquiry")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_enquiry);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_enquiry);
            }
            if (conv.equals("Telephone")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_telephone);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_telephone);
            }
            if (conv.equals("Food")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_food);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_food);
            }
            if (conv.equals("Help")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_help);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_help);
            }
            if (conv.equals("Hospital")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_hospital);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_hospital);
            }
            if (conv.equals("Interview")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_interview);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_interview);
            }
            if (conv.equals("Office")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_office);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_office);
            }
            if (conv.equals("Shopping")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_shopping);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_shopping);
            }
            if (conv.equals("Travel")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_travel);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_travel);
            }
            // The label includes a space, so the caller must send "Social Talk" exactly;
            // "SocialTalk" would load nothing.
            if (conv.equals("Social Talk")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_socialtalk);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_socialtalk);
            }
            if (conv.equals("Bank")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_bank);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_bank);
            }

            if (conv.equals("Feelings")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_feelings);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_feelings);
            }
            if (conv.equals("Friends")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_friends);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_friends);
            }
            if (conv.equals("Booking")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_booking);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_booking);
            }
            if (conv.equals("Permission")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_permission);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_permission);
            }
            if (conv.equals("Greetings")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_greetings);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_greetings);
            }
            // The label "Tickets" loads the buying_tickets pair; label and resource name differ
            // here.
            if (conv.equals("Tickets")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_buying_tickets);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_buying_tickets);
            }
            if (conv.equals("Flight")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_flight);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_flight);
            }
            if (conv.equals("Housekeeping")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_housekeeping);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_housekeeping);
            }
            if (conv.equals("Ask")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_ask);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_ask);
            }
            if (conv.equals("Home")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_home);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_home);
            }
            if (conv.equals("Weather")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_weather);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_weather);
            }
            /* Advanced practice*/
            if (conv.equals("Use of Can")) {
                // Grammar-practice topics use array names with a pr infix; each label is the full
                // phrase, such as "Use of Can".
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_can);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_can);
            }
            if (conv.equals("Use of Infinitive")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_infinitive);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_infinitive);
            }
            if (conv.equals("Use of Would")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_would);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_would);
            }
            if (conv.equals("Use of Had")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_had);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_had);
            }

            if (conv.equals("Use of Should")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_should);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_should);
            }
            if (conv.equals("Use of Will/Was/Were")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_wcontent);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_wcontent);
            }
            // Unlike the other grammar labels, this one is all lowercase after "Use of", and
            // equals would not match "Use of Used to".
            if (conv.equals("Use of used to")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_usedto);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_usedto);
            }
            if (conv.equals("Use of Shall")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_shall);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_shall);
            }
            if (conv.equals("Use of Could/May")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_couldmay);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_couldmay);
            }
            if (conv.equals("Use of Had better")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_had_better);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_had_better);
            }
            if (conv.equals("Conditional Sentence")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_conditional_sentence);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_conditional_sentence);
            }
            if (conv.equals("Use of Has/Have")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_has_have);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_has_have);
            }
            if (conv.equals("Active and Passive")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_acivevoice);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_activevoice);
            }
            if (conv.equals("Each and Every")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_pr_each_every);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_pr_each_every);
            }


            // Roman numerals are part of the label, so "Practice I" and "Practice II" are distinct
            // strings and load different arrays.
            if (conv.equals("Practice I")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_ad_practice1);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_ad_practice1);
            }
            if (conv.equals("Practice II")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_ad_practice2);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_ad_practice2);
            }
            if (conv.equals("Practice III")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_ad_practice3);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_ad_practice3);
            }
            if (conv.equals("Practice IV")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_ad_practice4);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_ad_practice4);
            }
            if (conv.equals("Practice V")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_ad_practice5);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_ad_practice5);
            }
            if (conv.equals("Practice VI")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_ad_practice6);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_ad_practice6);
            }

            /*Bonus data*/

            if (conv.equals("Bonus -1")) {
                // Each bonus label has a space before the hyphen, as in "Bonus -1".
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_bonus1);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_bonus1);
            }

            if (conv.equals("Bonus -2")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_bonus_2);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_bonus_2);
            }

            if (conv.equals("Bonus -3")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_bonus_3);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_bonus_3);
            }

             /*Bonus data ends*/
    /*Question words*/

            if (conv.equals("Months")) {
                // Word-list topics load arrays whose names start with qw, for both the English and
                // the translation side.
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_months);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_months);
            }

            if (conv.equals("Days")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_days);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_days);
            }
            // "Numbers I" and "Numbers II" differ only in the numeral, and exact matching keeps
            // them apart.
            if (conv.equals("Numbers I")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_numbers1);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_numbers1);
            }
            if (conv.equals("Numbers II")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_numbers2);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_numbers2);
            }

            if (conv.equals("Tools")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_tools);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_tools);
            }
            if (conv.equals("Animals")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_animals);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_animals);
            }
            if (conv.equals("Relations")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_relations);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_relations);
            }

            if (conv.equals("Fruits")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_fruits);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_fruits);
            }
            if (conv.equals("Fraction")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_fraction);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_fraction);
            }
            if (conv.equals("Directions")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_directions);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_directions);
            }
            if (conv.equals("Colours")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.qw_en_colours);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.qw_mal_colours);
            }

            /*Extra special data*/

            if (conv.equals("Could have..")) {
                // Labels in this group end in two dots, such as "Could have..", and the dots must
                // be sent too.
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_couldhave);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_couldhave);
            }
            if (conv.equals("Ought to..")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_oughtto);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_oughtto);
            }
            if (conv.equals("Would rather..")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_would_rather);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_would_rather);
            }
            if (conv.equals("Everyday-Words")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_everyday);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_everyday);
            }
            if (conv.equals("Introduce yourself")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_self);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_self);
            }
            if (conv.equals("Common mistakes I")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_mistakes1);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_mistakes1);
            }
            if (conv.equals("Seminar practice")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_seminar);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_seminar);
            }
            if (conv.equals("Common mistakes II")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_mistakes2);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_mistakes2);
            }
            if (conv.equals("Pronunciation practice")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_pronunciation);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_pronunciation);
            }
            if (conv.equals("Present Tense Practice")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_present_practice);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_present_practice);
            }

            if (conv.equals("Past Tense Practice")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_past_tense);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_past_tense);
            }
            if (conv.equals("Future Tense Practice")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.ex_en_future_tense);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.ex_mal_future_tense);
            }
            // "Rapid" loads arrays without any prefix, like the conversation topics at the top.
            if (conv.equals("Rapid")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.en_rapid);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.mal_rapid);
            }

            if (conv.equals("Verbal")) {
                final Resources en_res = getResources();
                // These topics use arrays named with net and ml rather than mal.
                en = en_res.getStringArray(R.array.net_en_verbal);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.net_ml_verbal);
            }
            if (conv.equals("Survival")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.net_en_survival);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.net_ml_survival);
            }
            if (conv.equals("Positive/Negative")) {
                final Resources en_res = getResources();
                en = en_res.getStringArray(R.array.net_en_positive);
                final Resources hi_res = getResources();
                hi = hi_res.getStringArray(R.array.net_ml_positive);
            }
        } else {
            // With no extras at all, both fields come from the same null_data array, so each row
            // shows the same string on both lines.
            final Resources en_res = getResources();
            en = en_res.getStringArray(R.array.null_data);
            final Resources hi_res = getResources();
            hi = hi_res.getStringArray(R.array.null_data);
        }
        // Copies the chosen English array into a list in the same order, so list position i still
        // pairs with hi[i].
        ArrayList<String> rows = new ArrayList<String>(
                Arrays.asList(en));

        // The adapter receives the activity as its context, which it uses for inflating rows.
        CustomAdapter adapter = new CustomAdapter(rows,
                AdvancedContentViewer.this);
        ListView listView = findViewById(R.id.my_listview);

        // From here the list asks the adapter for rows as they scroll into view.
        listView.setAdapter(adapter);

        // The engine binds asynchronously; language setup happens later in onInit, not here.
        tts = new TextToSpeech(AdvancedContentViewer.this,
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Only a failed init is skipped, so on error the engine keeps its default
                        // language.
                        if (status != TextToSpeech.ERROR) {
                            // British English voice for all normal-speed playback.
                            tts.setLanguage(Locale.UK);
                        }
                    }
                });

        // A second engine lets the slow button keep its own rate and pitch without resetting the
        // normal one before each tap.
        ttsSlow = new TextToSpeech(AdvancedContentViewer.this,
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            // Pitch 1.1 is 10% above the normal 1.0.
                            ttsSlow.setPitch(1.1f);
                            // Rate 0.4 against a normal 1.0 plays each phrase at 40% speed, so a
                            // phrase that takes 2 seconds normally takes about 5.
                            ttsSlow.setSpeechRate(.4f);
                            ttsSlow.setLanguage(Locale.UK);
                        }
                    }
                });
    }

    /**
     * Inner class, so it reads the activity's hi array, music flag and both engines directly; only
     * the English rows are passed in.
     */
    protected class CustomAdapter extends BaseAdapter implements
            ListAdapter {
        /**
         * Holds the rows; the constructor replaces this starting empty list with the one passed
         * in.
         */
        private ArrayList<String> list = new ArrayList<String>();
        private Context context;

        /**
         * Stores the list itself rather than a copy, so its row count is the length of en.
         */
        public CustomAdapter(ArrayList<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // One row per English entry; hi is not consulted, so its extra entries are never
            // shown.
            return list.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns the English string at that position, which getView also uses as the text to
            // speak.
            return list.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The position doubles as the id, since rows have no other key.
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Captured as final so the click handlers below can speak this row's text.
            final String voiceText = getItem(position).toString();
            View view = convertView;
            // A recycled row view keeps its inflated layout, so inflation happens only when the
            // list has no view to reuse.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent; layout params come from the list when it adds the
                // view.
                view = inflater.inflate(R.layout.custom_row_list, null);
            }

            TextView listItemText = view
                    .findViewById(R.id.list_item_string);
            // Set on every call, because a recycled view still shows the text of whatever row it
            // held before.
            listItemText.setText(list.get(position));

            TextView listItemText_hi = view
                    .findViewById(R.id.list_item_string_hindi);
            // Looked up by the same position as the English text, which is what keeps the two
            // lines of a row paired.
            listItemText_hi.setText(hi[position]);
            // The typeface is built from a bundled font asset and applied in bold on every call to
            // getView.
            listItemText_hi.setTypeface(Typeface.createFromAsset(getAssets(),
                    "mlkr0ntt_TTF.ttf"), Typeface.BOLD);
            // Grey sets the translation apart from the English line above it.
            listItemText_hi.setTextColor(Color.GRAY);

            // Handle buttons and add OnClickListeners
            Button speaker = view.findViewById(R.id.delete_btn);
            // Even on a recycled view each button gets a new listener on every call, replacing the
            // old one, so a tap always speaks the row currently shown.
            Button slowspeaker = view.findViewById(R.id.add_btn);

            // This button's handler only asks the list to redraw and changes no data.
            Button fav = view.findViewById(R.id.fav);
            speaker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at tap time from the activity field, so it reflects the
                    // value loaded in onCreate.
                    if (music) {
                        // QUEUE_FLUSH drops anything playing or queued on this engine, so quick
                        // repeated taps restart the phrase instead of stacking copies.
                        tts.speak(voiceText, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        // Uses the application context, so the toast does not depend on the row
                        // view that was tapped.
                        Toast.makeText(getApplicationContext(),
                                "Please turn on sound engine from Settings",
                                Toast.LENGTH_SHORT).show();
                    }
                    // Forces the visible rows to rebind; since the data is unchanged, each row is
                    // redrawn with the same content.
                    CustomAdapter.this.notifyDataSetChanged();
                }
            });

            slowspeaker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (music) {
                        // Same text as the normal button but through the slow engine, which also
                        // flushes its own queue first.
                        ttsSlow.speak(voiceText, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Please turn on sound engine from Settings",
                                Toast.LENGTH_SHORT).show();
                    }
                    CustomAdapter.this.notifyDataSetChanged();
                }
            });

            // The favourite tap triggers a redraw only; nothing is stored.
            fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAdapter.this.notifyDataSetChanged();
                }
            });

            // The list keeps this view and may hand it back later as convertView for another
            // position.
            return view;
        }
    }

    /**
     * Stops any phrase in progress when the screen leaves the foreground. The engines are created
     * only in onCreate, so they are shut down only when the screen is destroyed.
     */
    @Override
    protected void onPause() {
        // Either engine may still be null if onCreate did not get far enough to build it, so each
        // is checked before stop.
        if (tts != null) {
            tts.stop();
        }
        if (ttsSlow != null) {
            ttsSlow.stop();
        }
        // Engines are stopped before the superclass pause runs.
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only the superclass runs; the engines built in onCreate stay usable after a pause and
        // resume.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // shutdown releases the engine, and nothing in this class recreates it, so this runs only
        // at teardown.
        if (tts != null) {
            tts.shutdown();
        }
        if (ttsSlow != null) {
            ttsSlow.shutdown();
        }
        // Both engines are released before the superclass finishes destroying the activity.
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Only the superclass runs; no extra work happens when the screen becomes visible.
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Only the superclass runs; playback was already stopped in onPause.
        super.onStop();

    }

    /**
     * Logs one select-content event with the given title as the item name and then sets collection
     * options on the shared analytics instance. Requires firebaseAnalytics to be assigned first.
     */
    public void doFirebase(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
        // The event is built from a fresh bundle on each call, so repeated calls log separate
        // events.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // Collection is switched on after the event call, on every call.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // 2000 milliseconds, so a session counts only after two seconds of activity.
        firebaseAnalytics.setMinimumSessionDuration(2000);
        // 5*60*1000 is 300000 milliseconds, so a session ends after five minutes of inactivity.
        firebaseAnalytics.setSessionTimeoutDuration(5*60*1000);
    }
}
