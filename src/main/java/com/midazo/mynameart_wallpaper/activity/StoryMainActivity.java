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
import app.story.StoryRowAdapter;
import app.story.StoryRowAdapterSix;
import app.story.StoryUrlItem;
import app.story.StoryRowAdapterEighteen;
import app.story.StoryUrlItemB;
import app.story.StoryRowAdapterFifteen;
import app.story.StoryRowAdapterFour;
import app.story.StoryRowAdapterSeven;
import app.story.StoryUrlItemC;
import app.story.StoryUrlItemD;
import app.story.StoryUrlItemE;
import app.story.SlideAdapter;
import app.story.HighlightItem;
import app.story.ReelItem;
import app.story.CarouselAdapter;
import app.story.PreviewItem;
import app.story.HighlightAdapter;
import app.story.ReelAdapter;
import app.story.OverlayItem;
import app.story.BannerItem;
import app.story.PreviewAdapter;
import app.story.StoryThumbAdapter;
import app.story.StoryImageAdapter;
import app.story.StoryThumbData;
import app.story.StoryClipAdapter;
import app.story.StoryClipData;
import app.story.StoryImageData;
import app.story.StoryPhotoAdapter;
import app.story.StoryGifAdapter;
import app.story.StoryPhotoData;
import app.story.StoryBannerData;
import app.story.StoryGifData;
import app.story.StoryListAdapter;
import app.story.StoryListAdapterB;
import app.story.StoryListAdapterC;
import app.story.StringHolderA;
import app.story.StringHolderB;
import app.story.StringHolderC;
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
     * Each row is a triple matched by name prefix: a RecyclerView, the ArrayList it shows and the
     * adapter built over that list. All three are set only in onCreate.
     */
    public RecyclerView simpleRecycler, brushRecycler, pinpurRecycler, birthdayRecycler, forestRecycler;

    public RecyclerView vintageRecycler, oceanRecycler, candyRecycler, summerRecycler, roundelRecycler,
            jshineRecycler, mothersDayRecycler, islamicRecycler, christmasRecycler, whiteChristmasRecycler,danyahRecycler, loveRecycler, desertRecycler, cleanRecycler;
    public ArrayList<StoryImageData> simpleItems;
    public ArrayList<StoryClipData> cleanItems;
    public ArrayList<StoryThumbData> jshineItems;
    public ArrayList<StoryUrlItemB> oceanItems;
    public ArrayList<StoryUrlItemC> whiteChristmasItems;
    public ArrayList<StoryUrlItemE> pinpurItems;

    public ArrayList<HighlightItem> forestItems;
    public ArrayList<BannerItem> christmasItems;

    public ArrayList<StringHolderC> desertItems;
    public ArrayList<StringHolderA> mothersDayItems;
    public ArrayList<StoryPhotoData> loveItems;
    public ArrayList<StringHolderB> vintageItems;
    public ArrayList<StoryGifData> danyahItems;
    public ArrayList<ReelItem> candyItems;
    public ArrayList<StoryBannerData> summerItems;
    public ArrayList<PreviewItem> roundelItems;
    public ArrayList<StoryUrlItem> birthdayItems;
    public ArrayList<OverlayItem> islamicItems;

    public ArrayList<StoryUrlItemD> brushItems;

    /**
     * One AdView per container, story_banner1 to story_banner6. An Android view can have only one
     * parent, so no AdView here is shared between containers.
     */
    public AdView bannerAd1, bannerAd2, bannerAd3, bannerAd4, bannerAd5, bannerAd6;
    public StoryClipAdapter simpleAdapter;
    public SlideAdapter brushAdapter;
    public CarouselAdapter pinpurAdapter;
    public StoryRowAdapterFour birthdayAdapter;
    public HighlightAdapter forestAdapter;
    public StoryRowAdapterSix vintageAdapter;
    public StoryRowAdapterSeven oceanAdapter;
    public ReelAdapter candyAdapter;
    public StoryListAdapterB summerAdapter;
    public PreviewAdapter roundelAdapter;
    public StoryPhotoAdapter jshineAdapter;
    public StoryRowAdapter mothersDayAdapter;
    public StoryThumbAdapter islamicAdapter;
    public StoryImageAdapter christmasAdapter;
    public StoryRowAdapterFifteen whiteChristmasAdapter;
    public StoryListAdapterC danyahAdapter;
    public StoryListAdapter loveAdapter;
    public StoryRowAdapterEighteen desertAdapter;
    public StoryGifAdapter cleanAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_main);

        bannerAd1 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.story_banner1);
        // The AdView is added to its container before loadAd is called. The same order is used for
        // all six banners.
        adContainer.addView(bannerAd1);
        bannerAd1.loadAd();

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

         bannerAd6 = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer6 = findViewById(R.id.story_banner6);
        adContainer6.addView(bannerAd6);
        bannerAd6.loadAd();

        // Each row reads the "thum" URLs of its database node and then attaches its adapter
        simpleRecycler = findViewById(R.id.simple_rv);
        // Horizontal and not reversed, so items run in list order from the start edge. Every row
        // below uses the same layout manager setup.
        simpleRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        simpleItems = new ArrayList<>();
        // The adapter is built over the list before any item arrives. The list object is never
        // replaced afterwards, only appended to in the callback.
        simpleAdapter = new StoryClipAdapter(StoryMainActivity.this, simpleItems);
        // The anonymous ValueEventListener has two callbacks. onDataChange receives the node contents and fills the row.
        // onCancelled receives the failure and only shows a toast. The same pattern repeats for every row
        // below.
        FirebaseDatabase.getInstance().getReference().child("simple").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                // When the node has no children the loop body never runs, and the adapter is
                // attached over an empty list. Items are only ever appended. Nothing in this class
                // clears the list, so any later call of onDataChange adds its children after those already
                // there.
                while (iterator.hasNext()) {
                    DataSnapshot data = iterator.next();
                    Log.e("simple:","ndkn;sdn;ndsk;;dsknc" );
                    // Every child is expected to hold a "thum" entry. Its value, typed as String,
                    // is the only data each item is built from.
                    String url = data.child("thum").getValue(String.class);
                    simpleItems.add(new StoryImageData(url));
                    // Logs each URL at error level, so this row writes one log entry per child.
                    Log.e("simple:",url );
                }
                // The adapter is attached only after the loop has added every child. Until this
                // callback runs the row has no adapter, and after an error, or with no reply at
                // all, it never gets one.
                simpleRecycler.setAdapter(simpleAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                // The same text is shown for every row, so the toast does not say which node
                // failed. The row's adapter stays unset.
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        brushRecycler = findViewById(R.id.brush_rv);
        brushRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        brushItems = new ArrayList<>();
        brushAdapter = new SlideAdapter(StoryMainActivity.this, brushItems);
        FirebaseDatabase.getInstance().getReference().child("brush").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    brushItems.add(new StoryUrlItemD(url));
                }
                brushRecycler.setAdapter(brushAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        pinpurRecycler = findViewById(R.id.pinpur_rv);
        pinpurRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        pinpurItems = new ArrayList<>();
        pinpurAdapter = new CarouselAdapter(StoryMainActivity.this, pinpurItems);
        FirebaseDatabase.getInstance().getReference().child("pinpur").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    pinpurItems.add(new StoryUrlItemE(url));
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
        birthdayAdapter = new StoryRowAdapterFour(StoryMainActivity.this, birthdayItems);
        FirebaseDatabase.getInstance().getReference().child("birthday").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    birthdayItems.add(new StoryUrlItem(url));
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
        forestAdapter = new HighlightAdapter(StoryMainActivity.this, forestItems);
        FirebaseDatabase.getInstance().getReference().child("forest").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    forestItems.add(new HighlightItem(url));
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
        vintageAdapter = new StoryRowAdapterSix(StoryMainActivity.this, vintageItems);
        FirebaseDatabase.getInstance().getReference().child("vintage").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    vintageItems.add(new StringHolderB(url));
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
        oceanAdapter = new StoryRowAdapterSeven(StoryMainActivity.this, oceanItems);
        // The node key here is "oceans" and the view id is oceans_rv, while the fields use
        // "ocean". Keys and ids must match the data and the layout exactly, so renaming a field
        // must leave these strings alone.
        FirebaseDatabase.getInstance().getReference().child("oceans").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    oceanItems.add(new StoryUrlItemB(url));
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
        candyAdapter = new ReelAdapter(StoryMainActivity.this, candyItems);
        FirebaseDatabase.getInstance().getReference().child("candy").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    candyItems.add(new ReelItem(url));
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
        summerAdapter = new StoryListAdapterB(StoryMainActivity.this, summerItems);
        FirebaseDatabase.getInstance().getReference().child("summer").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    summerItems.add(new StoryBannerData(url));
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
        roundelAdapter = new PreviewAdapter(StoryMainActivity.this, roundelItems);
        FirebaseDatabase.getInstance().getReference().child("roundel").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    roundelItems.add(new PreviewItem(url));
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
        jshineAdapter = new StoryPhotoAdapter(StoryMainActivity.this, jshineItems);
        FirebaseDatabase.getInstance().getReference().child("jshine").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    jshineItems.add(new StoryThumbData(url));
                }
                jshineRecycler.setAdapter(jshineAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        mothersDayRecycler = findViewById(R.id.mothersday_rv);
        mothersDayRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        mothersDayItems = new ArrayList<>();
        mothersDayAdapter = new StoryRowAdapter(StoryMainActivity.this, mothersDayItems);
        // The node key is "mother", not the field prefix "mothersDay".
        FirebaseDatabase.getInstance().getReference().child("mother").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    mothersDayItems.add(new StringHolderA(url));
                }
                mothersDayRecycler.setAdapter(mothersDayAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // The view id is islamicHoliday_rv and the node key is "islamic". Both must stay as
        // spelled.
        islamicRecycler = findViewById(R.id.islamicHoliday_rv);
        islamicRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        islamicItems = new ArrayList<>();
        islamicAdapter = new StoryThumbAdapter(StoryMainActivity.this, islamicItems);
        FirebaseDatabase.getInstance().getReference().child("islamic").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    islamicItems.add(new OverlayItem(url));
                }
                islamicRecycler.setAdapter(islamicAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // The view id chirstmas_rv must match the layout id exactly as spelled, not the field
        // name.
        christmasRecycler = findViewById(R.id.chirstmas_rv);
        christmasRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        christmasItems = new ArrayList<>();
        christmasAdapter = new StoryImageAdapter(StoryMainActivity.this, christmasItems);
        FirebaseDatabase.getInstance().getReference().child("christmas").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    christmasItems.add(new BannerItem(url));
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
        whiteChristmasAdapter = new StoryRowAdapterFifteen(StoryMainActivity.this, whiteChristmasItems);
        // The node key "whitechristmas" and view id whitechristmas_rv are lower case, unlike the
        // field names.
        FirebaseDatabase.getInstance().getReference().child("whitechristmas").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    whiteChristmasItems.add(new StoryUrlItemC(url));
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
        danyahAdapter = new StoryListAdapterC(StoryMainActivity.this, danyahItems);
        FirebaseDatabase.getInstance().getReference().child("danyah").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    danyahItems.add(new StoryGifData(url));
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
        loveAdapter = new StoryListAdapter(StoryMainActivity.this, loveItems);
        FirebaseDatabase.getInstance().getReference().child("love").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    loveItems.add(new StoryPhotoData(url));
                }
                loveRecycler.setAdapter(loveAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        // The view id is deserts_rv while the node key is "desert".
        desertRecycler = findViewById(R.id.deserts_rv);
        desertRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        desertItems = new ArrayList<>();
        desertAdapter = new StoryRowAdapterEighteen(StoryMainActivity.this, desertItems);
        // Kept in a local variable so the clean row below can use the same handle. The rows above
        // each call FirebaseDatabase.getInstance().getReference() anew.
        DatabaseReference database = FirebaseDatabase.getInstance().getReference();
        database.child("desert").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    desertItems.add(new StringHolderC(url));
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
        cleanAdapter = new StoryGifAdapter(StoryMainActivity.this, cleanItems);
        FirebaseDatabase.getInstance().getReference();

        // Uses the handle stored for the desert row, so "clean" is looked up on the same object as
        // "desert".
        database.child("clean").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next().child("thum").getValue(String.class);
                    cleanItems.add(new StoryClipData(url));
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
        Intent in=new Intent(StoryMainActivity.this, MainActivity3.class);
        // finish only marks this activity to close after the current call returns, so the
        // startActivity call below still runs from a live context. The result is that
        // MainActivity3 opens and this screen leaves the back stack.
        finish();
        startActivity(in);
    }
}
