/*
 * Robolectric tests of the mod screen's steps, driven through its one button. Download opens a
 * file list and saves the chosen file, then the label moves through Unpack, Check and Open. Before
 * each test the mods list is fetched afresh with toggles that leave the first mod free, and that
 * mod is opened. reset clears the server stall, the debug flag and the click debounce, which
 * outlive a test. The tests read the saved file through the ModState view model, the stored media
 * store URI through LOAD_MANAGER_PREFS, and the served bytes from StandInServer's data folder.
 */
package app.mod.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ConfigState;
import app.support.DownloadsWriter;
import collections.Lists;
import common.ClickDebounce;
import gyshile.mutant.creatures.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.dortetec.audaters.TestApp;
import org.dortetec.audaters.view.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import state.LifecycleOwnerKt;

/** The mod screen: download a file, unpack and check it, open it in the game. */
@RunWith(RobolectricTestRunner.class)
public class ModStepsTest {
    MainActivity a;
    ModState state;

    @Before
    public void openFirstMod() throws Exception {
        // A fresh mods request, whose first mod (with two files) comes out free
        ConfigState.mods = Lists.EMPTY;
        LifecycleOwnerKt.useFirstToggle = false;
        LifecycleOwnerKt.firstToggle = LifecycleOwnerKt.secondToggle = true;
        a = TestApp.start().get();
        state = new ViewModelProvider(a).get(ModState.class);
        openMod();
    }

    @After
    public void reset() {
        StandInServer.stall = false;
        ConfigState.isDebug = false;
        ClickDebounce.INSTANCE.setBusy(false);
    }

    void openMod() throws InterruptedException {
        // The served list has three rows; tapping before they exist would miss the first mod.
        TestApp.waitFor(() -> a.findViewById(R.id.modsList) != null && ((RecyclerView) a.findViewById(R.id.modsList)).getChildCount() == 3);
        ((RecyclerView) a.findViewById(R.id.modsList)).getChildAt(0).performClick();
    }

    /**
     * Gives an empty string when the view is absent, so label checks simply fail while another
     * screen is showing.
     */
    String text(int id) {
        TextView view = a.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    String label() {
        return text(R.id.textViewDownload);
    }

    /** Taps the mod screen's button once its debounce is over. */
    void tap() throws InterruptedException {
        // A tap made while a previous tap's busy flag is still set would be dropped, so this waits
        // for the debounce first.
        TestApp.waitFor(() -> !ClickDebounce.INSTANCE.getBusy() && a.findViewById(R.id.textViewDownload) != null);
        a.findViewById(R.id.textViewDownload).performClick();
    }

    /** "Download" opens the files list, one row per file; a tapped row starts its download back on the mod screen. */
    void download(int row) throws InterruptedException {
        tap();
        // Two rows are expected: row 0 is creatures.mcaddon and row 1 is skins.mcpack.
        TestApp.waitFor(() -> a.findViewById(R.id.filesList) != null && ((RecyclerView) a.findViewById(R.id.filesList)).getChildCount() == 2);
        RecyclerView files = a.findViewById(R.id.filesList);
        assertEquals("skins.mcpack", ((TextView) files.getChildAt(1)).getText().toString());
        files.getChildAt(row).performClick();
        // The file tap returns to the mod screen, whose button is awaited before the caller goes
        // on.
        TestApp.waitFor(() -> a.findViewById(R.id.textViewDownload) != null);
    }

    /** TestApp.waitFor with room for the random 2-6 s progress runs and the 7-14 s stall watch. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Makes four tries; the first three timeouts are swallowed and the fourth is rethrown.
        for (int i = 0; ; i++) {
            try {
                TestApp.waitFor(done);
                return;
            } catch (AssertionError e) {
                if (i == 3) throw e;
            }
        }
    }

    /** The MIME type of a media store row, null when there is no such row. */
    String mimeType(String uri) {
        try (Cursor row = a.getContentResolver().query(Uri.parse(uri), new String[]{"mime_type"}, null, null, null)) {
            // moveToFirst is false when no row matches, which gives null.
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    static byte[] served(String name) throws IOException {
        return Files.readAllBytes(new File(StandInServer.DATA, "files/mods/" + name).toPath());
    }

    @Test
    public void downloadWritesTheServedFileToDownloadsThenOffersUnpack() throws Exception {
        // Another generic file in the media store, which the downloads leave alone
        ContentValues other = new ContentValues();
        other.put("_display_name", "other.mcaddon");
        other.put("mime_type", "application/octet-stream");
        // This unrelated row must survive, which shows the repeat download deletes only its own
        // earlier file.
        String kept = a.getContentResolver().insert(MediaStore.Files.getContentUri("external"), other).toString();
        download(0);
        await(() -> label().equals("Unpack"));
        assertEquals("100%", text(R.id.textViewStatus));
        File first = state.getFile();
        assertTrue(first.getName().endsWith("creatures.mcaddon"));
        assertArrayEquals(served("creatures.mcaddon"), Files.readAllBytes(first.toPath()));
        // The stored URI points at a media store row with the generic binary type.
        assertEquals("application/octet-stream", mimeType(a.getSharedPreferences("LOAD_MANAGER_PREFS", 0).getString("LOAD_MANAGER_PREFS_URI", "")));
        // Downloading the same file again deletes the previous saved one
        a.getOnBackPressedDispatcher().onBackPressed();
        openMod();
        download(0);
        await(() -> label().equals("Unpack"));
        assertArrayEquals(served("creatures.mcaddon"), Files.readAllBytes(state.getFile().toPath()));
        // The first saved file is gone once the same file is downloaded again.
        assertFalse(first.exists());
        assertEquals("application/octet-stream", mimeType(kept));
    }

    @Test
    public void stalledDownloadGivesUpAfterSevenSecondsWithoutProgressAndASecondStartIsIgnored() throws Exception {
        StandInServer.stall = true;
        download(0);
        // With the stall on, progress halts at 50%, and the stall timing is measured from there.
        await(() -> text(R.id.textViewStatus).equals("50%"));
        long halfway = System.nanoTime();
        String saved = a.getSharedPreferences("LOAD_MANAGER_PREFS", 0).getString("LOAD_MANAGER_PREFS_URI", "");
        // Requests another start through the downloading_tag key; the checks below show it neither
        // restarts the timer nor changes the stored URI.
        Navigation.findNavController(a, R.id.navHost).getCurrentBackStackEntry().getSavedStateHandle().set("downloading_tag", true);
        await(() -> a.findViewById(R.id.textViewStatus).getVisibility() == View.INVISIBLE);
        // At least seven seconds passed since halfway, the lower bound of the stall watch.
        assertTrue(System.nanoTime() - halfway >= 7_000_000_000L);
        assertEquals("Download", label());
        // Giving up clears the file and resets the label to Download.
        assertNull(state.getFile());
        assertEquals(saved, a.getSharedPreferences("LOAD_MANAGER_PREFS", 0).getString("LOAD_MANAGER_PREFS_URI", ""));
    }

    @Test
    public void leavingTheScreenCancelsTheDownload() throws Exception {
        StandInServer.stall = true;
        download(0);
        await(() -> text(R.id.textViewStatus).equals("50%"));
        a.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor(() -> a.findViewById(R.id.textViewDownload) == null);
        // Its copy loop runs only while its url is listed
        assertTrue(DownloadsWriter.savedUris.isEmpty());
        // Cancelling leaves the debug flag off.
        assertFalse(ConfigState.isDebug);
    }

    @Test
    public void unpackAndCheckRunTheirProgressThenOpenOffersTheFileToTheGame() throws Exception {
        // Row 1 selects skins.mcpack, the file that Open later hands to the game.
        download(1);
        await(() -> label().equals("Unpack"));
        // Before the label moves on, each step must show more than five strictly increasing
        // percentages, ending at 100 or more.
        for (String next : new String[]{"Check", "Open"}) {
            String stale = text(R.id.textViewStatus);
            tap();
            List<Integer> seen = new ArrayList<>();
            await(() -> {
                String shown = text(R.id.textViewStatus);
                // Records a value only when the text differs from the last recorded one, or from
                // the pre-tap text at first, so a repeated frame counts once.
                if (!shown.equals(seen.isEmpty() ? stale : seen.get(seen.size() - 1) + "%")) seen.add(Integer.parseInt(shown.replace("%", "")));
                return label().equals(next);
            });
            assertTrue(seen.toString(), seen.size() > 5 && seen.get(seen.size() - 1) >= 100);
            for (int i = 1; i < seen.size(); i++) assertTrue(seen.toString(), seen.get(i) > seen.get(i - 1));
        }
        while (shadowOf(a).getNextStartedActivity() != null) ; // the store page "check" may have opened
        tap();
        // The started intent carries the actual view intent in EXTRA_INTENT.
        Intent game = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, game.getAction());
        assertEquals("com.mojang.minecraftpe", game.getPackage());
        // The game gets read permission on a content URI under the app's provider authority, and
        // the bytes read back must match the served file.
        assertTrue((game.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("gyshile.mutant.creatures.provider", game.getData().getAuthority());
        try (InputStream in = a.getContentResolver().openInputStream(game.getData())) {
            assertArrayEquals(served("skins.mcpack"), in.readAllBytes());
        }
    }

    @Test
    public void checkOpensTheStorePageWhenMathRandomSaysSoAndOpenNeedsAFile() throws Exception {
        TestApp.waitFor(() -> a.findViewById(R.id.textViewDownload) != null);
        // Invokes the check step directly, with no tap and so no debounce between runs.
        ModStatusAction check = new ModStatusAction(state, 0);
        int runs = 0, rated = 0;
        // Runs until both branches showed; missing one in 200 runs happens about once in 1e35
        while ((rated == 0 || rated == runs) && runs < 200) {
            check.invoke();
            runs++;
            // Each check leaves the label at Open, whether or not the store page opened.
            assertEquals("Open", label());
            Intent store = shadowOf(a).getNextStartedActivity();
            if (store != null) {
                rated++;
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=gyshile.mutant.creatures", store.getDataString());
            }
        }
        assertTrue(rated > 0 && rated < runs);
        // No file was downloaded in this test, so Open starts no activity.
        tap();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
