/*
 * Checks that each screen can be reached from the launcher and that tapping a button plays the
 * matching raw clip through the activity's mp field. launch resolves the app's MAIN/LAUNCHER
 * entries, asserts the class is among them, and builds the activity with that intent;
 * LongPressTest reuses it. decodable must run before a tap, because Robolectric's MediaPlayer
 * shadow has to know a data source before a player can open it. assertPlaying reads the source
 * resource and the state from the player's shadow.
 */
package jalsavia.lf2soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Each screen starts as the launcher starts it, and a tap plays that button's clip. */
@RunWith(RobolectricTestRunner.class)
public class PlayClipTest {

    /** Starts the activity through the manifest's MAIN/LAUNCHER entry, as a launcher does. */
    static <T extends Activity> T launch(Class<T> activityClass) {
        // setPackage limits the query to this app's own activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> launchable = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            launchable.add(info.activityInfo.name);
        }
        // Fails when the class has no launcher entry, even though buildActivity could start it
        // anyway.
        assertTrue(launchable.contains(activityClass.getName()));
        launcher.setClassName(RuntimeEnvironment.getApplication(), activityClass.getName());
        // setup drives the activity through create, start and resume, so its buttons exist before
        // any click.
        return Robolectric.buildActivity(activityClass, launcher).setup().get();
    }

    /** The host's decoder is told of the clip, so MediaPlayer.create can open it. */
    private static void decodable(int... rawIds) {
        for (int rawId : rawIds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    private static void assertPlaying(int rawId, MediaPlayer player) {
        assertEquals(rawId, shadowOf(player).getSourceResId());
        // STARTED shows the player was created from that clip and start was called.
        assertEquals(State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void charButtonPlaysItsClipAndTheNextTapReleasesIt() {
        decodable(R.raw.char5, R.raw.char97);
        CharActivity activity = launch(CharActivity.class);

        activity.findViewById(R.id.CharButton5).performClick();
        // The first player is kept because the next tap replaces activity.mp.
        MediaPlayer first = activity.mp;
        assertPlaying(R.raw.char5, first);

        activity.findViewById(R.id.CharButton97).performClick();
        // END is the state after release, so the previous player must be released when a new clip
        // is tapped.
        assertEquals(State.END, shadowOf(first).getState());
        assertPlaying(R.raw.char97, activity.mp);
    }

    @Test
    public void weaponButtonPlaysItsClip() {
        decodable(R.raw.weap28);
        WeaponsActivity activity = launch(WeaponsActivity.class);

        activity.findViewById(R.id.WeapButton28).performClick();
        assertPlaying(R.raw.weap28, activity.mp);
    }

    @Test
    public void miscButtonPlaysTheClipItIsNamedFor() {
        // Only R.raw.move is registered, so button 3 must open that clip rather than a numbered
        // one.
        decodable(R.raw.move);
        MiscActivity activity = launch(MiscActivity.class);

        activity.findViewById(R.id.MiscButton3).performClick();
        assertPlaying(R.raw.move, activity.mp);
    }
}
