/*
 * Drives each soundboard screen through a long press on a clip button, picks Share or Set ringtone
 * from the "Options" dialog, and checks what Robolectric recorded. longPressAndPick opens and
 * clicks the menu, assertSaved compares the external-storage copy with the raw resource and reads
 * the newest media-store insert, and assertShared and assertRingtoneSet add the checks for each
 * choice. Because the helpers read only the latest insert, the next started activity and the
 * latest toast, each pick must be checked before the next one is made. A provider whose insert
 * returns null covers the case where the media store gives back no row.
 */
package jalsavia.lf2soundboard;

import static jalsavia.lf2soundboard.PlayClipTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** A long press opens "Options"; Share and Set ringtone copy the clip and register it. */
@RunWith(RobolectricTestRunner.class)
public class LongPressTest {

    /**
     * Positions in the "Options" item list, so they must match the order in which the app adds
     * Share and Set ringtone.
     */
    private static final int SHARE = 0;
    private static final int SET_RINGTONE = 1;

    /** Long-presses the button and picks the item of the "Options" menu that the framework shows. */
    private static void longPressAndPick(Activity activity, int buttonId, int item) {
        activity.findViewById(buttonId).performLongClick();
        // getLatestAlertDialog returns the most recently shown dialog, so the title check makes
        // sure the click lands on the menu and not on some other dialog.
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Options", shadowOf(options).getTitle().toString());
        shadowOf(options).clickOnItem(item);
    }

    /** Checks the copy in LF2Soundboard/Audio against the raw clip and returns the media-store row. */
    private static InsertStatement assertSaved(Activity activity, String key, int rawId, String title)
            throws IOException {
        // The copy path follows from the key: for "char42" it is the external storage root plus
        // LF2Soundboard/Audio/char42.mp3.
        File copy = new File(Environment.getExternalStorageDirectory(), "LF2Soundboard/Audio/" + key + ".mp3");
        try (InputStream clip = activity.getResources().openRawResource(rawId)) {
            // Byte-for-byte equality shows the whole raw resource was copied.
            assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        List<InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // Only the newest insert is examined, so rows written by earlier picks in the same test do
        // not interfere.
        InsertStatement row = inserts.get(inserts.size() - 1);
        ContentValues values = row.getContentValues();
        assertEquals(copy.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
        // Once the bytes match, the size written to the row must equal the raw clip's length.
        assertEquals(copy.length(), (long) values.getAsLong(MediaStore.MediaColumns.SIZE));
        assertEquals(title, values.getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals("LF2 Soundboard", values.getAsString(MediaStore.Audio.Media.ARTIST));
        assertEquals(true, values.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));
        assertEquals(false, values.getAsBoolean(MediaStore.Audio.Media.IS_ALARM));
        return row;
    }

    /**
     * Share registers the clip as music only, then expects a chooser that wraps an ACTION_SEND
     * carrying the inserted row's URI.
     */
    private static void assertShared(Activity activity, String key, int rawId, String title) throws IOException {
        InsertStatement row = assertSaved(activity, key, rawId, title);
        assertEquals(false, row.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(false, row.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share clip via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        // The id is "1" because in each test that calls this, Share makes the first insert;
        // assertRingtoneSet uses the insert count in the same way.
        assertEquals(Uri.withAppendedPath(row.getUri(), "1"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Set ringtone flags the row as ringtone and notification, stores the row's URI as the system
     * ringtone and confirms with a toast.
     */
    private static void assertRingtoneSet(Activity activity, String key, int rawId, String title) throws IOException {
        InsertStatement row = assertSaved(activity, key, rawId, title);
        assertEquals(true, row.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals(true, row.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));

        // The expected id is the number of inserts so far: in charShareAndSetRingtone, Share then
        // Set ringtone leave rows at 2, so the setting must end in "/2".
        int rows = shadowOf(activity.getContentResolver()).getInsertStatements().size();
        assertEquals(Uri.withAppendedPath(row.getUri(), String.valueOf(rows)).toString(),
                Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Saved to device and ringtone set!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void charShareAndSetRingtone() throws IOException {
        // launch also asserts that the screen is a launcher entry in the manifest.
        CharActivity activity = launch(CharActivity.class);

        longPressAndPick(activity, R.id.CharButton42, SHARE);
        assertShared(activity, "char42", R.raw.char42, "Char 42");

        longPressAndPick(activity, R.id.CharButton7, SET_RINGTONE);
        assertRingtoneSet(activity, "char7", R.raw.char7, "Char 7");
    }

    @Test
    public void shareThatCannotStartTheChooserSetsTheRingtoneInstead() throws IOException {
        CharActivity activity = launch(CharActivity.class);
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // chooser cannot be started.
        shadowOf(activity.getApplication()).checkActivities(true);

        longPressAndPick(activity, R.id.CharButton1, SHARE);
        // Two inserts show that Share wrote its row and the fallback then wrote a second one,
        // which is why assertRingtoneSet expects id 2.
        assertEquals(2, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertRingtoneSet(activity, "char1", R.raw.char1, "Char 1");
    }

    /** A media store that refuses every row: its insert returns null. */
    public static class RefusingMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Returning null here is the case under test; the other overrides only satisfy
         * ContentProvider's abstract methods.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void assertRefusedRowIsNeitherSharedNorSet(Activity activity, int buttonId) {
        String ringtone = "content://media/internal/audio/media/5";
        // Seeding a known ringtone first lets an unchanged setting be told apart from one the app
        // overwrote.
        Settings.System.putString(activity.getContentResolver(), Settings.System.RINGTONE, ringtone);
        // Registering under MediaStore.AUTHORITY sends the app's media-store inserts to the
        // refusing provider.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);

        longPressAndPick(activity, buttonId, SHARE);
        // No started activity means Share stopped once the insert gave back no row.
        assertNull(shadowOf(activity).getNextStartedActivity());

        longPressAndPick(activity, buttonId, SET_RINGTONE);
        assertEquals(ringtone, Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        // No toast means the success message was never shown for the refused row.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClipTheMediaStoreRefusesIsNeitherSharedNorSetAsRingtone() {
        // Both screens are checked, each with its own button.
        assertRefusedRowIsNeitherSharedNorSet(launch(CharActivity.class), R.id.CharButton7);
        assertRefusedRowIsNeitherSharedNorSet(launch(MiscActivity.class), R.id.MiscButton9);
    }

    @Test
    public void weaponShareAndSetRingtoneReachTheLastButton() throws IOException {
        WeaponsActivity activity = launch(WeaponsActivity.class);

        longPressAndPick(activity, R.id.WeapButton28, SHARE);
        assertShared(activity, "weap28", R.raw.weap28, "Weapon 28");

        // The same button is picked twice, so the second copy rewrites the same file and
        // assertSaved still compares it with the same clip.
        longPressAndPick(activity, R.id.WeapButton28, SET_RINGTONE);
        assertRingtoneSet(activity, "weap28", R.raw.weap28, "Weapon 28");
    }

    @Test
    public void miscShareAndSetRingtoneCopyTheMiscClipByItsKey() throws IOException {
        MiscActivity activity = launch(MiscActivity.class);

        longPressAndPick(activity, R.id.MiscButton3, SHARE);
        // Misc titles are clip names rather than numbers: button 3 has the key misc3 but the title
        // "Move".
        assertShared(activity, "misc3", R.raw.misc3, "Move");

        longPressAndPick(activity, R.id.MiscButton9, SET_RINGTONE);
        assertRingtoneSet(activity, "misc9", R.raw.misc9, "Running stop");
    }
}
