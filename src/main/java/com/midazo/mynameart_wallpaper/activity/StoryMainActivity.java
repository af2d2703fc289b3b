/*
 * Fills a scrolling screen with six banner ads and nineteen horizontal image rows fed from the
 * Firebase Realtime Database root. onCreate inflates activity_story_main, creates each banner,
 * adds it to its LinearLayout container and starts its load. Then, for each row, it sets a
 * horizontal LinearLayoutManager, creates an empty item list and the row's adapter over it, and
 * registers a ValueEventListener on one top-level node. Each listener appends one item per child,
 * built from that child's "thum" string, and then attaches the adapter to the row. onDestroy
 * releases the banners, and onBackPressed swaps this screen for MainActivity3.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.midazo.mynameart_wallpaper.R;
import app.story.MothersDayStoryAdapter;
import app.story.VintageStoryAdapter;
import app.story.BirthdayStoryItem;
import app.story.DesertStoryAdapter;
import app.story.OceansStoryItem;
import app.story.WhiteChristmasStoryAdapter;
import app.story.BirthdayStoryAdapter;
import app.story.OceansStoryAdapter;
import app.story.WhiteChristmasStoryItem;
import app.story.BrushStoryItem;
import app.story.PinpurStoryItem;
import app.story.BrushStoryAdapter;
import app.story.ForestStoryItem;
import app.story.CandyStoryItem;
import app.story.PinpurStoryAdapter;
import app.story.RoundelStoryItem;
import app.story.ForestStoryAdapter;
import app.story.CandyStoryAdapter;
import app.story.IslamicStoryItem;
import app.story.ChristmasStoryItem;
import app.story.RoundelStoryAdapter;
import app.story.IslamicStoryAdapter;
import app.story.ChristmasStoryAdapter;
import app.story.JshineStoryItem;
import app.story.SimpleStoryAdapter;
import app.story.CleanStoryItem;
import app.story.SimpleStoryItem;
import app.story.JshineStoryAdapter;
import app.story.CleanStoryAdapter;
import app.story.LoveStoryItem;
import app.story.SummerStoryItem;
import app.story.DanyahStoryItem;
import app.story.LoveStoryAdapter;
import app.story.SummerStoryAdapter;
import app.story.DanyahStoryAdapter;
import app.story.MothersDayStoryItem;
import app.story.VintageStoryItem;
import app.story.DesertStoryItem;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.Iterator;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

/**
 * Screen of nineteen horizontal rows and six banner ads. Each row reads its own node under
 * FirebaseDatabase.getInstance().getReference() and shares no state with the other rows, so their callbacks may arrive in any order.
 */
public class StoryMainActivity extends AppCompatActivity {

    /**
     * Row views, assigned in onCreate by findViewById and null before it. Each is set up in
     * onCreate and is given its adapter later, only from its own listener's onDataChange.
     */
    public RecyclerView simpleRecycler, brushRecycler, pinpurRecycler, birthdayRecycler, forestRecycler;

    /**
     * Fourteen more rows. View ids do not always follow the field names: oceanRecycler is
     * R.id.oceans_rv, islamicRecycler is R.id.islamicHoliday_rv, christmasRecycler is
     * R.id.chirstmas_rv and desertRecycler is R.id.deserts_rv. Search by id, not by name, when
     * editing the layout.
     */
    public RecyclerView vintageRecycler, oceanRecycler, candyRecycler, summerRecycler, roundelRecycler,
            jshineRecycler, mothersDayRecycler, islamicRecycler, christmasRecycler, whiteChristmasRecycler,danyahRecycler, loveRecycler, desertRecycler, cleanRecycler;
    /**
     * Item lists, one per row and typed by that row's item class. Each is created empty in
     * onCreate and passed to its adapter's constructor. After that, only the matching onDataChange
     * appends to it, and nothing else in this class reads or trims it.
     */
    public ArrayList<SimpleStoryItem> simpleItems;
    public ArrayList<CleanStoryItem> cleanItems;
    public ArrayList<JshineStoryItem> jshineItems;
    public ArrayList<OceansStoryItem> oceanItems;
    public ArrayList<WhiteChristmasStoryItem> whiteChristmasItems;
    public ArrayList<PinpurStoryItem> pinpurItems;

    public ArrayList<ForestStoryItem> forestItems;
    public ArrayList<ChristmasStoryItem> christmasItems;

    public ArrayList<DesertStoryItem> desertItems;
    public ArrayList<MothersDayStoryItem> mothersDayItems;
    public ArrayList<LoveStoryItem> loveItems;
    public ArrayList<VintageStoryItem> vintageItems;
    public ArrayList<DanyahStoryItem> danyahItems;
    public ArrayList<CandyStoryItem> candyItems;
    public ArrayList<SummerStoryItem> summerItems;
    public ArrayList<RoundelStoryItem> roundelItems;
    public ArrayList<BirthdayStoryItem> birthdayItems;
    public ArrayList<IslamicStoryItem> islamicItems;

    public ArrayList<BrushStoryItem> brushItems;

    /**
     * Banner views, one per container from R.id.story_banner1 to R.id.story_banner6. onDestroy
     * calls destroy on each one without a null check, so they must stay assigned at the very start
     * of onCreate, before any step that could throw.
     */
    public AdView bannerAd1, bannerAd2, bannerAd3, bannerAd4, bannerAd5, bannerAd6;
    /**
     * Adapters, one per row, each constructed over its row's list before the listener is
     * registered. A row gets its adapter only inside onDataChange, so until the first callback for
     * its node arrives the RecyclerView has no adapter and shows nothing.
     */
    public SimpleStoryAdapter simpleAdapter;
    public BrushStoryAdapter brushAdapter;
    public PinpurStoryAdapter pinpurAdapter;
    public BirthdayStoryAdapter birthdayAdapter;
    public ForestStoryAdapter forestAdapter;
    public VintageStoryAdapter vintageAdapter;
    public OceansStoryAdapter oceanAdapter;
    public CandyStoryAdapter candyAdapter;
    public SummerStoryAdapter summerAdapter;
    public RoundelStoryAdapter roundelAdapter;
    public JshineStoryAdapter jshineAdapter;
    public MothersDayStoryAdapter mothersDayAdapter;
    public IslamicStoryAdapter islamicAdapter;
    public ChristmasStoryAdapter christmasAdapter;
    public WhiteChristmasStoryAdapter whiteChristmasAdapter;
    public DanyahStoryAdapter danyahAdapter;
    public LoveStoryAdapter loveAdapter;
    public DesertStoryAdapter desertAdapter;
    public CleanStoryAdapter cleanAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity needs super.onCreate to run first, and setContentView must come before
        // every findViewById below. Otherwise each lookup returns null and the first addView or
        // setLayoutManager throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_main);

        // Each banner takes the Activity as context, a placement id string and the 50-dp banner
        // height. It is added to its container before loadAd is called. loadAd returns at once
        // while the request finishes in the background, and no ad listener is set, so this class
        // never sees a load failure.
        bannerAd1 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The container id must exist in activity_story_main. A missing id makes findViewById
        // return null and addView throw a NullPointerException, which stops onCreate before any
        // row is set up.
        LinearLayout adContainer = findViewById(R.id.story_banner1);
        adContainer.addView(bannerAd1);
        bannerAd1.loadAd();

        // Banners two to six repeat the same four steps, each with its own container id and its
        // own field, so one banner failing to load does not affect the others.
        bannerAd2 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer2 = findViewById(R.id.story_banner2);
        adContainer2.addView(bannerAd2);
        bannerAd2.loadAd();

        bannerAd3 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer3 = findViewById(R.id.story_banner3);
        adContainer3.addView(bannerAd3);
        bannerAd3.loadAd();

        bannerAd4 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer4 = findViewById(R.id.story_banner4);
        adContainer4.addView(bannerAd4);
        bannerAd4.loadAd();

        bannerAd5 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer5 = findViewById(R.id.story_banner5);
        adContainer5.addView(bannerAd5);
        bannerAd5.loadAd();

         // Last banner. Adding or removing a banner means changing its four lines here, its field,
         // and its destroy call in onDestroy, all together.
         bannerAd6 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer6 = findViewById(R.id.story_banner6);
        adContainer6.addView(bannerAd6);
        bannerAd6.loadAd();

        // Each row reads the "thum" URLs of its database node and then attaches its adapter
        simpleRecycler = findViewById(R.id.simple_rv);
        // HORIZONTAL with reverseLayout false places item 0 at the start edge and the rest after
        // it, so the row shows items in list order and scrolls sideways.
        simpleRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        // A fresh empty list is made on every onCreate. When the Activity is recreated, the row
        // starts again from zero items and the new listener loads the whole node.
        simpleItems = new ArrayList<>();
        simpleAdapter = new SimpleStoryAdapter(StoryMainActivity.this, simpleItems);
        // The anonymous ValueEventListener has two callbacks. onDataChange receives the node contents and fills the row.
        // onCancelled receives the failure and only shows a toast. The same pattern repeats for every row
        // below.
        FirebaseDatabase.getInstance().getReference().child("simple").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // With no orderBy query, getChildren yields the direct children sorted by key, so
                // the key order in the database decides the item order in the row.
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                // When the node has no children the loop body never runs, and the adapter is
                // attached over an empty list. Items are only ever appended. Nothing in this class
                // clears the list, so any later call of onDataChange adds its children after those already
                // there.
                while (iterator.hasNext()) {
                    DataSnapshot data = iterator.next();
                    // Logged once per child at error level under the tag "simple:". The message is
                    // a fixed text and carries no data from the snapshot.
                    Log.e("simple:","ndkn;sdn;ndsk;;dsknc" );
                    // getValue(String.class) returns null when the child has no "thum" entry, and
                    // that null is stored in the item unchanged. A value of another JSON type,
                    // such as a number, makes the conversion throw a DatabaseException.
                    String url = data.child("thum").getValue(String.class);
                    simpleItems.add(new SimpleStoryItem(url));
                    Log.e("simple:",url );
                }
                // No notify method is called after the appends. Passing the adapter to setAdapter
                // again on each callback is what makes the row rebind from the list, and the first
                // call is what gives the row an adapter at all.
                simpleRecycler.setAdapter(simpleAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                // StoryMainActivity.this is needed because a bare this inside the anonymous
                // listener is the ValueEventListener, not a Context. After onCancelled, for
                // example when the database rules deny the read, Firebase sends this listener no
                // more events, so the row keeps whatever it already showed. The DatabaseError
                // itself is neither logged nor shown.
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // From here on each row repeats the simple row's steps without its logging, reading the
        // child snapshot inline instead of through a local variable.
        brushRecycler = findViewById(R.id.brush_rv);
        brushRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        brushItems = new ArrayList<>();
        brushAdapter = new BrushStoryAdapter(StoryMainActivity.this, brushItems);
        FirebaseDatabase.getInstance().getReference().child("brush").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    // Example: node "brush" with children a, b and c gives three items. If a child
                    // d is then added, the next callback delivers a, b, c and d, and brushItems
                    // ends with seven entries: a, b, c, a, b, c, d.
                    String url = iterator.next().child("thum").getValue(String.class);
                    brushItems.add(new BrushStoryItem(url));
                }
                // A row whose first callback has not arrived has no adapter, and RecyclerView
                // skips its layout. A slow node therefore shows an empty strip while faster rows
                // are already filled.
                brushRecycler.setAdapter(brushAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                // Every row shows the same fixed text on failure, so a toast does not say which of
                // the nineteen reads failed, and several failures show several toasts in turn.
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        pinpurRecycler = findViewById(R.id.pinpur_rv);
        pinpurRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        pinpurItems = new ArrayList<>();
        pinpurAdapter = new PinpurStoryAdapter(StoryMainActivity.this, pinpurItems);
        // The string in child() is the only link between a row and its data. Field, adapter and
        // view names play no part in which node is read.
        FirebaseDatabase.getInstance().getReference().child("pinpur").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    pinpurItems.add(new PinpurStoryItem(url));
                }
                pinpurRecycler.setAdapter(pinpurAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        birthdayRecycler = findViewById(R.id.birthday_rv);
        birthdayRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        birthdayItems = new ArrayList<>();
        birthdayAdapter = new BirthdayStoryAdapter(StoryMainActivity.this, birthdayItems);
        // A node that does not exist still triggers onDataChange, with a snapshot that has no
        // children. A missing "birthday" node therefore gives an empty row, not an error toast.
        FirebaseDatabase.getInstance().getReference().child("birthday").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    birthdayItems.add(new BirthdayStoryItem(url));
                }
                birthdayRecycler.setAdapter(birthdayAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        forestRecycler = findViewById(R.id.forest_rv);
        forestRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        forestItems = new ArrayList<>();
        forestAdapter = new ForestStoryAdapter(StoryMainActivity.this, forestItems);
        // FirebaseDatabase.getInstance() returns the same default instance on every call and
        // getReference() returns its root, so repeating the call for each row still reads one
        // database.
        FirebaseDatabase.getInstance().getReference().child("forest").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    forestItems.add(new ForestStoryItem(url));
                }
                forestRecycler.setAdapter(forestAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        vintageRecycler = findViewById(R.id.vintage_rv);
        vintageRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        vintageItems = new ArrayList<>();
        vintageAdapter = new VintageStoryAdapter(StoryMainActivity.this, vintageItems);
        FirebaseDatabase.getInstance().getReference().child("vintage").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    vintageItems.add(new VintageStoryItem(url));
                }
                vintageRecycler.setAdapter(vintageAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        oceanRecycler = findViewById(R.id.oceans_rv);
        oceanRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        oceanItems = new ArrayList<>();
        oceanAdapter = new OceansStoryAdapter(StoryMainActivity.this, oceanItems);
        // The node key is "oceans", while the field and item classes use ocean and Oceans. Keys
        // are case-sensitive and must match exactly, so renaming the node means changing this
        // string.
        FirebaseDatabase.getInstance().getReference().child("oceans").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    oceanItems.add(new OceansStoryItem(url));
                }
                oceanRecycler.setAdapter(oceanAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        candyRecycler = findViewById(R.id.candy_rv);
        candyRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        candyItems = new ArrayList<>();
        candyAdapter = new CandyStoryAdapter(StoryMainActivity.this, candyItems);
        FirebaseDatabase.getInstance().getReference().child("candy").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    candyItems.add(new CandyStoryItem(url));
                }
                candyRecycler.setAdapter(candyAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        summerRecycler = findViewById(R.id.summer_rv);
        summerRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        summerItems = new ArrayList<>();
        summerAdapter = new SummerStoryAdapter(StoryMainActivity.this, summerItems);
        FirebaseDatabase.getInstance().getReference().child("summer").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    summerItems.add(new SummerStoryItem(url));
                }
                summerRecycler.setAdapter(summerAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        roundelRecycler = findViewById(R.id.roundel_rv);
        roundelRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        roundelItems = new ArrayList<>();
        roundelAdapter = new RoundelStoryAdapter(StoryMainActivity.this, roundelItems);
        FirebaseDatabase.getInstance().getReference().child("roundel").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    roundelItems.add(new RoundelStoryItem(url));
                }
                roundelRecycler.setAdapter(roundelAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        jshineRecycler = findViewById(R.id.jshine_rv);
        jshineRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        jshineItems = new ArrayList<>();
        jshineAdapter = new JshineStoryAdapter(StoryMainActivity.this, jshineItems);
        FirebaseDatabase.getInstance().getReference().child("jshine").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    jshineItems.add(new JshineStoryItem(url));
                }
                jshineRecycler.setAdapter(jshineAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // This row's field and view id say mothersDay, but it reads the node "mother".
        mothersDayRecycler = findViewById(R.id.mothersday_rv);
        mothersDayRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        mothersDayItems = new ArrayList<>();
        mothersDayAdapter = new MothersDayStoryAdapter(StoryMainActivity.this, mothersDayItems);
        FirebaseDatabase.getInstance().getReference().child("mother").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    mothersDayItems.add(new MothersDayStoryItem(url));
                }
                mothersDayRecycler.setAdapter(mothersDayAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // The view id is islamicHoliday_rv, while the node read below is "islamic".
        islamicRecycler = findViewById(R.id.islamicHoliday_rv);
        islamicRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        islamicItems = new ArrayList<>();
        islamicAdapter = new IslamicStoryAdapter(StoryMainActivity.this, islamicItems);
        FirebaseDatabase.getInstance().getReference().child("islamic").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    islamicItems.add(new IslamicStoryItem(url));
                }
                islamicRecycler.setAdapter(islamicAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // The layout id is spelled chirstmas_rv and the node key below is spelled "christmas".
        // Renaming one of them does not rename the other.
        christmasRecycler = findViewById(R.id.chirstmas_rv);
        christmasRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        christmasItems = new ArrayList<>();
        christmasAdapter = new ChristmasStoryAdapter(StoryMainActivity.this, christmasItems);
        FirebaseDatabase.getInstance().getReference().child("christmas").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    christmasItems.add(new ChristmasStoryItem(url));
                }
                christmasRecycler.setAdapter(christmasAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        whiteChristmasRecycler = findViewById(R.id.whitechristmas_rv);
        whiteChristmasRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        whiteChristmasItems = new ArrayList<>();
        whiteChristmasAdapter = new WhiteChristmasStoryAdapter(StoryMainActivity.this, whiteChristmasItems);
        // The key is all lower case. A key written as whiteChristmas would name a different node,
        // and a node with no children loads as an empty row.
        FirebaseDatabase.getInstance().getReference().child("whitechristmas").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    whiteChristmasItems.add(new WhiteChristmasStoryItem(url));
                }
                whiteChristmasRecycler.setAdapter(whiteChristmasAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        danyahRecycler = findViewById(R.id.danyah_rv);
        danyahRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        danyahItems = new ArrayList<>();
        danyahAdapter = new DanyahStoryAdapter(StoryMainActivity.this, danyahItems);
        FirebaseDatabase.getInstance().getReference().child("danyah").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    danyahItems.add(new DanyahStoryItem(url));
                }
                danyahRecycler.setAdapter(danyahAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        loveRecycler = findViewById(R.id.love_rv);
        loveRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        loveItems = new ArrayList<>();
        loveAdapter = new LoveStoryAdapter(StoryMainActivity.this, loveItems);
        FirebaseDatabase.getInstance().getReference().child("love").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    loveItems.add(new LoveStoryItem(url));
                }
                loveRecycler.setAdapter(loveAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // View id deserts_rv, read from the node "desert".
        desertRecycler = findViewById(R.id.deserts_rv);
        desertRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        desertItems = new ArrayList<>();
        desertAdapter = new DesertStoryAdapter(StoryMainActivity.this, desertItems);
        // Kept in a local variable so the clean row below can use the same handle. The rows above
        // each call FirebaseDatabase.getInstance().getReference() anew.
        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
        // This is the same root handle as in every other row, only stored in a variable first. The
        // desert and clean listeners read separate nodes into separate lists.
        database.child("desert").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    desertItems.add(new DesertStoryItem(url));
                }
                desertRecycler.setAdapter(desertAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        cleanRecycler = findViewById(R.id.clean_rv);
        cleanRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        cleanItems = new ArrayList<>();
        cleanAdapter = new CleanStoryAdapter(StoryMainActivity.this, cleanItems);
        FirebaseDatabase.getInstance().getReference();

        // Reads "clean" through the handle stored for the desert row, so that row's
        // DatabaseReference line must stay ahead of this one.
        database.child("clean").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    cleanItems.add(new CleanStoryItem(url));
                }
                cleanRecycler.setAdapter(cleanAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /** The six banners are released with the screen, so none keeps running or holds it. */
    @Override
    public void onDestroy() {
        // Each destroy runs before super.onDestroy, while the Activity given to the banners at
        // creation is still alive.
        bannerAd1.destroy();
        bannerAd2.destroy();
        bannerAd3.destroy();
        bannerAd4.destroy();
        bannerAd5.destroy();
        bannerAd6.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not fall through to super.onBackPressed(). BackNavigationHelper.navigateBack() runs
        // first, then MainActivity3 is opened explicitly in place of this screen.
        BackNavigationHelper.navigateBack();
        // Explicit Intent for MainActivity3 with no flags set. How it joins the task is left to
        // that Activity's launch mode, which this class does not set.
        Intent in=new Intent(StoryMainActivity.this, MainActivity3.class);
        // finish() only asks the system to close this Activity, which stays a valid Context for
        // the startActivity call after it. As a result, MainActivity3 opens and this screen leaves
        // the back stack.
        finish();
        startActivity(in);
    }
}
