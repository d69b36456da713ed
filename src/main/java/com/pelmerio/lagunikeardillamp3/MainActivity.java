/*
 * Builds a single screen that streams a fixed list of remote MP3 tracks through a JcPlayerView,
 * lists them in a RecyclerView, and carries a banner and an interstitial ad. onCreate starts both
 * ad requests, fills a list of JcAudio entries, and hands it to the player. It then builds the
 * adapter from the player's own playlist, so a tapped row index is looked up in that same playlist
 * and played. A tap on the player view shows the interstitial when one is ready, and closing it
 * requests the next. The activity is also the player's invalid-path listener and reports bad paths
 * in a toast. onPause asks the player for its notification, and onDestroy releases the player and
 * the banner.
 */
package com.pelmerio.lagunikeardillamp3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.pelmerio.betaplayer.JcAudio;
import com.pelmerio.betaplayer.JcPlayerView;

import java.util.ArrayList;

/**
 * Implementing OnInvalidPathListener lets onCreate pass this activity itself to
 * registerInvalidPathListener, so path errors arrive in onPathError below.
 */
public class MainActivity extends AppCompatActivity implements JcPlayerView.OnInvalidPathListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Taken from the layout in onCreate; every later method (adapterSetup, onPause, onDestroy, the
     * click handlers) dereferences it without a check, so they assume onCreate has run.
     */
    private JcPlayerView player;
    /**
     * Built in adapterSetup from the player's playlist; its item clicks are mapped back to that
     * playlist by position.
     */
    private AudioAdapter audioAdapter;
    private RecyclerView recyclerView;
    /**
     * A single instance reused for every show; it is not recreated, only asked to load again after
     * each close.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Held as a field so that onDestroy can release the banner that onCreate loaded.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or the banner, list and
        // player lookups would find nothing.
        setContentView(R.layout.activity_main);
        // The interstitial request starts as early as possible so an ad may be ready by the first
        // tap on the player; loading runs in the background, so isLoaded() reports false until it
        // completes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Attaching the listener after the first loadAd is enough, because it reacts only to
        // onAdClosed, which cannot fire before the ad has been shown.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Once an interstitial has been shown and closed, isLoaded() no longer reports a
                // ready ad, so a fresh request starts here; without it, every later tap on the
                // player would only log.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        MobileAds.initialize(getApplicationContext(), "");
        // The banner is independent of the interstitial: it gets its own request and is not tied
        // to any click.
        mAdView = findViewById(R.id.admob);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Both views below come from the same layout; adapterSetup uses recyclerView and most
        // other methods use player.
        recyclerView = findViewById(R.id.recyclerView);
        player = findViewById(R.id.jcplayer);
        // Entries are added in the order they should appear; the adapter position later indexes
        // this order, so index 0 is the first add below and index 93 the last of the ninety-four.
        ArrayList<JcAudio> jcAudios = new ArrayList<>();

        // Each entry is made with createFromURL from a title string and a URL; the title is what
        // the list shows, and the URL is what the player streams.
        jcAudios.add(JcAudio.createFromURL("Ani", "https://ia801907.us.archive.org/2/items/AniRhomaIrama/Ani%20-%20Rhoma%20Irama.mp3"));
        jcAudios.add(JcAudio.createFromURL("Piano", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/11%20Piano.mp3"));
        jcAudios.add(JcAudio.createFromURL("Aduhai", "https://ia601906.us.archive.org/9/items/LaguRhomaIramaLengkap/Aduhai.mp3"));
        jcAudios.add(JcAudio.createFromURL("Me Ra dan Yu", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_MeRaYu.mp3"));
        jcAudios.add(JcAudio.createFromURL("Wahai Pesona", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_WahaiPesona.mp3"));
        jcAudios.add(JcAudio.createFromURL("Tung Kripit", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_TungKripit.mp3"));
        jcAudios.add(JcAudio.createFromURL("Penasaran", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Penasaran.mp3"));
        jcAudios.add(JcAudio.createFromURL("Begadang", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Begadang.mp3"));
        jcAudios.add(JcAudio.createFromURL("Santai", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Santai.mp3"));
        jcAudios.add(JcAudio.createFromURL("Tera Jaana", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Terajana.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kata Pujangga", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/kata%20pujangga.mp3"));
        jcAudios.add(JcAudio.createFromURL("Gulali", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/01%20Gulali.mp3"));
        jcAudios.add(JcAudio.createFromURL("Rana Duka","https://ia601604.us.archive.org/17/items/RHOMAIRAMA_20170523/02%20Rana%20Duka.mp3"));
        jcAudios.add(JcAudio.createFromURL("Sifana", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Sifana.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kehilangan", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Kehilangan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Judi", "https://ia600807.us.archive.org/13/items/RhomaIramaHaji_201709/rhoma%20irama%20-%20judi.mp3"));
        jcAudios.add(JcAudio.createFromURL("Haram", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Haram.mp3"));
        jcAudios.add(JcAudio.createFromURL("Dasi dan Gincu", "https://ia801906.us.archive.org/9/items/LaguRhomaIramaLengkap/Dasi%20%26%20Gincu.mp3"));
        jcAudios.add(JcAudio.createFromURL("Zulfikar", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/03%20Zulfikar.mp3"));
        jcAudios.add(JcAudio.createFromURL("Gali Lobang Tutup Lobang", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/02%20Gali%20Lobang%20Tutup%20Lobang.mp3"));
        jcAudios.add(JcAudio.createFromURL("Syahdu", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/03%20Syahdu.mp3"));
        jcAudios.add(JcAudio.createFromURL("Pertemuan", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/07%20Pertemuan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Bahtera Cinta", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/RHOMA%20irama%20-%20Bahtera%20cinta.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kusayang Padamu", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/19%20Kusayang%20Padamu.mp3"));
        jcAudios.add(JcAudio.createFromURL("Purnama", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Purnama.mp3"));
        jcAudios.add(JcAudio.createFromURL("Perjuangan dan Doa", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_PerjuanganDanDoa.mp3"));
        jcAudios.add(JcAudio.createFromURL("Quran dan Koran", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_QuranDanKoran.mp3"));
        jcAudios.add(JcAudio.createFromURL("Reformasi", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Reformasi.mp3"));
        jcAudios.add(JcAudio.createFromURL("Modern", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/10%20Modern.mp3"));
        jcAudios.add(JcAudio.createFromURL("Pengorbanan", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/06%20Pengorbanan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Salehah", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/07%20Salehah.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kerudung Putih", "https://ia801906.us.archive.org/9/items/LaguRhomaIramaLengkap/Kerudung%20Putih.mp3"));
        jcAudios.add(JcAudio.createFromURL("Primadona Desa", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_PrimadonaDesa.mp3"));
        jcAudios.add(JcAudio.createFromURL("Mardatilla", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Mardatilla.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kekasih", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/15%20Kekasih.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kerinduan", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Kerinduan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Mandul", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Mandul.mp3"));
        jcAudios.add(JcAudio.createFromURL("Keramat", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/Rhoma%20Irama%20-%20KERAMAT.mp3"));
        jcAudios.add(JcAudio.createFromURL("Tak Tega", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_TakTega.mp3"));
        jcAudios.add(JcAudio.createFromURL("Pedih", "https://ia601604.us.archive.org/17/items/RHOMAIRAMA_20170523/05%20Pedih.mp3"));
        jcAudios.add(JcAudio.createFromURL("Darah Muda", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/06%20Darah%20Muda.mp3"));
        jcAudios.add(JcAudio.createFromURL("Berdendang", "https://ia600802.us.archive.org/24/items/RhomaIrama_201710/music/Berdendang.mp3"));
        jcAudios.add(JcAudio.createFromURL("Gelandangan", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Gelandangan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kandungan", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Kandungan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Terkesima", "https://ia800802.us.archive.org/24/items/RhomaIrama_201710/music/Terkesima.mp3"));
        jcAudios.add(JcAudio.createFromURL("Persetan", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/01%20Persetan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Persaingan", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/03%20Persaingan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Dunia", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/04%20Dunia.mp3"));
        jcAudios.add(JcAudio.createFromURL("Masya Allah", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/07%20Masya%20Allah.mp3"));
        jcAudios.add(JcAudio.createFromURL("Buta Tuli", "https://ia601604.us.archive.org/17/items/RHOMAIRAMA_20170523/08%20Buta%20Tuli.mp3"));
        jcAudios.add(JcAudio.createFromURL("STOP", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/15%20Stop.mp3"));
        jcAudios.add(JcAudio.createFromURL("Emansipasi Wanita", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/12%20Emansipasi%20Wanita.mp3"));
        jcAudios.add(JcAudio.createFromURL("Rupiah", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/13%20Rupiah.mp3"));
        jcAudios.add(JcAudio.createFromURL("Kegagalan Cinta", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/14%20Kegagalan%20Cinta.mp3"));
        jcAudios.add(JcAudio.createFromURL("Murni Sejati", "https://ia601604.us.archive.org/17/items/RHOMAIRAMA_20170523/10%20Murni%20Sejati.mp3"));
        jcAudios.add(JcAudio.createFromURL("Gitar Tua", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/11%20Gitar%20Tua.mp3"));
        jcAudios.add(JcAudio.createFromURL("Yatim Piatu", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/13%20Yatim%20Piatu.mp3"));
        jcAudios.add(JcAudio.createFromURL("Sahabat", "https://ia801604.us.archive.org/17/items/RHOMAIRAMA_20170523/17%20Sahabat.mp3"));
        jcAudios.add(JcAudio.createFromURL("Bulan Bintang", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/BULAN%20BINTANG%20rhoma%20iramalagu%20dangdut.mp3"));
        jcAudios.add(JcAudio.createFromURL("Lagi Lagi Cinta", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/RHOMA%20IRAMA%20-%20LAGI%20LAGI%20CINTA.mp3"));
        jcAudios.add(JcAudio.createFromURL("Derita Di Atas Derita", "https://ia600807.us.archive.org/13/items/RhomaIramaHaji_201709/RHOMA%20irama%20-%20Derita%20Diatas%20Derita.mp3"));
        jcAudios.add(JcAudio.createFromURL("1001 Macam", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/Rhoma%20Irama%20-%201001%20Macam.mp3"));
        jcAudios.add(JcAudio.createFromURL("Air Mata Darah", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/Rhoma%20Irama%20-%20Air%20Mata%20Darah.mp3"));
        jcAudios.add(JcAudio.createFromURL("Surat Terakhir", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/Rhoma%20Irama%20-%20Surat%20Terakhir.mp3"));
        jcAudios.add(JcAudio.createFromURL("Jaga Diri", "https://ia800807.us.archive.org/13/items/RhomaIramaHaji_201709/Rhoma%20IramaJaga%20Diri.mp3"));
        jcAudios.add(JcAudio.createFromURL("Tabir Kepalsuan", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_TabirKepalsuan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Setetes Air Hina", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_SetetesAirHina.mp3"));
        jcAudios.add(JcAudio.createFromURL("Sebujur Bangkai", "https://ia800109.us.archive.org/10/items/DangdutRhomaIramaAzza/07.%20sebujur%20bangkai.mp3"));
        jcAudios.add(JcAudio.createFromURL("Patah Hati", "https://ia800109.us.archive.org/10/items/DangdutRhomaIramaAzza/09.%20patah%20hati.mp3"));
        jcAudios.add(JcAudio.createFromURL("Malapetaka", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Malapetaka.mp3"));
        jcAudios.add(JcAudio.createFromURL("Azza", "https://ia800109.us.archive.org/10/items/DangdutRhomaIramaAzza/01.%20azza.mp3"));
        jcAudios.add(JcAudio.createFromURL("Gala Gala", "https://ia800109.us.archive.org/10/items/DangdutRhomaIramaAzza/02.%20gala%20gala.mp3"));
        jcAudios.add(JcAudio.createFromURL("Mama", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Mama.mp3"));
        jcAudios.add(JcAudio.createFromURL("Masa Depan", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_MasaDepan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Matahariku", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Matahariku.mp3"));
        jcAudios.add(JcAudio.createFromURL("Narapidana", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Narapidana.mp3"));
        jcAudios.add(JcAudio.createFromURL("Narkoba", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Narkoba.mp3"));
        jcAudios.add(JcAudio.createFromURL("Musik", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Musik.mp3"));
        jcAudios.add(JcAudio.createFromURL("Nostalgia", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Nostalgia.mp3"));
        jcAudios.add(JcAudio.createFromURL("Nyanyian Setan", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_NyanyianSetan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Dawai Asmara", "https://ia801906.us.archive.org/9/items/LaguRhomaIramaLengkap/Dawai%20Asmara.mp3"));
        jcAudios.add(JcAudio.createFromURL("Deritamu Deritaku", "https://ia801906.us.archive.org/9/items/LaguRhomaIramaLengkap/Deritamu%20Deritaku.mp3"));
        jcAudios.add(JcAudio.createFromURL("Melodi Cinta", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_MelodiCinta.mp3"));
        jcAudios.add(JcAudio.createFromURL("Menggapai Matahari", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_MenggapaiMatahari.mp3"));
        jcAudios.add(JcAudio.createFromURL("Menunggu", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Menunggu.mp3"));
        jcAudios.add(JcAudio.createFromURL("Pantun Cinta", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_PantunCinta.mp3"));
        jcAudios.add(JcAudio.createFromURL("Pembaharuan", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Pembaharuan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Pengabdian", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Pengabdian.mp3"));
        jcAudios.add(JcAudio.createFromURL("Perbedaan", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Perbedaan.mp3"));
        jcAudios.add(JcAudio.createFromURL("Pesta Pasti Berakhir", "https://ia902601.us.archive.org/18/items/RhomaIrama/RhomaIrama_PestaPastiBerakhir.mp3"));
        jcAudios.add(JcAudio.createFromURL("Misteri Cinta", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_MisteriCinta.mp3"));
        jcAudios.add(JcAudio.createFromURL("Musafir", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_Musafir.mp3"));
        jcAudios.add(JcAudio.createFromURL("Mutiara Hidupku", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_MutiaraHidupku.mp3"));
        jcAudios.add(JcAudio.createFromURL("Nilai Sehat", "https://ia802601.us.archive.org/18/items/RhomaIrama/RhomaIrama_NilaiSehat.mp3"));

        // The playlist is given to the player before adapterSetup runs, since the adapter is built
        // from getMyPlaylist() rather than from jcAudios directly.
        player.initPlaylist(jcAudios);

        // This listener is on the player view as a whole. A tap shows the interstitial only if one
        // has finished loading; otherwise the tap is only logged and nothing retries the load
        // here.
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        });

        // From here on, the player reports entries whose path it cannot use to onPathError on this
        // activity.
        player.registerInvalidPathListener(this);
        // Called last because it needs both the recyclerView found above and the playlist set by
        // initPlaylist.
        adapterSetup();

    }

    /**
     * Wires the list to the player: the adapter shows the player's playlist and sends row taps
     * back as indices into that playlist. It needs player and recyclerView to be set; a second
     * call replaces the adapter and its click listener.
     */
    protected void adapterSetup() {
        audioAdapter = new AudioAdapter(player.getMyPlaylist());
        audioAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is looked up again in getMyPlaylist() at tap time, so this relies
                // on the list the adapter was built from keeping the same order. For example,
                // tapping position 2 plays the third entry added in onCreate, titled "Aduhai", if
                // the player keeps the order it was given.
                player.playAudio(player.getMyPlaylist().get(position));
            }
        });

        // Vertical and not reversed, so the first playlist entry is shown at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached, and then change animations are switched off. The cast holds for
        // RecyclerView's default animator, a DefaultItemAnimator that extends SimpleItemAnimator;
        // a different animator set earlier would make it throw ClassCastException. With change
        // animations on, a row updated in place would cross-fade instead of redrawing directly.
        recyclerView.setAdapter(audioAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including the pause before each onDestroy and before a
        // configuration change, so the player is asked for its notification whenever the screen
        // leaves the foreground.
        player.createNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and the banner are released whenever the activity is destroyed, so playback
        // stops then. This includes a configuration change that recreates the activity.
        player.kill();
        mAdView.destroy();
    }

    @Override
    public void onPathError(JcAudio jcAudio) {
        // The toast shows the entry's path, not its title, for the long duration; the entry stays
        // in the playlist and in the list.
        Toast.makeText(MainActivity.this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
    }
}
