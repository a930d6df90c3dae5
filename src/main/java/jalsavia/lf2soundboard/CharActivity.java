/*
 * Runs one soundboard screen of 97 image buttons. A tap plays a bundled raw audio clip, and a long
 * press opens a menu that can either share that clip or make it the device ringtone. Taps flow
 * from each button's listener into managerOfSound, which maps the clip name to its raw resource
 * and swaps in a new MediaPlayer held in mp. Long presses work in two steps that must happen in
 * order: onCreateContextMenu records the pressed clip in filename and its title in filenametosave,
 * and onContextItemSelected later reads those fields to copy the clip to external storage, add it
 * to the media store, and then share it or set it as ringtone. The same charN strings name the
 * clip in playback, in the export file name and in the android.resource URI. A banner ad is also
 * requested when the screen is created.
 */
package jalsavia.lf2soundboard;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CharActivity extends AppCompatActivity {

    /**
     * Raw resource name of the clip whose context menu was opened last, such as "char12". Only
     * onCreateContextMenu sets it, and both menu actions read it to build the export file name
     * (filename + ".mp3") and the android.resource URI. It is null until the first long press and
     * keeps its value from one menu to the next.
     */
    String filename = null;
    /**
     * Content description of the long-pressed button, used as the TITLE column of the media store
     * row that either menu action creates, so the exported clip carries that text rather than its
     * charN file name. It is assigned in the same branch as filename, so the two describe the same
     * button.
     */
    String filenametosave = null;
    /**
     * Holds the most recently created player and is null until the first tap. A player is released
     * when the next clip starts or the screen is destroyed, not when its playback ends.
     */
    MediaPlayer mp = null;

    /**
     * Each charN field holds exactly the string "charN", which has to match three things at once.
     * It must match the literal compared in managerOfSound, the entry name under res/raw that the
     * share and ringtone actions put into an android.resource URI, and the base of the exported
     * .mp3 file name. Renaming a value here without renaming the raw file makes the export fail to
     * open the resource. Changing it without editing managerOfSound makes that button's tap match
     * no branch.
     */
    String char1 = "char1";
    String char2 = "char2";
    String char3 = "char3";
    String char4 = "char4";
    String char5 = "char5";

    /**
     * The fields continue the same pattern up to char97, one per button from CharButton1 to
     * CharButton97. The click listeners and the context menu branches read these fields rather
     * than literals, and they read them at the moment they run.
     */
    String char6 = "char6";
    String char7 = "char7";
    String char8 = "char8";
    String char9 = "char9";
    String char10 = "char10";
    String char11 = "char11";
    String char12 = "char12";
    String char13 = "char13";
    String char14 = "char14";
    String char15 = "char15";
    String char16 = "char16";
    String char17 = "char17";
    String char18 = "char18";
    String char19 = "char19";
    String char20 = "char20";
    String char21 = "char21";
    String char22 = "char22";
    String char23 = "char23";
    String char24 = "char24";
    String char25 = "char25";
    String char26 = "char26";
    String char27 = "char27";
    String char28 = "char28";
    String char29 = "char29";
    String char30 = "char30";
    String char31 = "char31";
    String char32 = "char32";
    String char33 = "char33";
    String char34 = "char34";
    String char35 = "char35";
    String char36 = "char36";
    String char37 = "char37";
    String char38 = "char38";
    String char39 = "char39";
    String char40 = "char40";
    String char41 = "char41";
    String char42 = "char42";
    String char43 = "char43";
    String char44 = "char44";
    String char45 = "char45";
    String char46 = "char46";
    String char47 = "char47";
    String char48 = "char48";
    String char49 = "char49";
    String char50 = "char50";
    String char51 = "char51";
    String char52 = "char52";
    String char53 = "char53";
    String char54 = "char54";
    String char55 = "char55";
    String char56 = "char56";
    String char57 = "char57";
    String char58 = "char58";
    String char59 = "char59";
    String char60 = "char60";
    String char61 = "char61";
    String char62 = "char62";
    String char63 = "char63";
    String char64 = "char64";
    String char65 = "char65";
    String char66 = "char66";
    String char67 = "char67";
    String char68 = "char68";
    String char69 = "char69";
    String char70 = "char70";
    String char71 = "char71";
    String char72 = "char72";
    String char73 = "char73";
    String char74 = "char74";
    String char75 = "char75";
    String char76 = "char76";
    String char77 = "char77";
    String char78 = "char78";
    String char79 = "char79";
    String char80 = "char80";
    String char81 = "char81";
    String char82 = "char82";
    String char83 = "char83";
    String char84 = "char84";
    String char85 = "char85";
    String char86 = "char86";
    String char87 = "char87";
    String char88 = "char88";
    String char89 = "char89";
    String char90 = "char90";
    String char91 = "char91";
    String char92 = "char92";
    String char93 = "char93";
    String char94 = "char94";
    String char95 = "char95";
    String char96 = "char96";
    /**
     * Last entry. A new clip needs a field here, a button block and a registerForContextMenu call
     * in onCreate, a branch in onCreateContextMenu, an else-if in managerOfSound, and the raw
     * resource itself.
     */
    String char97 = "char97";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass has to run first so the AppCompat window and the saved state are set up
        // before the layout is attached.
        super.onCreate(savedInstanceState);
        // Inflating activity_char here is what lets every findViewById below work. Each id looked
        // up in this method, the ad view and CharButton1 to CharButton97, has to exist in that
        // layout. Otherwise the lookup yields null and the next call on it throws a
        // NullPointerException.
        setContentView(R.layout.activity_char);

        // Start Ad

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The banner view comes from the same layout, and the SDK is initialized on the line above
        // with the app's identifier. The request is built with default settings and no extras,
        // then passed to loadAd, which fetches and shows the ad asynchronously so onCreate does
        // not wait for it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Start Buttons

        ImageButton charButton1 = findViewById(R.id.CharButton1);
        // The anonymous listener reads the field char1 when the tap happens, not when the listener
        // is created, and passes it to managerOfSound. That method stops any clip that is playing
        // and starts this one. A tap and a long press on the same button take separate paths: the
        // tap only plays the clip, and the long press only opens the menu.
        charButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char1);
            }
        });

        // Button 2 repeats the pattern of button 1. Each button block differs only in the view id,
        // the local variable and the field passed on, so the Nth button plays the clip named in
        // charN.
        ImageButton charButton2 = findViewById(R.id.CharButton2);
        charButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char2);
            }
        });

        ImageButton charButton3 = findViewById(R.id.CharButton3);
        charButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char3);
            }
        });

        ImageButton charButton4 = findViewById(R.id.CharButton4);
        charButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char4);
            }
        });

        ImageButton charButton5 = findViewById(R.id.CharButton5);
        charButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char5);
            }
        });

        ImageButton charButton6 = findViewById(R.id.CharButton6);
        charButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char6);
            }
        });

        ImageButton charButton7 = findViewById(R.id.CharButton7);
        charButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char7);
            }
        });

        ImageButton charButton8 = findViewById(R.id.CharButton8);
        charButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char8);
            }
        });

        ImageButton charButton9 = findViewById(R.id.CharButton9);
        charButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char9);
            }
        });

        // Calling setOnClickListener replaces any listener already on the view, and each button
        // gets exactly one here. A second registration for the same id would silently take over
        // that button's taps.
        ImageButton charButton10 = findViewById(R.id.CharButton10);
        charButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char10);
            }
        });

        ImageButton charButton11 = findViewById(R.id.CharButton11);
        charButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char11);
            }
        });

        ImageButton charButton12 = findViewById(R.id.CharButton12);
        charButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char12);
            }
        });

        ImageButton charButton13 = findViewById(R.id.CharButton13);
        charButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char13);
            }
        });

        ImageButton charButton14 = findViewById(R.id.CharButton14);
        charButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char14);
            }
        });

        ImageButton charButton15 = findViewById(R.id.CharButton15);
        charButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char15);
            }
        });

        ImageButton charButton16 = findViewById(R.id.CharButton16);
        charButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char16);
            }
        });

        ImageButton charButton17 = findViewById(R.id.CharButton17);
        charButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char17);
            }
        });

        ImageButton charButton18 = findViewById(R.id.CharButton18);
        charButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char18);
            }
        });

        ImageButton charButton19 = findViewById(R.id.CharButton19);
        charButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char19);
            }
        });

        // Taps on different buttons in quick succession each go through managerOfSound, so only
        // the clip from the latest tap keeps playing. For example, tapping button 20 and then
        // button 21 releases the button 20 player before the button 21 clip starts.
        ImageButton charButton20 = findViewById(R.id.CharButton20);
        charButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char20);
            }
        });

        ImageButton charButton21 = findViewById(R.id.CharButton21);
        charButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char21);
            }
        });

        ImageButton charButton22 = findViewById(R.id.CharButton22);
        charButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char22);
            }
        });

        ImageButton charButton23 = findViewById(R.id.CharButton23);
        charButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char23);
            }
        });

        ImageButton charButton24 = findViewById(R.id.CharButton24);
        charButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char24);
            }
        });

        ImageButton charButton25 = findViewById(R.id.CharButton25);
        charButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char25);
            }
        });

        ImageButton charButton26 = findViewById(R.id.CharButton26);
        charButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char26);
            }
        });

        ImageButton charButton27 = findViewById(R.id.CharButton27);
        charButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char27);
            }
        });

        ImageButton charButton28 = findViewById(R.id.CharButton28);
        charButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char28);
            }
        });

        ImageButton charButton29 = findViewById(R.id.CharButton29);
        charButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char29);
            }
        });

        // The view found here is kept only in a local variable. The listener set on the next line
        // and the context menu registration further down are the only uses of it.
        ImageButton charButton30 = findViewById(R.id.CharButton30);
        charButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char30);
            }
        });

        ImageButton charButton31 = findViewById(R.id.CharButton31);
        charButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char31);
            }
        });

        ImageButton charButton32 = findViewById(R.id.CharButton32);
        charButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char32);
            }
        });

        ImageButton charButton33 = findViewById(R.id.CharButton33);
        charButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char33);
            }
        });

        ImageButton charButton34 = findViewById(R.id.CharButton34);
        charButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char34);
            }
        });

        ImageButton charButton35 = findViewById(R.id.CharButton35);
        charButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char35);
            }
        });

        ImageButton charButton36 = findViewById(R.id.CharButton36);
        charButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char36);
            }
        });

        ImageButton charButton37 = findViewById(R.id.CharButton37);
        charButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char37);
            }
        });

        ImageButton charButton38 = findViewById(R.id.CharButton38);
        charButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char38);
            }
        });

        ImageButton charButton39 = findViewById(R.id.CharButton39);
        charButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char39);
            }
        });

        // Click listeners are called on the main thread one at a time. Because of that,
        // managerOfSound never runs twice at once, and swapping the player in mp needs no locking.
        ImageButton charButton40 = findViewById(R.id.CharButton40);
        charButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char40);
            }
        });

        ImageButton charButton41 = findViewById(R.id.CharButton41);
        charButton41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char41);
            }
        });

        ImageButton charButton42 = findViewById(R.id.CharButton42);
        charButton42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char42);
            }
        });

        ImageButton charButton43 = findViewById(R.id.CharButton43);
        charButton43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char43);
            }
        });

        ImageButton charButton44 = findViewById(R.id.CharButton44);
        charButton44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char44);
            }
        });

        ImageButton charButton45 = findViewById(R.id.CharButton45);
        charButton45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char45);
            }
        });

        ImageButton charButton46 = findViewById(R.id.CharButton46);
        charButton46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char46);
            }
        });

        ImageButton charButton47 = findViewById(R.id.CharButton47);
        charButton47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char47);
            }
        });

        ImageButton charButton48 = findViewById(R.id.CharButton48);
        charButton48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char48);
            }
        });

        ImageButton charButton49 = findViewById(R.id.CharButton49);
        charButton49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char49);
            }
        });

        // Each block creates its own listener instance. The listeners share no state with one
        // another except through managerOfSound and the player field mp.
        ImageButton charButton50 = findViewById(R.id.CharButton50);
        charButton50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char50);
            }
        });

        ImageButton charButton51 = findViewById(R.id.CharButton51);
        charButton51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char51);
            }
        });

        ImageButton charButton52 = findViewById(R.id.CharButton52);
        charButton52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char52);
            }
        });

        ImageButton charButton53 = findViewById(R.id.CharButton53);
        charButton53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char53);
            }
        });

        ImageButton charButton54 = findViewById(R.id.CharButton54);
        charButton54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char54);
            }
        });

        ImageButton charButton55 = findViewById(R.id.CharButton55);
        charButton55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char55);
            }
        });

        ImageButton charButton56 = findViewById(R.id.CharButton56);
        charButton56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char56);
            }
        });

        ImageButton charButton57 = findViewById(R.id.CharButton57);
        charButton57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char57);
            }
        });

        ImageButton charButton58 = findViewById(R.id.CharButton58);
        charButton58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char58);
            }
        });

        ImageButton charButton59 = findViewById(R.id.CharButton59);
        charButton59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char59);
            }
        });

        ImageButton charButton60 = findViewById(R.id.CharButton60);
        charButton60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char60);
            }
        });

        ImageButton charButton61 = findViewById(R.id.CharButton61);
        charButton61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char61);
            }
        });

        ImageButton charButton62 = findViewById(R.id.CharButton62);
        charButton62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char62);
            }
        });

        ImageButton charButton63 = findViewById(R.id.CharButton63);
        charButton63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char63);
            }
        });

        ImageButton charButton64 = findViewById(R.id.CharButton64);
        charButton64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char64);
            }
        });

        ImageButton charButton65 = findViewById(R.id.CharButton65);
        charButton65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char65);
            }
        });

        ImageButton charButton66 = findViewById(R.id.CharButton66);
        charButton66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char66);
            }
        });

        ImageButton charButton67 = findViewById(R.id.CharButton67);
        charButton67.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char67);
            }
        });

        ImageButton charButton68 = findViewById(R.id.CharButton68);
        charButton68.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char68);
            }
        });

        ImageButton charButton69 = findViewById(R.id.CharButton69);
        charButton69.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char69);
            }
        });

        ImageButton charButton70 = findViewById(R.id.CharButton70);
        charButton70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char70);
            }
        });

        ImageButton charButton71 = findViewById(R.id.CharButton71);
        charButton71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char71);
            }
        });

        ImageButton charButton72 = findViewById(R.id.CharButton72);
        charButton72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char72);
            }
        });

        ImageButton charButton73 = findViewById(R.id.CharButton73);
        charButton73.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char73);
            }
        });

        ImageButton charButton74 = findViewById(R.id.CharButton74);
        charButton74.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char74);
            }
        });

        ImageButton charButton75 = findViewById(R.id.CharButton75);
        charButton75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char75);
            }
        });

        ImageButton charButton76 = findViewById(R.id.CharButton76);
        charButton76.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char76);
            }
        });

        ImageButton charButton77 = findViewById(R.id.CharButton77);
        charButton77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char77);
            }
        });

        ImageButton charButton78 = findViewById(R.id.CharButton78);
        charButton78.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char78);
            }
        });

        ImageButton charButton79 = findViewById(R.id.CharButton79);
        charButton79.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char79);
            }
        });

        ImageButton charButton80 = findViewById(R.id.CharButton80);
        charButton80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char80);
            }
        });

        ImageButton charButton81 = findViewById(R.id.CharButton81);
        charButton81.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char81);
            }
        });

        ImageButton charButton82 = findViewById(R.id.CharButton82);
        charButton82.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char82);
            }
        });

        ImageButton charButton83 = findViewById(R.id.CharButton83);
        charButton83.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char83);
            }
        });

        ImageButton charButton84 = findViewById(R.id.CharButton84);
        charButton84.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char84);
            }
        });

        ImageButton charButton85 = findViewById(R.id.CharButton85);
        charButton85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char85);
            }
        });

        ImageButton charButton86 = findViewById(R.id.CharButton86);
        charButton86.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char86);
            }
        });

        ImageButton charButton87 = findViewById(R.id.CharButton87);
        charButton87.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char87);
            }
        });

        ImageButton charButton88 = findViewById(R.id.CharButton88);
        charButton88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char88);
            }
        });

        ImageButton charButton89 = findViewById(R.id.CharButton89);
        charButton89.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char89);
            }
        });

        ImageButton charButton90 = findViewById(R.id.CharButton90);
        charButton90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char90);
            }
        });

        ImageButton charButton91 = findViewById(R.id.CharButton91);
        charButton91.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char91);
            }
        });

        ImageButton charButton92 = findViewById(R.id.CharButton92);
        charButton92.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char92);
            }
        });

        ImageButton charButton93 = findViewById(R.id.CharButton93);
        charButton93.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char93);
            }
        });

        ImageButton charButton94 = findViewById(R.id.CharButton94);
        charButton94.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char94);
            }
        });

        ImageButton charButton95 = findViewById(R.id.CharButton95);
        charButton95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char95);
            }
        });

        ImageButton charButton96 = findViewById(R.id.CharButton96);
        charButton96.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char96);
            }
        });

        // The last button. Its id has to exist in activity_char like all the others, and the same
        // local is registered for a context menu further down, so this button responds to both a
        // tap and a long press.
        ImageButton charButton97 = findViewById(R.id.CharButton97);
        charButton97.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(char97);
            }
        });

        // End buttons

        // Start Long Click

        registerForContextMenu(charButton1);

        // registerForContextMenu makes this activity the view's context menu source. A long press
        // on the button then calls onCreateContextMenu with that button as v. Buttons 1 to 97 are
        // each registered once, and registering does not replace the click listeners set above.
        registerForContextMenu(charButton2);
        registerForContextMenu(charButton3);
        registerForContextMenu(charButton4);
        registerForContextMenu(charButton5);
        registerForContextMenu(charButton6);
        registerForContextMenu(charButton7);
        registerForContextMenu(charButton8);
        registerForContextMenu(charButton9);
        registerForContextMenu(charButton10);
        registerForContextMenu(charButton11);
        registerForContextMenu(charButton12);
        registerForContextMenu(charButton13);
        registerForContextMenu(charButton14);
        registerForContextMenu(charButton15);
        registerForContextMenu(charButton16);
        registerForContextMenu(charButton17);
        registerForContextMenu(charButton18);
        registerForContextMenu(charButton19);
        registerForContextMenu(charButton20);
        registerForContextMenu(charButton21);
        registerForContextMenu(charButton22);
        registerForContextMenu(charButton23);
        registerForContextMenu(charButton24);
        registerForContextMenu(charButton25);
        registerForContextMenu(charButton26);
        registerForContextMenu(charButton27);
        registerForContextMenu(charButton28);
        registerForContextMenu(charButton29);
        registerForContextMenu(charButton30);
        registerForContextMenu(charButton31);
        registerForContextMenu(charButton32);
        registerForContextMenu(charButton33);
        registerForContextMenu(charButton34);
        registerForContextMenu(charButton35);
        registerForContextMenu(charButton36);
        registerForContextMenu(charButton37);
        registerForContextMenu(charButton38);
        registerForContextMenu(charButton39);
        registerForContextMenu(charButton40);
        registerForContextMenu(charButton41);
        registerForContextMenu(charButton42);
        registerForContextMenu(charButton43);
        registerForContextMenu(charButton44);
        registerForContextMenu(charButton45);
        registerForContextMenu(charButton46);
        registerForContextMenu(charButton47);
        registerForContextMenu(charButton48);
        registerForContextMenu(charButton49);
        registerForContextMenu(charButton50);
        registerForContextMenu(charButton51);
        registerForContextMenu(charButton52);
        registerForContextMenu(charButton53);
        registerForContextMenu(charButton54);
        registerForContextMenu(charButton55);
        registerForContextMenu(charButton56);
        registerForContextMenu(charButton57);
        registerForContextMenu(charButton58);
        registerForContextMenu(charButton59);
        registerForContextMenu(charButton60);
        registerForContextMenu(charButton61);
        registerForContextMenu(charButton62);
        registerForContextMenu(charButton63);
        registerForContextMenu(charButton64);
        registerForContextMenu(charButton65);
        registerForContextMenu(charButton66);
        registerForContextMenu(charButton67);
        registerForContextMenu(charButton68);
        registerForContextMenu(charButton69);
        registerForContextMenu(charButton70);
        registerForContextMenu(charButton71);
        registerForContextMenu(charButton72);
        registerForContextMenu(charButton73);
        registerForContextMenu(charButton74);
        registerForContextMenu(charButton75);
        registerForContextMenu(charButton76);
        registerForContextMenu(charButton77);
        registerForContextMenu(charButton78);
        registerForContextMenu(charButton79);
        registerForContextMenu(charButton80);
        registerForContextMenu(charButton81);
        registerForContextMenu(charButton82);
        registerForContextMenu(charButton83);
        registerForContextMenu(charButton84);
        registerForContextMenu(charButton85);
        registerForContextMenu(charButton86);
        registerForContextMenu(charButton87);
        registerForContextMenu(charButton88);
        registerForContextMenu(charButton89);
        registerForContextMenu(charButton90);
        registerForContextMenu(charButton91);
        registerForContextMenu(charButton92);
        registerForContextMenu(charButton93);
        registerForContextMenu(charButton94);
        registerForContextMenu(charButton95);
        registerForContextMenu(charButton96);
        // Button 97 is the last one registered. A button left out of this list would get no menu
        // on long press, so filename and filenametosave would never be set for it.
        registerForContextMenu(charButton97);


        // End Long Click

    }

    @Override
    protected void onDestroy() {
        // The superclass teardown runs first, and then the last player is released. Players
        // replaced earlier were already released in managerOfSound, so this step only covers the
        // player still held in mp.
        super.onDestroy();
        // mp is still null if no button was tapped while the activity was alive, and then there is
        // nothing to release.
        if (mp != null) {
            mp.release();
        }
    }

    // Start Long Click Event

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu is rebuilt on every long press: first a header title, then the items from
        // menu_longclick, and then the branches below record which button asked for it.
        // onContextItemSelected depends on this order, because it reads the fields set here and
        // never looks at the view.
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Options");
        MenuInflater inflater = getMenuInflater();
        // onContextItemSelected acts on the item ids share and setringtone and passes any other id
        // to the superclass.
        inflater.inflate(R.menu.menu_longclick, menu);


        // These are separate if statements, not else-if, so every comparison runs on each long
        // press. All branches write the same two fields, so the values left are those of the
        // branch whose id equals the pressed view's id. For example, a long press on CharButton12
        // leaves filename as "char12" and filenametosave as that button's content description.
        if (v.getId() == R.id.CharButton1) {
            filename = char1;
            // toString() is called on the content description directly, so each button needs one
            // set in the layout. Its text becomes the title stored for the exported clip.
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton2) {
            filename = char2;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton3) {
            filename = char3;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton4) {
            filename = char4;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton5) {
            filename = char5;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton6) {
            filename = char6;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton7) {
            filename = char7;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton8) {
            filename = char8;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton9) {
            filename = char9;
            filenametosave = v.getContentDescription().toString();
        }

        // These branches compare resource ids, while managerOfSound compares name strings. The two
        // paths agree only because each branch assigns the charN field whose number matches its
        // button.
        if (v.getId() == R.id.CharButton10) {
            filename = char10;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton11) {
            filename = char11;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton12) {
            filename = char12;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton13) {
            filename = char13;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton14) {
            filename = char14;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton15) {
            filename = char15;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton16) {
            filename = char16;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton17) {
            filename = char17;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton18) {
            filename = char18;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton19) {
            filename = char19;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton20) {
            filename = char20;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton21) {
            filename = char21;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton22) {
            filename = char22;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton23) {
            filename = char23;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton24) {
            filename = char24;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton25) {
            filename = char25;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton26) {
            filename = char26;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton27) {
            filename = char27;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton28) {
            filename = char28;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton29) {
            filename = char29;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton30) {
            filename = char30;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton31) {
            filename = char31;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton32) {
            filename = char32;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton33) {
            filename = char33;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton34) {
            filename = char34;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton35) {
            filename = char35;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton36) {
            filename = char36;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton37) {
            filename = char37;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton38) {
            filename = char38;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton39) {
            filename = char39;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton40) {
            filename = char40;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton41) {
            filename = char41;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton42) {
            filename = char42;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton43) {
            filename = char43;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton44) {
            filename = char44;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton45) {
            filename = char45;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton46) {
            filename = char46;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton47) {
            filename = char47;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton48) {
            filename = char48;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton49) {
            filename = char49;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton50) {
            filename = char50;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton51) {
            filename = char51;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton52) {
            filename = char52;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton53) {
            filename = char53;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton54) {
            filename = char54;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton55) {
            filename = char55;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton56) {
            filename = char56;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton57) {
            filename = char57;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton58) {
            filename = char58;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton59) {
            filename = char59;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton60) {
            filename = char60;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton61) {
            filename = char61;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton62) {
            filename = char62;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton63) {
            filename = char63;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton64) {
            filename = char64;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton65) {
            filename = char65;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton66) {
            filename = char66;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton67) {
            filename = char67;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton68) {
            filename = char68;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton69) {
            filename = char69;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton70) {
            filename = char70;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton71) {
            filename = char71;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton72) {
            filename = char72;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton73) {
            filename = char73;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton74) {
            filename = char74;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton75) {
            filename = char75;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton76) {
            filename = char76;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton77) {
            filename = char77;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton78) {
            filename = char78;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton79) {
            filename = char79;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton80) {
            filename = char80;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton81) {
            filename = char81;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton82) {
            filename = char82;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton83) {
            filename = char83;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton84) {
            filename = char84;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton85) {
            filename = char85;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton86) {
            filename = char86;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton87) {
            filename = char87;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton88) {
            filename = char88;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton89) {
            filename = char89;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton90) {
            filename = char90;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton91) {
            filename = char91;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton92) {
            filename = char92;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton93) {
            filename = char93;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton93) {
            filename = char93;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton94) {
            filename = char94;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton95) {
            filename = char95;
            filenametosave = v.getContentDescription().toString();
        }

        if (v.getId() == R.id.CharButton96) {
            filename = char96;
            filenametosave = v.getContentDescription().toString();
        }

        // The last branch. After this method returns the menu is shown, and the recorded pair
        // waits until an item is picked. If the menu is dismissed without a choice, the pair stays
        // set and the next long press overwrites it.
        if (v.getId() == R.id.CharButton97) {
            filename = char97;
            filenametosave = v.getContentDescription().toString();
        }

    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Dispatches on the id of the picked menu item. The share case returns false after it
        // launches the chooser. The ringtone path and every early exit return true, which tells
        // the framework the item was handled here.
        switch (item.getItemId()) {

            // Exports the clip and offers it to a share chooser. The steps are: make sure the
            // folder exists, copy the raw resource to an .mp3 file, insert a media store row for
            // that file, and send the row's content URI in an ACTION_SEND intent. If opening,
            // copying or inserting fails, the action returns true without doing the later steps.
            case R.id.share:

                {
                    // The folder is created on external storage under LF2Soundboard/Audio,
                    // together with any missing parents. If it still does not exist afterwards,
                    // the FileOutputStream below throws, and the IOException catch ends the
                    // action.
                    File root = new File(Environment.getExternalStorageDirectory(), "/LF2Soundboard/Audio/");
                    if (!root.exists()) {
                        root.mkdirs();
                    }
                    // Path string for the same folder. Combined with the filename field it gives
                    // the export target; for example, filename "char12" writes char12.mp3 in that
                    // folder. FileOutputStream truncates an existing file, so an earlier export of
                    // the same clip is replaced.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LF2Soundboard/Audio/";

                    File outputFile2 = new File(path + "/", filename + ".mp3");

                    // An android.resource URI of the form package/raw/name lets the
                    // ContentResolver open a raw resource by its entry name. This is why filename
                    // has to equal the raw resource's name.
                    Uri sound = Uri.parse("android.resource://" + getPackageName() + "/raw/" + filename);
                    // The same resolver is used below to insert the media store row.
                    ContentResolver resolver = getContentResolver();
                    AssetFileDescriptor soundFile = null;
                    try {
                        // Opens the resource read-only. If no raw entry has that name, a
                        // FileNotFoundException is thrown and the action returns true before any
                        // file is written.
                        soundFile = resolver.openAssetFileDescriptor(sound, "r");
                    } catch (FileNotFoundException e) {
                        return true;
                    }

                    // Closing the input stream also closes soundFile's descriptor.
                    try (InputStream in = soundFile.createInputStream();
                         OutputStream out = new FileOutputStream(outputFile2)) {
                        // The 1024-byte buffer copies the clip in chunks. Each write uses the
                        // count that read returned, so a short final read is written exactly. For
                        // example, reads of 1024, 1024 and 452 bytes produce a 2500-byte file, and
                        // the next read returns -1 to end the loop.
                        byte[] buffer = new byte[1024];
                        int length;

                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                        // The streams are closed when this block ends, before outputFile2.length()
                        // is read for SIZE below, so the recorded size counts every byte written.

                    } catch (IOException e) {
                        // A clip that was not copied whole is neither registered nor shared.
                        return true;
                    }

                    // The row registers the copied file with the media store so that there is a
                    // content URI to put in the share intent instead of a raw file path.
                    ContentValues values2 = new ContentValues();
                    // DATA points the row at the exported file's absolute path, the same file the
                    // copy just wrote.
                    values2.put(MediaStore.MediaColumns.DATA, outputFile2.getAbsolutePath());
                    values2.put(MediaStore.MediaColumns.TITLE, filenametosave);
                    // The row's MIME type is the same audio/mp3 type the share intent declares
                    // below.
                    values2.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    // The copy above has finished, so SIZE is the clip's full length.
                    values2.put(MediaStore.MediaColumns.SIZE, outputFile2.length());
                    // ARTIST is the app's name string. The flags that follow mark the shared copy
                    // as music only, not as a ringtone, notification or alarm sound.
                    values2.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                    values2.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                    values2.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    values2.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values2.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    // getContentUriForPath chooses the media store table from the path. Because
                    // the file lies under the external storage directory, the external audio table
                    // is used.
                    Uri uri2 = MediaStore.Audio.Media.getContentUriForPath(outputFile2.getAbsolutePath());
                    // insert returns the new row's URI, or null when the provider does not create
                    // the row; in that case nothing is shared.
                    Uri newUri2 = resolver.insert(uri2, values2);
                    if (newUri2 == null) {
                        return true;
                    }

                    try {

                        // ACTION_SEND carries the row URI as EXTRA_STREAM, with the same audio/mp3
                        // type the row was given. createChooser lists the apps that accept it
                        // under the given title.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_STREAM, newUri2);
                        share.setType("audio/mp3");
                        startActivity(Intent.createChooser(share, "Share clip via..."));
                        // Returns false once the chooser has started, which lets normal context
                        // menu processing continue. Returning here is also what keeps control from
                        // entering the ringtone case.
                        return false;
                    } catch (Throwable t) {
                        // If sharing fails, fall through to setting the clip as ringtone
                    }

                }

            // Reached by picking the ringtone item, or by leaving the share block without
            // returning. It repeats the folder, copy and insert steps with its own local variables
            // and writes to the same file name. It then makes the inserted row the default
            // ringtone.
            case R.id.setringtone:

                {
                    File root = new File(Environment.getExternalStorageDirectory(), "/LF2Soundboard/Audio/");
                    if (!root.exists()) {
                        root.mkdirs();
                    }
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LF2Soundboard/Audio/";

                    // Same target as the share copy: filename "char12" gives char12.mp3 in the
                    // LF2Soundboard/Audio folder, which overwrites any file an earlier export
                    // wrote.
                    File outputFile = new File(path + "/", filename + ".mp3");

                    Uri sound = Uri.parse("android.resource://" + getPackageName() + "/raw/" + filename);
                    ContentResolver resolver = getContentResolver();
                    AssetFileDescriptor soundFile = null;
                    try {
                        soundFile = resolver.openAssetFileDescriptor(sound, "r");
                    } catch (FileNotFoundException e) {
                        // As in the share case, a raw entry that cannot be opened ends the action
                        // here with nothing written and no settings changed.
                        return true;
                    }

                    try (InputStream in = soundFile.createInputStream();
                         OutputStream out = new FileOutputStream(outputFile)) {
                        // Same chunked copy as in the share case. The buffer caps each write at
                        // 1024 bytes but puts no limit on the clip's total length.
                        byte[] buffer = new byte[1024];
                        int length;

                        while ((length = in.read(buffer)) != -1) {
                            out.write(buffer, 0, length);
                        }
                        // Closed when this block ends, before outputFile.length() is read, so SIZE
                        // in the row below reflects the full copy.

                    } catch (IOException e) {
                        // A failed copy returns before the row is inserted, so the ringtone
                        // settings stay as they were.
                        return true;
                    }

                    // Unlike the share row, this row is flagged as both a ringtone and a
                    // notification sound, though still not an alarm. Its TITLE is again the
                    // button's content description.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, filenametosave);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.MediaColumns.SIZE, outputFile.length());
                    values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    // Selects the external audio table for this path, as in the share case.
                    Uri uri = MediaStore.Audio.Media.getContentUriForPath(outputFile.getAbsolutePath());
                    // The returned row URI is what the two ringtone settings below store. Without
                    // a row, the settings are left as they are.
                    Uri newUri = resolver.insert(uri, values);
                    if (newUri == null) {
                        return true;
                    }

                    // Writing system settings requires the app to hold the WRITE_SETTINGS
                    // permission. If either call below throws, the empty catch ends the attempt
                    // without a message. The exported file and its media store row remain, and no
                    // toast is shown.
                    try {

                        // Sets the default phone ringtone to the new row's URI through
                        // RingtoneManager.
                        RingtoneManager.setActualDefaultRingtoneUri(
                                this,
                                RingtoneManager.TYPE_RINGTONE,
                                newUri
                        );
                        // Writes the same URI, as a string, straight into the RINGTONE system
                        // setting that the call above also targets.
                        Settings.System.putString(resolver, Settings.System.RINGTONE, newUri.toString());

                        // Reached only when both settings took the URI.
                        Toast.makeText(this, "Saved to device and ringtone set!", Toast.LENGTH_SHORT).show();
                    } catch (Throwable t) {

                    }

                }
                // Both the ringtone path and a share block that ran to its end finish here, and
                // returning true consumes the selection.
                return true;

            default:
                // Items with any other id are passed to the superclass's default handling.
                return super.onContextItemSelected(item);

        }

    }

    // End Long Click Event

    protected void managerOfSound(String soundName) {
        // The previous player is reset and released before a new one is created, so only one clip
        // plays at a time and at most one player is held. Tapping a second button while a clip is
        // playing cuts that clip off.
        if (mp != null) {
            mp.reset();
            mp.release();
        }

        // Names are matched with equals against string literals, not against the charN fields, so
        // each field's value and its literal here must stay identical. The chain tries the names
        // in order; for example, "char40" fails the first 39 comparisons and then creates a player
        // for R.raw.char40.
        if (soundName.equals("char1")) {
            // MediaPlayer.create loads the raw resource and returns a player that is already
            // prepared, so start can be called without a separate prepare step.
            mp = MediaPlayer.create(this, R.raw.char1);
        } else if (soundName.equals("char2")) {
            mp = MediaPlayer.create(this, R.raw.char2);
        } else if (soundName.equals("char3")) {
            mp = MediaPlayer.create(this, R.raw.char3);
        } else if (soundName.equals("char4")) {
            mp = MediaPlayer.create(this, R.raw.char4);
        } else if (soundName.equals("char5")) {
            mp = MediaPlayer.create(this, R.raw.char5);
        } else if (soundName.equals("char6")) {
            mp = MediaPlayer.create(this, R.raw.char6);
        } else if (soundName.equals("char7")) {
            mp = MediaPlayer.create(this, R.raw.char7);
        } else if (soundName.equals("char8")) {
            mp = MediaPlayer.create(this, R.raw.char8);
        } else if (soundName.equals("char9")) {
            mp = MediaPlayer.create(this, R.raw.char9);
        } else if (soundName.equals("char10")) {
            // equals compares whole strings, so "char10" matches here and not the "char1" branch
            // above, even though it starts with "char1".
            mp = MediaPlayer.create(this, R.raw.char10);
        } else if (soundName.equals("char11")) {
            mp = MediaPlayer.create(this, R.raw.char11);
        } else if (soundName.equals("char12")) {
            mp = MediaPlayer.create(this, R.raw.char12);
        } else if (soundName.equals("char13")) {
            mp = MediaPlayer.create(this, R.raw.char13);
        } else if (soundName.equals("char14")) {
            mp = MediaPlayer.create(this, R.raw.char14);
        } else if (soundName.equals("char15")) {
            mp = MediaPlayer.create(this, R.raw.char15);
        } else if (soundName.equals("char16")) {
            mp = MediaPlayer.create(this, R.raw.char16);
        } else if (soundName.equals("char17")) {
            mp = MediaPlayer.create(this, R.raw.char17);
        } else if (soundName.equals("char18")) {
            mp = MediaPlayer.create(this, R.raw.char18);
        } else if (soundName.equals("char19")) {
            mp = MediaPlayer.create(this, R.raw.char19);
        } else if (soundName.equals("char20")) {
            mp = MediaPlayer.create(this, R.raw.char20);
        } else if (soundName.equals("char21")) {
            mp = MediaPlayer.create(this, R.raw.char21);
        } else if (soundName.equals("char22")) {
            mp = MediaPlayer.create(this, R.raw.char22);
        } else if (soundName.equals("char23")) {
            mp = MediaPlayer.create(this, R.raw.char23);
        } else if (soundName.equals("char24")) {
            mp = MediaPlayer.create(this, R.raw.char24);
        } else if (soundName.equals("char25")) {
            mp = MediaPlayer.create(this, R.raw.char25);
        } else if (soundName.equals("char26")) {
            mp = MediaPlayer.create(this, R.raw.char26);
        } else if (soundName.equals("char27")) {
            mp = MediaPlayer.create(this, R.raw.char27);
        } else if (soundName.equals("char28")) {
            mp = MediaPlayer.create(this, R.raw.char28);
        } else if (soundName.equals("char29")) {
            mp = MediaPlayer.create(this, R.raw.char29);
        } else if (soundName.equals("char30")) {
            mp = MediaPlayer.create(this, R.raw.char30);
        } else if (soundName.equals("char31")) {
            mp = MediaPlayer.create(this, R.raw.char31);
        } else if (soundName.equals("char32")) {
            mp = MediaPlayer.create(this, R.raw.char32);
        } else if (soundName.equals("char33")) {
            mp = MediaPlayer.create(this, R.raw.char33);
        } else if (soundName.equals("char34")) {
            mp = MediaPlayer.create(this, R.raw.char34);
        } else if (soundName.equals("char35")) {
            mp = MediaPlayer.create(this, R.raw.char35);
        } else if (soundName.equals("char36")) {
            mp = MediaPlayer.create(this, R.raw.char36);
        } else if (soundName.equals("char37")) {
            mp = MediaPlayer.create(this, R.raw.char37);
        } else if (soundName.equals("char38")) {
            mp = MediaPlayer.create(this, R.raw.char38);
        } else if (soundName.equals("char39")) {
            mp = MediaPlayer.create(this, R.raw.char39);
        } else if (soundName.equals("char40")) {
            mp = MediaPlayer.create(this, R.raw.char40);
        } else if (soundName.equals("char41")) {
            mp = MediaPlayer.create(this, R.raw.char41);
        } else if (soundName.equals("char42")) {
            mp = MediaPlayer.create(this, R.raw.char42);
        } else if (soundName.equals("char43")) {
            mp = MediaPlayer.create(this, R.raw.char43);
        } else if (soundName.equals("char44")) {
            mp = MediaPlayer.create(this, R.raw.char44);
        } else if (soundName.equals("char45")) {
            mp = MediaPlayer.create(this, R.raw.char45);
        } else if (soundName.equals("char46")) {
            mp = MediaPlayer.create(this, R.raw.char46);
        } else if (soundName.equals("char47")) {
            mp = MediaPlayer.create(this, R.raw.char47);
        } else if (soundName.equals("char48")) {
            mp = MediaPlayer.create(this, R.raw.char48);
        } else if (soundName.equals("char49")) {
            mp = MediaPlayer.create(this, R.raw.char49);
        } else if (soundName.equals("char50")) {
            mp = MediaPlayer.create(this, R.raw.char50);
        } else if (soundName.equals("char51")) {
            mp = MediaPlayer.create(this, R.raw.char51);
        } else if (soundName.equals("char52")) {
            mp = MediaPlayer.create(this, R.raw.char52);
        } else if (soundName.equals("char53")) {
            mp = MediaPlayer.create(this, R.raw.char53);
        } else if (soundName.equals("char54")) {
            mp = MediaPlayer.create(this, R.raw.char54);
        } else if (soundName.equals("char55")) {
            mp = MediaPlayer.create(this, R.raw.char55);
        } else if (soundName.equals("char56")) {
            mp = MediaPlayer.create(this, R.raw.char56);
        } else if (soundName.equals("char57")) {
            mp = MediaPlayer.create(this, R.raw.char57);
        } else if (soundName.equals("char58")) {
            mp = MediaPlayer.create(this, R.raw.char58);
        } else if (soundName.equals("char59")) {
            mp = MediaPlayer.create(this, R.raw.char59);
        } else if (soundName.equals("char60")) {
            mp = MediaPlayer.create(this, R.raw.char60);
        } else if (soundName.equals("char61")) {
            mp = MediaPlayer.create(this, R.raw.char61);
        } else if (soundName.equals("char62")) {
            mp = MediaPlayer.create(this, R.raw.char62);
        } else if (soundName.equals("char63")) {
            mp = MediaPlayer.create(this, R.raw.char63);
        } else if (soundName.equals("char64")) {
            mp = MediaPlayer.create(this, R.raw.char64);
        } else if (soundName.equals("char65")) {
            mp = MediaPlayer.create(this, R.raw.char65);
        } else if (soundName.equals("char66")) {
            mp = MediaPlayer.create(this, R.raw.char66);
        } else if (soundName.equals("char67")) {
            mp = MediaPlayer.create(this, R.raw.char67);
        } else if (soundName.equals("char68")) {
            mp = MediaPlayer.create(this, R.raw.char68);
        } else if (soundName.equals("char69")) {
            mp = MediaPlayer.create(this, R.raw.char69);
        } else if (soundName.equals("char70")) {
            mp = MediaPlayer.create(this, R.raw.char70);
        } else if (soundName.equals("char71")) {
            mp = MediaPlayer.create(this, R.raw.char71);
        } else if (soundName.equals("char72")) {
            mp = MediaPlayer.create(this, R.raw.char72);
        } else if (soundName.equals("char73")) {
            mp = MediaPlayer.create(this, R.raw.char73);
        } else if (soundName.equals("char74")) {
            mp = MediaPlayer.create(this, R.raw.char74);
        } else if (soundName.equals("char75")) {
            mp = MediaPlayer.create(this, R.raw.char75);
        } else if (soundName.equals("char76")) {
            mp = MediaPlayer.create(this, R.raw.char76);
        } else if (soundName.equals("char77")) {
            mp = MediaPlayer.create(this, R.raw.char77);
        } else if (soundName.equals("char78")) {
            mp = MediaPlayer.create(this, R.raw.char78);
        } else if (soundName.equals("char79")) {
            mp = MediaPlayer.create(this, R.raw.char79);
        } else if (soundName.equals("char80")) {
            mp = MediaPlayer.create(this, R.raw.char80);
        } else if (soundName.equals("char81")) {
            mp = MediaPlayer.create(this, R.raw.char81);
        } else if (soundName.equals("char82")) {
            mp = MediaPlayer.create(this, R.raw.char82);
        } else if (soundName.equals("char83")) {
            mp = MediaPlayer.create(this, R.raw.char83);
        } else if (soundName.equals("char84")) {
            mp = MediaPlayer.create(this, R.raw.char84);
        } else if (soundName.equals("char85")) {
            mp = MediaPlayer.create(this, R.raw.char85);
        } else if (soundName.equals("char86")) {
            mp = MediaPlayer.create(this, R.raw.char86);
        } else if (soundName.equals("char87")) {
            mp = MediaPlayer.create(this, R.raw.char87);
        } else if (soundName.equals("char88")) {
            mp = MediaPlayer.create(this, R.raw.char88);
        } else if (soundName.equals("char89")) {
            mp = MediaPlayer.create(this, R.raw.char89);
        } else if (soundName.equals("char90")) {
            mp = MediaPlayer.create(this, R.raw.char90);
        } else if (soundName.equals("char91")) {
            mp = MediaPlayer.create(this, R.raw.char91);
        } else if (soundName.equals("char92")) {
            mp = MediaPlayer.create(this, R.raw.char92);
        } else if (soundName.equals("char93")) {
            mp = MediaPlayer.create(this, R.raw.char93);
        } else if (soundName.equals("char94")) {
            mp = MediaPlayer.create(this, R.raw.char94);
        } else if (soundName.equals("char95")) {
            mp = MediaPlayer.create(this, R.raw.char95);
        } else if (soundName.equals("char96")) {
            mp = MediaPlayer.create(this, R.raw.char96);
        } else if (soundName.equals("char97")) {
            // The last branch. A name that matches none of the literals creates no new player, so
            // a new clip has to be added here as well as in the fields and the layout.
            mp = MediaPlayer.create(this, R.raw.char97);
        }

        // start returns without waiting for the clip to finish, so the click handler does not hold
        // up the screen while the sound plays.
        mp.start();
    }

}
