/*
 * Shows an about screen with four buttons that open email feedback, a Facebook page, a Twitter
 * profile and a website, and records one analytics event when the screen is created. onCreate
 * binds the buttons from the layout, registers the activity itself as their shared click listener,
 * and obtains the analytics instance before calling doFirebase, which uses it. onClick dispatches
 * on the clicked view's id and starts an external activity, handling a failed launch differently
 * per button.
 */
package com.symerio.malayalam.spoken.english;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class About extends AppCompatActivity implements View.OnClickListener{
    private Button facebook,twitter,website,developer_message;
    FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about);

        facebook=findViewById(R.id.facebook);
        twitter=findViewById(R.id.twitter);
        website=findViewById(R.id.website);
        developer_message=findViewById(R.id.developer_message);

        // All four buttons share this listener, so onClick must tell them apart by view id.
        developer_message.setOnClickListener(this);
        twitter.setOnClickListener(this);
        facebook.setOnClickListener(this);
        website.setOnClickListener(this);

        // Assigned before doFirebase runs, because doFirebase calls methods on this field.
        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        doFirebase("SEMv13:About");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.developer_message:
                try {
                    Toast.makeText(getApplicationContext(),"Send feedback as email",Toast.LENGTH_SHORT).show();
                    // Create the Intent
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto","feedback@example.com", null));

                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "FeedBack : MSE13.0 App");
                    // The SENDTO action with a mailto URI limits the chooser to apps that handle
                    // that scheme, and the chooser lets the user pick one of them.
                    startActivity(Intent.createChooser(emailIntent, "Send Email"));
                }
                catch (Exception ex){
                    Toast.makeText(this,"Oh! something went wrong please contact developer",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.facebook:
                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/example"));
                    startActivity(facebookIntent);
                }
                catch (Exception ex){

                }
                break;
            case R.id.twitter:
                try{
                    // This URI only resolves when an installed app handles the twitter scheme;
                    // otherwise startActivity throws, and the catch opens the web profile instead.
                    Intent twitterIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=000000000"));
                    startActivity(twitterIntent);
                }
                catch (Exception ex){
                    // Twitter app not available, fall back to the browser
                    Intent twitterIntentBrowser=new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/example"));
                    startActivity(twitterIntentBrowser);
                }
                break;
            case R.id.website:
                try{
                    Intent websiteIntentBrowser=new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/"));
                    startActivity(websiteIntentBrowser);
                }
                catch (Exception ex){
                    Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Logs a select-content event whose item name is val, then enables collection and sets session
     * timing in milliseconds: 2000 is a two-second minimum session and 300000 is a five-minute
     * inactivity timeout.
     */
    public void doFirebase(String val)
    {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, val);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(2000);
        firebaseAnalytics.setSessionTimeoutDuration(300000);
    }
}
