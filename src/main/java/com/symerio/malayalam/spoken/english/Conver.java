/*
 * Presents a grid of 24 conversation topics, each an icon with a label, and opens
 * AdvancedContentViewer for the tapped one. MyAdapter builds the fixed topic list once in its
 * constructor and binds it to the GridView. The click listener set in onCreate maps the tapped
 * position through a switch to a topic string and passes it as the "conver" extra. The switch and
 * the adapter list stay in step only by order, so case n must describe the item added n-th.
 * doFirebase logs one analytics event when the screen is created and needs firebaseAnalytics set
 * first.
 */
package com.symerio.malayalam.spoken.english;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class Conver extends AppCompatActivity {

    /**
     * Assigned in onCreate just before doFirebase runs; doFirebase dereferences it, so calling it
     * earlier would throw NullPointerException.
     */
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, since window features cannot be requested after the
        // content view exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_conver);
        // The adapter supplies every cell, so the grid shows exactly the adapter's 24 items.
        GridView gridview2 = findViewById(R.id.gridview2);
        // The activity is passed as the context so MyAdapter can build its LayoutInflater from it.
        gridview2.setAdapter(new MyAdapter(this));
        //ANALYSIS
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logged once per creation of this screen, including each recreation after a configuration
        // change.
        doFirebase("SEMv10:Conversations");

        // Only position picks the topic. The id argument carries the item's drawable resource id
        // from getItemId and is not used here.
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions 0 to 23 each have a case. With 24 items no other position arrives, and
                // an unmatched value would pass through the switch doing nothing.
                switch(position)
                {

                    // Every case follows the same steps: show a short Please wait toast, build an
                    // explicit intent for AdvancedContentViewer, put the topic under the "conver"
                    // key and start the activity.
                    case 0:

                        // startActivity can throw, for example ActivityNotFoundException when the
                        // target is not declared in the manifest. The catch turns any exception
                        // into a Something went wrong toast, and the grid stays open.
                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            // The receiver reads this value under the key conver. Both key and
                            // value are compared as exact, case-sensitive strings, so spelling
                            // here must match the receiver's.
                            mine.putExtra("conver","Expression");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 1 is the second item added in MyAdapter, Restaurant, so tapping
                    // that tile sends Restaurant.
                    case 1:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver","Restaurant");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 2:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver","Enquiry");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 3:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver","Telephone");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 4:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver","Food");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 5:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver","Help");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;


                    // Case 6 matches the seventh item added, Hospital. Moving an items.add line in
                    // MyAdapter without moving its case would send the neighbouring topic instead.
                    case 6:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Hospital");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case 7:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Interview");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 8:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Office");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 9:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Shopping");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 10:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Travel");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 11:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            // The value keeps its inner space, Social Talk, and is sent verbatim,
                            // so the receiver must compare against the same spaced string.
                            mine.putExtra("conver", "Social Talk");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;


                    case 12:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Bank");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;


                    case 13:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Friends");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;


                    case 14:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Feelings");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;


                    case 15:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Booking");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case 16:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Permission");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case 17:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Greetings");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 18:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            // Position 18 shows the label Tickets with the buy_ticket icon; the
                            // extra sent here is the label text.
                            mine.putExtra("conver", "Tickets");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;


                    case 19:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Flight");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;

                        case 20:

                            try {
                                Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                                Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                                mine.putExtra("conver", "Housekeeping");
                                startActivity(mine);
                            } catch (Exception e) {
                                Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }

                            break;

                    case 21:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Ask");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                        break;

                    case 22:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Home");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    // Position 23 is the last of the 24 items, Weather. A tile appended after it
                    // needs a case 24 here, or tapping it does nothing.
                    case 23:

                        try {
                            Toast.makeText(Conver.this, "Please wait...", Toast.LENGTH_SHORT).show();
                            Intent mine = new Intent(Conver.this, AdvancedContentViewer.class);
                            mine.putExtra("conver", "Weather");
                            startActivity(mine);
                        } catch (Exception e) {
                            Toast.makeText(Conver.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                        break;


                }
            }
        });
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
     * Backs the grid with a fixed in-memory list. Nothing adds or removes items after
     * construction, so the count stays at 24 for the adapter's lifetime.
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Order here defines grid positions and must line up with the switch cases in onCreate.
         */
        private List<Item> items = new ArrayList<Item>();
        /**
         * Created once from the activity context and reused for every cell inflation.
         */
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            items.add(new Item("Expression", R.drawable.material_x_expression));
            items.add(new Item("Restaurant", R.drawable.material_x_restaurant));
            items.add(new Item("Enquiry", R.drawable.material_x_enquiry));
            items.add(new Item("Telephone", R.drawable.material_x_telephone));
            items.add(new Item("Food", R.drawable.material_x_food));
            items.add(new Item("Help", R.drawable.material_x_help));
            items.add(new Item("Hospital", R.drawable.material_x_hospital));
            items.add(new Item("Interview", R.drawable.material_x_interview));
            items.add(new Item("Office", R.drawable.material_x_office));
            items.add(new Item("Shopping", R.drawable.material_x_shopping));
            items.add(new Item("Travel", R.drawable.material_x_travel));
            items.add(new Item("Social Talk", R.drawable.material_x_socialtalk));
            items.add(new Item("Bank", R.drawable.material_x_bank));
            items.add(new Item("Friends", R.drawable.material_x_friends));
            items.add(new Item("Feelings", R.drawable.material_x_feelings));
            items.add(new Item("Booking", R.drawable.material_x_booking));
            items.add(new Item("Permission", R.drawable.material_x_permission));
            items.add(new Item("Greetings", R.drawable.material_x_greetings));
            items.add(new Item("Tickets", R.drawable.material_x_buy_ticket));
            items.add(new Item("Flight", R.drawable.material_x_on_a_flight));
            items.add(new Item("Serving", R.drawable.material_x_house_keeping));
            items.add(new Item("Ask", R.drawable.material_x_ask));
            items.add(new Item("Home", R.drawable.material_x_home));
            items.add(new Item("Weather", R.drawable.material_x_weather));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Returns the drawable resource id rather than the position, so the id that
            // onItemClick receives is an icon id, and two items sharing an icon would share an id.
            return items.get(i).drawableId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ImageView picture;
            TextView name;

            // convertView is a recycled cell when the grid scrolls. Only a null one is inflated,
            // and its child views are cached in keyed tags so that later binds skip findViewById.
            if (v == null) {
                // attachToRoot is false because the GridView attaches the returned view itself.
                // parent is still passed so the item's layout params are resolved against it.
                v = inflater.inflate(R.layout.gridview_item_conversation, parent, false);
                // Keyed setTag requires an application resource id as the key, which the view ids
                // provide; each key also names the child stored under it.
                v.setTag(R.id.picture2, v.findViewById(R.id.picture2));
                v.setTag(R.id.text2, v.findViewById(R.id.text2));
            }

            // Both paths reach this point with the tags set, since a recycled cell was tagged when
            // it was first inflated.
            picture = (ImageView) v.getTag(R.id.picture2);
            name = (TextView) v.getTag(R.id.text2);

            Item item = (Item) getItem(position);

            // Image and text are rebound every time because a recycled cell still shows the item
            // it held last.
            picture.setImageResource(item.drawableId);
            name.setText(item.name);

            return v;
        }

        /**
         * Immutable pair of label and icon; both fields are final and set only in the constructor.
         */
        private class Item {
            final String name;
            final int drawableId;

            Item(String name, int drawableId) {
                this.name = name;
                this.drawableId = drawableId;
            }
        }
    }

    //ANALYSIS//
    public void doFirebase(String title){

        // Sends one SELECT_CONTENT event tagged with the given title, then re-enables collection
        // and resets the session limits of two seconds minimum and five minutes idle timeout each
        // time it is called.
        Bundle params=new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME,title);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,params);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setMinimumSessionDuration(2000);
        firebaseAnalytics.setSessionTimeoutDuration(300000); //5 Mins

    }
}
