package com.midazo.mynameart_wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.h;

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
import c.e.d.i.a_2$a;
import c.e.d.i.a_2$a$a;
import c.e.d.i.a_2;
import c.e.d.i.b_2;
import c.e.d.i.d_2;
import c.e.d.i.g;
import c.e.d.i.n;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

/**
 * Screen of nineteen horizontal rows and six banner ads. Each row reads its own node under
 * g.a().b() and shares no state with the other rows, so their callbacks may arrive in any order.
 */
public class StoryMainActivity extends h {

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
        // The anonymous n has two callbacks. b receives the node contents and fills the row. a
        // receives the failure and only shows a toast. The same pattern repeats for every row
        // below.
        g.a().b().b("simple").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                // When the node has no children the loop body never runs, and the adapter is
                // attached over an empty list. Items are only ever appended. Nothing in this class
                // clears the list, so any later call of b adds its children after those already
                // there.
                while (iterator.hasNext()) {
                    a_2 data = (a_2) iterator.next();
                    Log.e("simple:","ndkn;sdn;ndsk;;dsknc" );
                    // Every child is expected to hold a "thum" entry. Its value, typed as String,
                    // is the only data each item is built from.
                    String url1 = c.e.d.i.r.w0.l.a_2.b(data.a("thum").a.c_4.getValue(), String.class);
                    simpleItems.add(new StoryImageData(url1));
                    // Logs each URL at error level, so this row writes one log entry per child.
                    Log.e("simple:",url1 );
                }
                // The adapter is attached only after the loop has added every child. Until this
                // callback runs the row has no adapter, and after an error, or with no reply at
                // all, it never gets one.
                simpleRecycler.setAdapter(simpleAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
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
        g.a().b().b("brush").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    brushItems.add(new StoryUrlItemD(url1));
                }
                brushRecycler.setAdapter(brushAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        pinpurRecycler = findViewById(R.id.pinpur_rv);
        pinpurRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        pinpurItems = new ArrayList<>();
        pinpurAdapter = new CarouselAdapter(StoryMainActivity.this, pinpurItems);
        g.a().b().b("pinpur").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    pinpurItems.add(new StoryUrlItemE(url1));
                }
                pinpurRecycler.setAdapter(pinpurAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        birthdayRecycler = findViewById(R.id.birthday_rv);
        birthdayRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        birthdayItems = new ArrayList<>();
        birthdayAdapter = new StoryRowAdapterFour(StoryMainActivity.this, birthdayItems);
        g.a().b().b("birthday").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    birthdayItems.add(new StoryUrlItem(url1));
                }
                birthdayRecycler.setAdapter(birthdayAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        forestRecycler = findViewById(R.id.forest_rv);
        forestRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        forestItems = new ArrayList<>();
        forestAdapter = new HighlightAdapter(StoryMainActivity.this, forestItems);
        g.a().b().b("forest").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    forestItems.add(new HighlightItem(url1));
                }
                forestRecycler.setAdapter(forestAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        vintageRecycler = findViewById(R.id.vintage_rv);
        vintageRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        vintageItems = new ArrayList<>();
        vintageAdapter = new StoryRowAdapterSix(StoryMainActivity.this, vintageItems);
        g.a().b().b("vintage").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    vintageItems.add(new StringHolderB(url1));
                }
                vintageRecycler.setAdapter(vintageAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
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
        g.a().b().b("oceans").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    oceanItems.add(new StoryUrlItemB(url1));
                }
                oceanRecycler.setAdapter(oceanAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        candyRecycler = findViewById(R.id.candy_rv);
        candyRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        candyItems = new ArrayList<>();
        candyAdapter = new ReelAdapter(StoryMainActivity.this, candyItems);
        g.a().b().b("candy").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    candyItems.add(new ReelItem(url1));
                }
                candyRecycler.setAdapter(candyAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        summerRecycler = findViewById(R.id.summer_rv);
        summerRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        summerItems = new ArrayList<>();
        summerAdapter = new StoryListAdapterB(StoryMainActivity.this, summerItems);
        g.a().b().b("summer").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    summerItems.add(new StoryBannerData(url1));
                }
                summerRecycler.setAdapter(summerAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        roundelRecycler = findViewById(R.id.roundel_rv);
        roundelRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        roundelItems = new ArrayList<>();
        roundelAdapter = new PreviewAdapter(StoryMainActivity.this, roundelItems);
        g.a().b().b("roundel").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    roundelItems.add(new PreviewItem(url1));
                }
                roundelRecycler.setAdapter(roundelAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        jshineRecycler = findViewById(R.id.jshine_rv);
        jshineRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        jshineItems = new ArrayList<>();
        jshineAdapter = new StoryPhotoAdapter(StoryMainActivity.this, jshineItems);
        g.a().b().b("jshine").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    jshineItems.add(new StoryThumbData(url1));
                }
                jshineRecycler.setAdapter(jshineAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        mothersDayRecycler = findViewById(R.id.mothersday_rv);
        mothersDayRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        mothersDayItems = new ArrayList<>();
        mothersDayAdapter = new StoryRowAdapter(StoryMainActivity.this, mothersDayItems);
        // The node key is "mother", not the field prefix "mothersDay".
        g.a().b().b("mother").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    mothersDayItems.add(new StringHolderA(url1));
                }
                mothersDayRecycler.setAdapter(mothersDayAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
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
        g.a().b().b("islamic").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    islamicItems.add(new OverlayItem(url1));
                }
                islamicRecycler.setAdapter(islamicAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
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
        g.a().b().b("christmas").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    christmasItems.add(new BannerItem(url1));
                }
                christmasRecycler.setAdapter(christmasAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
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
        g.a().b().b("whitechristmas").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    whiteChristmasItems.add(new StoryUrlItemC(url1));
                }
                whiteChristmasRecycler.setAdapter(whiteChristmasAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        danyahRecycler = findViewById(R.id.danyah_rv);
        danyahRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        danyahItems = new ArrayList<>();
        danyahAdapter = new StoryListAdapterC(StoryMainActivity.this, danyahItems);
        g.a().b().b("danyah").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    danyahItems.add(new StoryGifData(url1));
                }
                danyahRecycler.setAdapter(danyahAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        loveRecycler = findViewById(R.id.love_rv);
        loveRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        loveItems = new ArrayList<>();
        loveAdapter = new StoryListAdapter(StoryMainActivity.this, loveItems);
        g.a().b().b("love").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    loveItems.add(new StoryPhotoData(url1));
                }
                loveRecycler.setAdapter(loveAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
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
        // each call g.a().b() anew.
        d_2 database = g.a().b();
        database.b("desert").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    desertItems.add(new StringHolderC(url1));
                }
                desertRecycler.setAdapter(desertAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

        cleanRecycler = findViewById(R.id.clean_rv);
        cleanRecycler.setLayoutManager(new LinearLayoutManager(StoryMainActivity.this, RecyclerView.HORIZONTAL, false));
        cleanItems = new ArrayList<>();
        cleanAdapter = new StoryGifAdapter(StoryMainActivity.this, cleanItems);
        g.a().b();

        // Uses the handle stored for the desert row, so "clean" is looked up on the same object as
        // "desert".
        database.b("clean").a(new n() {
            @Override
            public void b(@NonNull a_2 dataSnapshot) {
                a_2$a children = (a_2$a) dataSnapshot.b();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    String url1 = c.e.d.i.r.w0.l.a_2.b(((a_2) iterator.next()).a("thum").a.c_4.getValue(), String.class);
                    cleanItems.add(new StoryClipData(url1));
                }
                cleanRecycler.setAdapter(cleanAdapter);
            }

            @Override
            public void a(@NonNull b_2 databaseError)
            {
                Toast.makeText(StoryMainActivity.this, "ojdfhasdfsadkf;kdsaj", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back does not fall through to super.onBackPressed(). BackNavigationHelper.a() runs
        // first, then MainActivity3 is opened explicitly in place of this screen.
        BackNavigationHelper.a();
        Intent in=new Intent(StoryMainActivity.this, MainActivity3.class);
        // finish only marks this activity to close after the current call returns, so the
        // startActivity call below still runs from a live context. The result is that
        // MainActivity3 opens and this screen leaves the back stack.
        finish();
        startActivity(in);
    }
}
