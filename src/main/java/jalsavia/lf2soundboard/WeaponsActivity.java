/*
 * Shows 28 image buttons and loads an ad banner at startup. Tapping a button plays a bundled raw
 * audio clip, and long-pressing it opens a context menu to share the clip or set it as the
 * ringtone. A tap sends a key string to managerOfSound, which swaps the one shared MediaPlayer for
 * a new player on the matching raw resource. A long-press first runs onCreateContextMenu, which
 * stores the key and the button's content description in two fields. onContextItemSelected then
 * reads those fields to copy the resource to external storage, insert it into MediaStore, and pass
 * the new URI to a share chooser or to the ringtone settings, so the menu must be built for a
 * button before its item is handled.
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps two pieces of state across callbacks: the clip chosen by the latest long-press and the
 * player for the latest tap. Neither is written to the Bundle, so both start again as null
 * whenever the activity is recreated.
 */
public class WeaponsActivity extends AppCompatActivity {

    /**
     * Set together by onCreateContextMenu and read by onContextItemSelected. filename is the raw
     * resource name, used both in the android.resource URI and as the copied file's base name;
     * filenametosave is the MediaStore title. Both stay null until the first long-press on a
     * registered button.
     */
    String filename = null, filenametosave = null;

    /**
     * The single player created by managerOfSound. Each new tap replaces it and onDestroy releases
     * it; it is null until the first tap.
     */
    MediaPlayer mp = null;

    /**
     * Each key is used twice. managerOfSound compares against it to pick the R.raw constant with
     * the same number, and onContextItemSelected puts it verbatim into the android.resource URI
     * and the copied file name. If a key stops matching its raw file name, taps still work through
     * the R.raw constants, but share and set-ringtone fail to open the resource and return without
     * doing anything.
     */
    String weap1 = "weap1";
    String weap2 = "weap2";
    String weap3 = "weap3";
    String weap4 = "weap4";
    String weap5 = "weap5";
    String weap6 = "weap6";
    String weap7 = "weap7";
    String weap8 = "weap8";
    String weap9 = "weap9";
    String weap10 = "weap10";
    String weap11 = "weap11";
    String weap12 = "weap12";
    String weap13 = "weap13";
    String weap14 = "weap14";
    String weap15 = "weap15";
    String weap16 = "weap16";
    String weap17 = "weap17";
    String weap18 = "weap18";
    String weap19 = "weap19";
    String weap20 = "weap20";
    String weap21 = "weap21";
    String weap22 = "weap22";
    String weap23 = "weap23";
    String weap24 = "weap24";
    String weap25 = "weap25";
    String weap26 = "weap26";
    String weap27 = "weap27";
    String weap28 = "weap28";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weapons);

        // The ad SDK is initialized before the banner makes its request; this assumes
        // activity_weapons holds a view with the id adView.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        AdRequest req = new AdRequest.Builder().build();
        adView.loadAd(req);

        // Each of the 28 buttons gets its own listener that passes the key with the same number,
        // so button N always plays clip N.
        final ImageButton weapButton1 = findViewById(R.id.WeapButton1);
        weapButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap1);
            }
        });
        final ImageButton weapButton2 = findViewById(R.id.WeapButton2);
        weapButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap2);
            }
        });
        final ImageButton weapButton3 = findViewById(R.id.WeapButton3);
        weapButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap3);
            }
        });
        final ImageButton weapButton4 = findViewById(R.id.WeapButton4);
        weapButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap4);
            }
        });
        final ImageButton weapButton5 = findViewById(R.id.WeapButton5);
        weapButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap5);
            }
        });
        final ImageButton weapButton6 = findViewById(R.id.WeapButton6);
        weapButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap6);
            }
        });
        final ImageButton weapButton7 = findViewById(R.id.WeapButton7);
        weapButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap7);
            }
        });
        final ImageButton weapButton8 = findViewById(R.id.WeapButton8);
        weapButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap8);
            }
        });
        final ImageButton weapButton9 = findViewById(R.id.WeapButton9);
        weapButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap9);
            }
        });
        final ImageButton weapButton10 = findViewById(R.id.WeapButton10);
        weapButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap10);
            }
        });
        final ImageButton weapButton11 = findViewById(R.id.WeapButton11);
        weapButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap11);
            }
        });
        final ImageButton weapButton12 = findViewById(R.id.WeapButton12);
        weapButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap12);
            }
        });
        final ImageButton weapButton13 = findViewById(R.id.WeapButton13);
        weapButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap13);
            }
        });
        final ImageButton weapButton14 = findViewById(R.id.WeapButton14);
        weapButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap14);
            }
        });
        final ImageButton weapButton15 = findViewById(R.id.WeapButton15);
        weapButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap15);
            }
        });
        final ImageButton weapButton16 = findViewById(R.id.WeapButton16);
        weapButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap16);
            }
        });
        final ImageButton weapButton17 = findViewById(R.id.WeapButton17);
        weapButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap17);
            }
        });
        final ImageButton weapButton18 = findViewById(R.id.WeapButton18);
        weapButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap18);
            }
        });
        final ImageButton weapButton19 = findViewById(R.id.WeapButton19);
        weapButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap19);
            }
        });
        final ImageButton weapButton20 = findViewById(R.id.WeapButton20);
        weapButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap20);
            }
        });
        final ImageButton weapButton21 = findViewById(R.id.WeapButton21);
        weapButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap21);
            }
        });
        final ImageButton weapButton22 = findViewById(R.id.WeapButton22);
        weapButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap22);
            }
        });
        final ImageButton weapButton23 = findViewById(R.id.WeapButton23);
        weapButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap23);
            }
        });
        final ImageButton weapButton24 = findViewById(R.id.WeapButton24);
        weapButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap24);
            }
        });
        final ImageButton weapButton25 = findViewById(R.id.WeapButton25);
        weapButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap25);
            }
        });
        final ImageButton weapButton26 = findViewById(R.id.WeapButton26);
        weapButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap26);
            }
        });
        final ImageButton weapButton27 = findViewById(R.id.WeapButton27);
        weapButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap27);
            }
        });
        final ImageButton weapButton28 = findViewById(R.id.WeapButton28);
        weapButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(weap28);
            }
        });

        // Registering makes a long-press call onCreateContextMenu with that button as the view,
        // which is how a menu choice is tied to one clip. A new button needs a listener above, a
        // registration here, and matching branches in onCreateContextMenu and managerOfSound.
        registerForContextMenu(weapButton1);
        registerForContextMenu(weapButton2);
        registerForContextMenu(weapButton3);
        registerForContextMenu(weapButton4);
        registerForContextMenu(weapButton5);
        registerForContextMenu(weapButton6);
        registerForContextMenu(weapButton7);
        registerForContextMenu(weapButton8);
        registerForContextMenu(weapButton9);
        registerForContextMenu(weapButton10);
        registerForContextMenu(weapButton11);
        registerForContextMenu(weapButton12);
        registerForContextMenu(weapButton13);
        registerForContextMenu(weapButton14);
        registerForContextMenu(weapButton15);
        registerForContextMenu(weapButton16);
        registerForContextMenu(weapButton17);
        registerForContextMenu(weapButton18);
        registerForContextMenu(weapButton19);
        registerForContextMenu(weapButton20);
        registerForContextMenu(weapButton21);
        registerForContextMenu(weapButton22);
        registerForContextMenu(weapButton23);
        registerForContextMenu(weapButton24);
        registerForContextMenu(weapButton25);
        registerForContextMenu(weapButton26);
        registerForContextMenu(weapButton27);
        registerForContextMenu(weapButton28);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mp is null if nothing was tapped during this activity's life. Otherwise the last player
        // still holds native resources, and release frees them.
        if (mp != null) {
            mp.release();
        }
    }

    /**
     * Runs on each long-press, before any item of this menu can be chosen. Besides building the
     * menu, it records which clip the later choice applies to.
     */
    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo){
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        contextMenu.setHeaderTitle("Options");
        MenuInflater menuInflater = getMenuInflater();
        // menu_longclick supplies the items whose ids, share and setringtone,
        // onContextItemSelected switches on.
        menuInflater.inflate(R.menu.menu_longclick, contextMenu);

        // Maps the long-pressed view's id to its sound name. The button's content description
        // becomes the MediaStore title of the saved copy.
        if (view.getId() == R.id.WeapButton1) {
            // For example, a long-press on WeapButton3 sets filename to "weap3", so a later menu
            // choice copies the raw resource weap3. A view that matches none of the ids leaves
            // both fields as the previous long-press set them, or null if there was none.
            filename = weap1;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton2) {
            filename = weap2;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton3) {
            filename = weap3;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton4) {
            filename = weap4;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton5) {
            filename = weap5;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton6) {
            filename = weap6;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton7) {
            filename = weap7;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton8) {
            filename = weap8;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton9) {
            filename = weap9;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton10) {
            filename = weap10;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton11) {
            filename = weap11;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton12) {
            filename = weap12;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton13) {
            filename = weap13;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton14) {
            filename = weap14;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton15) {
            filename = weap15;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton16) {
            filename = weap16;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton17) {
            filename = weap17;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton18) {
            filename = weap18;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton19) {
            filename = weap19;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton20) {
            filename = weap20;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton21) {
            filename = weap21;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton22) {
            filename = weap22;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton23) {
            filename = weap23;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton24) {
            filename = weap24;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton25) {
            filename = weap25;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton26) {
            filename = weap26;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton27) {
            filename = weap27;
            filenametosave = view.getContentDescription().toString();
        }
        else if (view.getId() == R.id.WeapButton28) {
            filename = weap28;
            filenametosave = view.getContentDescription().toString();
        }
    }

    /**
     * Runs the chosen action on the clip recorded in filename. Returning true reports the item as
     * handled, and every early exit on failure does this too, so the user sees no error message.
     * Both actions copy the clip to the same external file before registering it.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item){
        switch (item.getItemId()){
            case R.id.share:
                // The Audio folder is created under the external storage root together with any
                // missing parents. If it still cannot be written, the FileOutputStream below
                // throws and the branch returns true.
                final File dr = new File(Environment.getExternalStorageDirectory(), "/LF2Soundboard/Audio/");
                if (!dr.exists())
                {
                    dr.mkdirs();
                }
                // The same folder as dr, rebuilt as a string to form the target path.
                String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LF2Soundboard/Audio/";
                final File sampledFile;
                // java.io.File collapses the doubled slash from the trailing slash plus "/", so
                // for filename "weap3" the target is <external
                // root>/LF2Soundboard/Audio/weap3.mp3. FileOutputStream truncates an existing file
                // of that name, so repeated shares overwrite one file instead of adding new ones.
                sampledFile = new File(filepath + "/", filename + ".mp3");
                // An android.resource URI of the form package/type/name resolves to the raw
                // resource whose name equals the key, for example .../raw/weap3.
                final Uri path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + filename);
                final ContentResolver cr = getContentResolver();
                AssetFileDescriptor afd = null;
                try{
                    // Opens the resource read-only. If no raw resource has that name, the catch
                    // returns true before any file is created.
                    afd = cr.openAssetFileDescriptor(path, "r");
                }catch(FileNotFoundException e){
                    return true;
                }
                // Closing fis also closes afd's descriptor.
                try(FileInputStream fis = afd.createInputStream();
                    FileOutputStream fos = new FileOutputStream(sampledFile)){
                    // Copies in 1024-byte chunks until read returns -1 and writes only the count
                    // each read returned. For example, a 2500-byte clip could arrive as 1024, 1024
                    // and 452 bytes, and writing the full buffer on the last pass would append
                    // leftover bytes.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = fis.read(buffer))!=-1){
                        fos.write(buffer, 0, length);
                    }
                    // Closing the output stream at the end of this block flushes the last chunk
                    // to disk before the file size is read below.
                }catch(IOException e){
                    // A clip that was not copied whole is neither registered nor shared.
                    return true;
                }
                // The row describes the copy, not the resource: DATA is the path just written,
                // TITLE is the button's content description and ARTIST is the app name string.
                ContentValues content = new ContentValues();
                content.put(MediaStore.MediaColumns.DATA, sampledFile.getAbsolutePath());
                content.put(MediaStore.MediaColumns.TITLE, filenametosave);
                content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // The size is read after the copy, so it reflects the bytes actually written.
                content.put(MediaStore.MediaColumns.SIZE, sampledFile.length());
                content.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // For sharing, the row is flagged as music only, with the ringtone, notification
                // and alarm flags false.
                content.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                content.put(MediaStore.Audio.Media.IS_ALARM, false);
                content.put(MediaStore.Audio.Media.IS_MUSIC, true);
                // getContentUriForPath picks the audio table for the volume holding the path,
                // which for a file under external storage is the external one.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(sampledFile.getAbsolutePath());
                // The insert is attempted on every share, even for a path that was registered
                // before. A null result ends the branch without sharing.
                final Uri newUri = cr.insert(uri, content);
                if (newUri == null) {
                    return true;
                }
                try{
                    // The chooser gets the MediaStore content URI rather than a file path, and
                    // audio/mp3 is the type the receiving app sees.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, newUri);
                    shareIntent.setType("audio/mp3");
                    startActivity(Intent.createChooser(shareIntent, "Share clip via..."));
                    // Unlike the failure exits, this returns false, which leaves the selection
                    // unconsumed after the chooser has been started.
                    return false;
                }catch(Throwable e){
                }
                // if sharing fails, continue with setting the ringtone

            case R.id.setringtone:
                // Reached from the menu, or by falling through from share when starting the
                // chooser throws; in that case the clip is copied and inserted a second time. The
                // folder, path and resource URI are built exactly as in share, so both actions
                // write the same weapN.mp3.
                final File ringtoneDir = new File(Environment.getExternalStorageDirectory(), "/LF2Soundboard/Audio/");
                if (!ringtoneDir.exists())
                {
                    ringtoneDir.mkdirs();
                }
                String ringtoneDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LF2Soundboard/Audio/";
                final File ringtoneFile;
                ringtoneFile = new File(ringtoneDirPath + "/", filename + ".mp3");
                final Uri clipUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + filename);
                final ContentResolver resolver = getContentResolver();
                AssetFileDescriptor clipDescriptor = null;
                try{
                    // A missing raw resource ends the action here, before any file is opened for
                    // writing.
                    clipDescriptor = resolver.openAssetFileDescriptor(clipUri, "r");
                }catch(FileNotFoundException e){
                    return true;
                }
                // Same chunked copy as in share. An IOException returns before any row is inserted
                // or any setting is touched.
                try(FileInputStream fis = clipDescriptor.createInputStream();
                    FileOutputStream fos = new FileOutputStream(ringtoneFile)){
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = fis.read(buffer))!=-1){
                        fos.write(buffer, 0, length);
                    }
                }catch(IOException e){
                    return true;
                }
                ContentValues content_value = new ContentValues();
                // The row repeats the values used for sharing except for the type flags below.
                content_value.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
                content_value.put(MediaStore.MediaColumns.TITLE, filenametosave);
                content_value.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                content_value.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
                content_value.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                // Flagged as a ringtone and notification sound but not an alarm; only the default
                // ringtone is changed below.
                content_value.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                content_value.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                content_value.put(MediaStore.Audio.Media.IS_ALARM, false);
                content_value.put(MediaStore.Audio.Media.IS_MUSIC, true);
                Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
                // The URI from this insert is the value handed to RingtoneManager and Settings
                // below. Without a row, the settings are left as they are.
                final Uri ringtoneUri = resolver.insert(audioUri, content_value);
                if (ringtoneUri == null) {
                    return true;
                }
                try{
                    // Both calls write the default ringtone setting. Writing system settings needs
                    // a permission the app may not hold, and the resulting exception is swallowed
                    // by the empty catch, so the toast does not appear.
                    RingtoneManager.setActualDefaultRingtoneUri(WeaponsActivity.this, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                    Settings.System.putString(resolver, Settings.System.RINGTONE, ringtoneUri.toString());
                    // Shown only when both calls above succeeded.
                    Toast.makeText(this, "Saved to device and ringtone set!", Toast.LENGTH_SHORT).show();
                }catch(Throwable e){
                }
                // Reported as handled whether or not the settings changed.
                return true;
            default:
                // Items other than share and setringtone are left to the superclass.
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Plays the clip whose key equals soundToPlay and replaces whatever the previous tap started.
     * The old player is reset and released before a new one is created, so at most one player
     * exists at a time. A new tap cuts off the previous clip, and tapping the same button twice
     * restarts the clip from the beginning.
     */
    protected void managerOfSound(String soundToPlay) {
        if (mp != null)
        {
            // reset stops playback and returns the player to the idle state before release frees
            // its native resources.
            mp.reset();
            mp.release();
        }
        // Keys are compared with equals in order and the first match wins. For example,
        // managerOfSound("weap5") passes four branches and creates a player for R.raw.weap5.
        if (soundToPlay.equals(weap1)) {
            mp = MediaPlayer.create(this, R.raw.weap1);
        }
        else if (soundToPlay.equals(weap2)) {
            mp = MediaPlayer.create(this, R.raw.weap2);
        }
        else if (soundToPlay.equals(weap3)) {
            mp = MediaPlayer.create(this, R.raw.weap3);
        }
        else if (soundToPlay.equals(weap4)) {
            mp = MediaPlayer.create(this, R.raw.weap4);
        }
        else if (soundToPlay.equals(weap5)) {
            mp = MediaPlayer.create(this, R.raw.weap5);
        }
        else if (soundToPlay.equals(weap6)) {
            mp = MediaPlayer.create(this, R.raw.weap6);
        }
        else if (soundToPlay.equals(weap7)) {
            mp = MediaPlayer.create(this, R.raw.weap7);
        }
        else if (soundToPlay.equals(weap8)) {
            mp = MediaPlayer.create(this, R.raw.weap8);
        }
        else if (soundToPlay.equals(weap9)) {
            mp = MediaPlayer.create(this, R.raw.weap9);
        }
        else if (soundToPlay.equals(weap10)) {
            mp = MediaPlayer.create(this, R.raw.weap10);
        }
        else if (soundToPlay.equals(weap11)) {
            mp = MediaPlayer.create(this, R.raw.weap11);
        }
        else if (soundToPlay.equals(weap12)) {
            mp = MediaPlayer.create(this, R.raw.weap12);
        }
        else if (soundToPlay.equals(weap13)) {
            mp = MediaPlayer.create(this, R.raw.weap13);
        }
        else if (soundToPlay.equals(weap14)) {
            mp = MediaPlayer.create(this, R.raw.weap14);
        }
        else if (soundToPlay.equals(weap15)) {
            mp = MediaPlayer.create(this, R.raw.weap15);
        }
        else if (soundToPlay.equals(weap16)) {
            mp = MediaPlayer.create(this, R.raw.weap16);
        }
        else if (soundToPlay.equals(weap17)) {
            mp = MediaPlayer.create(this, R.raw.weap17);
        }
        else if (soundToPlay.equals(weap18)) {
            mp = MediaPlayer.create(this, R.raw.weap18);
        }
        else if (soundToPlay.equals(weap19)) {
            mp = MediaPlayer.create(this, R.raw.weap19);
        }
        else if (soundToPlay.equals(weap20)) {
            mp = MediaPlayer.create(this, R.raw.weap20);
        }
        else if (soundToPlay.equals(weap21)) {
            mp = MediaPlayer.create(this, R.raw.weap21);
        }
        else if (soundToPlay.equals(weap22)) {
            mp = MediaPlayer.create(this, R.raw.weap22);
        }
        else if (soundToPlay.equals(weap23)) {
            mp = MediaPlayer.create(this, R.raw.weap23);
        }
        else if (soundToPlay.equals(weap24)) {
            mp = MediaPlayer.create(this, R.raw.weap24);
        }
        else if (soundToPlay.equals(weap25)) {
            mp = MediaPlayer.create(this, R.raw.weap25);
        }
        else if (soundToPlay.equals(weap26)) {
            mp = MediaPlayer.create(this, R.raw.weap26);
        }
        else if (soundToPlay.equals(weap27)) {
            mp = MediaPlayer.create(this, R.raw.weap27);
        }
        else if (soundToPlay.equals(weap28)) {
            mp = MediaPlayer.create(this, R.raw.weap28);
        }
        // MediaPlayer.create returns an already prepared player, so start can follow without a
        // prepare call.
        mp.start();
    }
}
