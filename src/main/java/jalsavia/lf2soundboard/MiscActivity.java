/*
 * Plays nine short clips from on-screen buttons and, through a long-press menu, copies a chosen
 * clip to shared external storage, adds it to the media store, and then either shares it or makes
 * it the default ringtone. Taps go straight to managerOfSound, which keeps at most one MediaPlayer
 * alive. A long press first runs onCreateContextMenu, which records the clip's tag and display
 * title in two fields. onContextItemSelected then reads those fields, so it relies on that order.
 * If launching the share chooser throws, the share branch falls through into the ringtone branch.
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

public class MiscActivity extends AppCompatActivity {
    /**
     * Tag of the clip whose menu was last opened, for example "misc4". It names both the raw
     * resource that is read and the copied file. It stays null until a menu has been opened.
     */
    String filename = null;
    /**
     * Title written to the media store row, taken from the held button's content description.
     */
    String filenametosave = null;
    /**
     * At most one player is held at a time. managerOfSound frees the previous one before creating
     * the next, and onDestroy frees the last.
     */
    MediaPlayer mp = null;

    /**
     * Tags that the buttons pass to managerOfSound, which compares them case-sensitively. The menu
     * code also uses them as raw resource names in its URIs.
     */
    String misc1 = "misc1";
    String misc2 = "misc2";
    String misc3 = "misc3";
    String misc4 = "misc4";
    String misc5 = "misc5";
    String misc6 = "misc6";
    String misc7 = "misc7";
    String misc8 = "misc8";
    String misc9 = "misc9";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misc);

        // MobileAds is set up before the banner's first request is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each listener only forwards its button's tag. The mapping from button to sound lives in
        // managerOfSound.
        ImageButton miscButton1 = findViewById(R.id.MiscButton1);
        miscButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc1);
            }
        });

        ImageButton miscButton2 = findViewById(R.id.MiscButton2);
        miscButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc2);
            }
        });

        ImageButton miscButton3 = findViewById(R.id.MiscButton3);
        miscButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc3);
            }
        });

        ImageButton miscButton4 = findViewById(R.id.MiscButton4);
        miscButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc4);
            }
        });

        ImageButton miscButton5 = findViewById(R.id.MiscButton5);
        miscButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc5);
            }
        });

        ImageButton miscButton6 = findViewById(R.id.MiscButton6);
        miscButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc6);
            }
        });
        ImageButton miscButton7 = findViewById(R.id.MiscButton7);
        miscButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc7);
            }
        });

        ImageButton miscButton8 = findViewById(R.id.MiscButton8);
        miscButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc8);
            }
        });

        ImageButton miscButton9 = findViewById(R.id.MiscButton9);
        miscButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerOfSound(misc9);
            }
        });

        // Registering all nine buttons makes a long press on any of them open the menu built in
        // onCreateContextMenu.
        registerForContextMenu(miscButton1);
        registerForContextMenu(miscButton2);
        registerForContextMenu(miscButton3);
        registerForContextMenu(miscButton4);
        registerForContextMenu(miscButton5);
        registerForContextMenu(miscButton6);
        registerForContextMenu(miscButton7);
        registerForContextMenu(miscButton8);
        registerForContextMenu(miscButton9);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mp is null when no clip has been played yet.
        if (mp != null) {
            mp.release();
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View buttonView,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, buttonView, menuInfo);

        menu.setHeaderTitle("Options");
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_longclick, menu);

        // Each branch matches the held button's id and sets both fields. A view that matches no
        // branch keeps the previous values, so holding button 5 after button 2 leaves "misc5" in
        // place.
        if (buttonView.getId() == R.id.MiscButton1) {
            {
                filename = misc1;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }

        if (buttonView.getId() == R.id.MiscButton1) {
            {
                filename = misc1;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton2) {
            {
                filename = misc2;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton3 ) {
            {
                filename = misc3;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton4) {
            {
                filename = misc4;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton5) {
            {
                filename = misc5;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton6) {
            {
                filename = misc6;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton7) {
            {
                filename = misc7;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton8) {
            {
                filename = misc8;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }
        if (buttonView.getId() == R.id.MiscButton9) {
            {
                filename = misc9;
                filenametosave=buttonView.getContentDescription().toString();
            }
        }


    }



    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // share and setringtone both copy the clip and insert a row before acting. Any other item
        // id goes to the superclass.
        switch (item.getItemId()) {

            case R.id.share: {

                // Creates the folder before the copy and does not check the result of mkdirs. If
                // the folder is still missing, opening the output stream throws an IOException,
                // which ends the item.
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard, "/LF2Soundboard/Audio/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // File tolerates the doubled slash from the "/" join, so the target is, for
                // example, .../LF2Soundboard/Audio/misc3.mp3.
                String audioFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LF2Soundboard/Audio/";
                File destinationPath = new File(audioFilePath + "/", filename + ".mp3");
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + filename);
                ContentResolver resolver = this.getContentResolver();
                AssetFileDescriptor src = null;
                // Copy the raw resource to external storage
                try {
                    src = resolver.openAssetFileDescriptor(uri, "r");
                } catch (FileNotFoundException e) {
                    return true;
                }
                // Closing fis also closes src's descriptor; both streams close when the block ends.
                try (FileInputStream fis = src.createInputStream();
                     FileOutputStream fos = new FileOutputStream(destinationPath)) {
                    // Reads up to 1024 bytes at a time until read returns -1, and writes only len
                    // bytes each pass so the last chunk is not padded. A 2500-byte clip is written
                    // as 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];

                    int len = fis.read(buffer);
                    while (len != -1) {
                        fos.write(buffer, 0, len);
                        len = fis.read(buffer);
                    }
                } catch (IOException e) {
                    // A clip that was not copied whole is neither registered nor shared.
                    return true;
                }



                // Register the clip as music only
                ContentValues values = new ContentValues();
                // DATA points the row at the copied file. The flags that follow mark the clip as
                // music only, not as a ringtone, notification or alarm.
                values.put(MediaStore.MediaColumns.DATA, destinationPath.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, filenametosave);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                // The size is read after the copy, so it reflects the bytes written.
                values.put(MediaStore.MediaColumns.SIZE, destinationPath.length());
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                //Insert it into the database
                Uri newUri = MediaStore.Audio.Media.getContentUriForPath(destinationPath.getAbsolutePath());

                // The content URI is chosen from the file's path. A null insert result ends the
                // item before anything is shared.
                Uri newdataUri = resolver.insert(newUri, values);
                if (newdataUri == null) {
                    return true;
                }
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, newdataUri);
                    share.setType("audio/mp3");
                    startActivity(Intent.createChooser(share, "Share clip via..."));
                    // Returns false once the chooser has been started. The true at the end of the
                    // switch is reached only through the ringtone branch.
                    return false;
                } catch (Throwable t) {
                    // If sharing fails, continue with setting the clip as ringtone
                }


            }

            // This branch is reached from its own menu item, or by falling through from share when
            // starting the chooser throws. In the fall-through case the clip is copied again and a
            // second row is inserted with the ringtone flags.
            case R.id.setringtone:
                 {

                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard, "/LF2Soundboard/Audio/");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String audioFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LF2Soundboard/Audio/";
                    File destinationPath = new File(audioFilePath + "/", filename + ".mp3");
                    Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + filename);
                    ContentResolver resolver = this.getContentResolver();
                    AssetFileDescriptor src = null;
                    // Copy the raw resource to external storage
                    try {
                        src = resolver.openAssetFileDescriptor(uri, "r");
                    } catch (FileNotFoundException e) {
                        return true;
                    }
                    // Writing to the same destination as share overwrites any earlier copy of this
                    // clip.
                    try (FileInputStream fis = src.createInputStream();
                         FileOutputStream fos = new FileOutputStream(destinationPath)) {
                        byte[] buffer = new byte[1024];

                        int len = fis.read(buffer);
                        while (len != -1) {
                            fos.write(buffer, 0, len);
                            len = fis.read(buffer);
                        }
                    } catch (IOException e) {
                        return true;
                    }



                    // Set the flag in the database to mark this as a ringtone
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, destinationPath.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, filenametosave);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.MediaColumns.SIZE, destinationPath.length());
                    values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
                    // Unlike the share row, this row flags the clip as a ringtone and a
                    // notification as well as music.
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                    //Insert it into the database
                    Uri newUri = MediaStore.Audio.Media.getContentUriForPath(destinationPath.getAbsolutePath());
                    Uri newdataUri = resolver.insert(newUri, values);
                    // Without a row, the ringtone settings are left as they are.
                    if (newdataUri == null) {
                        return true;
                    }

                    try {
                        // Any Throwable from these two calls is swallowed, and the toast then
                        // stays unshown.
                        RingtoneManager.setActualDefaultRingtoneUri(MiscActivity.this, RingtoneManager.TYPE_RINGTONE, newdataUri);
                        // Writes the same URI straight into the system ringtone setting after
                        // RingtoneManager has set it.
                        Settings.System.putString(resolver, Settings.System.RINGTONE, newdataUri.toString());
                        Toast.makeText(MiscActivity.this, "Saved to device and ringtone set!", Toast.LENGTH_SHORT).show();
                    } catch (Throwable t) {


                    }
                }

                // Reports the item as consumed whether the ringtone was set or the error was
                // swallowed.
                return true;

        }
        return super.onContextItemSelected(item);
    }

    /**
     * Maps a tag to its raw clip, frees the previous player, then starts the new one, so taps
     * never stack sounds; for example, "misc6" plays releasecriminal.
     */
    protected void managerOfSound(String name) {

        // Calling reset before release stops a clip that is still playing, so a new tap cuts off
        // the old sound.
        if (mp != null) {
            mp.reset();
            mp.release();
        }
        if (name.equals("misc1")) {
            mp = MediaPlayer.create(this, R.raw.come);
        } else if (name.equals("misc2")) {
            mp = MediaPlayer.create(this, R.raw.ijoinyou);
        } else if (name.equals("misc3")) {
            mp = MediaPlayer.create(this, R.raw.move);
        } else if (name.equals("misc4")) {
            mp = MediaPlayer.create(this, R.raw.stay);
        } else if (name.equals("misc5")) {
            mp = MediaPlayer.create(this, R.raw.crouch);
        } else if (name.equals("misc6")) {
            mp = MediaPlayer.create(this, R.raw.releasecriminal);
        } else if (name.equals("misc7")) {
            mp = MediaPlayer.create(this, R.raw.rolling);
        } else if (name.equals("misc8")) {
            mp = MediaPlayer.create(this, R.raw.running);

        } else if (name.equals("misc9")) {
            mp = MediaPlayer.create(this, R.raw.runningstop);

        }

        // MediaPlayer.create returns an already prepared player, so start can follow with no
        // prepare call.
        mp.start();
    }


}
