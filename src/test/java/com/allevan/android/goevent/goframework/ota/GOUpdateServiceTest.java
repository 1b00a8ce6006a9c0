/*
 * Drives GOUpdateService end to end under Robolectric. A FileServer on a temporary folder answers
 * the app's HTTPS requests through the proxy settings. A local broadcast receiver logs each
 * message as "type N" or "finished B". The tests then check stored versions, unpacked files and
 * update timestamps. Every test starts with schedule and images at the bundled version 3.
 */
package com.allevan.android.goevent.goframework.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.allevan.android.goevent.goframework.manager.GOUpdateManager;
import com.allevan.android.goevent.root.GoeventApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import fileserver.FileServer;

/**
 * Runs the update service the host's way against the stand-in file server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class GOUpdateServiceTest
{
    private static final String ACTION = "com.allevan.android.goevent.gcframework.action.OTA";
    /**
     * Body of the served schedule database, compared byte for byte after the update.
     */
    private static final byte[] DATABASE = "schedule of version 5".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A message with an OTA type extra reports one content update; any other is taken as
            // the end-of-run message and logged with its finished flag.
            broadcasts.add(intent.hasExtra("com.allevan.android.goevent.gcframework.extra.OTA_TYPE")
                    ? "type " + intent.getIntExtra("com.allevan.android.goevent.gcframework.extra.OTA_TYPE", 0)
                    : "finished " + intent.getBooleanExtra("com.allevan.android.goevent.gcframework.extra.EXTRA_OTA_FINISHED", false));
        }
    };
    private FileServer server;

    @Before
    public void setUp() throws Exception
    {
        server = new FileServer(serverFolder.getRoot(), new File("stubs/fileserver.p12"));
        // Every HTTPS connection in this JVM now goes through the server as a proxy, so the app's
        // own URLs reach the files under serverFolder.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", Integer.toString(server.getPort()));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION));
        // Both stored versions start at the bundled 3, so a served 5 counts as newer.
        GOUpdateService.initialiseDatabaseVersionToBundleVersion(context);
        GOUpdateService.initialiseImagesVersionToBundleVersion(context);
    }

    @After
    public void tearDown() throws IOException
    {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        server.close();
    }

    @Test
    public void updatesToTheServedVersionOnce() throws IOException
    {
        assertTrue(context instanceof GoeventApplication);
        // The trailing newline checks that the version text is trimmed before it is parsed.
        serve("latest/version", "5\n".getBytes(StandardCharsets.UTF_8));
        // The schedule zip is served without a version in its path, unlike data-v5.zip and
        // map-5.zip.
        serve("latest/schedule.zip", zip("schedule_5.sqlite", DATABASE));
        serve("latest/data-v5.zip", zip("artists/a.png", new byte[]{1}, "b.png", new byte[]{2}));
        serve("maps/map-5.zip", zip("map.json", new byte[]{3}));
        // A database of an older version, which the schedule install is expected to delete.
        File older = context.getDatabasePath("schedule_3.sqlite");
        older.getParentFile().mkdirs();
        Files.write(older.toPath(), new byte[]{0});

        runService();

        String[] types = {"type " + GOAbstractUpdaterTask.OTA_TYPE_SCHEDULE, "type " + GOAbstractUpdaterTask.OTA_TYPE_IMAGES};
        // Schedule first, then images, then a single finished message with true.
        assertEquals(Arrays.asList(types[0], types[1], "finished true"), broadcasts);
        assertEquals(5, GOUpdateService.getCurrentDatabaseVersion(context));
        assertEquals(5, GOUpdateService.getCurrentImagesVersion(context));
        assertArrayEquals(DATABASE, Files.readAllBytes(context.getDatabasePath("schedule_5.sqlite").toPath()));
        assertFalse(older.exists());
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(new File(context.getFilesDir(), "images/artists/a.png").toPath()));
        assertArrayEquals(new byte[]{2}, Files.readAllBytes(new File(context.getFilesDir(), "images/b.png").toPath()));
        // The map of version 5 is expected too, so a run also brings the map up to date.
        assertArrayEquals(new byte[]{3}, Files.readAllBytes(new File(context.getFilesDir(), "map/5/map.json").toPath()));
        // GOUpdateManager writes the timestamp plain, so contains() on the raw file sees its key.
        assertTrue(preferences().contains(GOUpdateManager.LAST_UPDATE_KEY));

        broadcasts.clear();
        // Both versions now equal the served 5, so both tasks return 0 and only the finished
        // message is sent.
        runService();
        assertEquals(Arrays.asList("finished true"), broadcasts);
    }

    @Test
    public void missingVersionFileStopsTheRun()
    {
        // Nothing is served, so the version request gets a 404. The run is expected to stop before
        // any message, even the finished one.
        runService();

        assertTrue(broadcasts.isEmpty());
        assertTrue(preferences().contains(GOUpdateManager.LAST_UPDATE_ERROR_KEY));
        assertFalse(preferences().contains(GOUpdateManager.LAST_UPDATE_KEY));
        assertEquals(3, GOUpdateService.getCurrentDatabaseVersion(context));
        assertEquals(3, GOUpdateService.getCurrentImagesVersion(context));
    }

    @Test
    public void failedUnpackKeepsItsVersionAndTheRunGoesOn() throws IOException
    {
        serve("latest/version", "5".getBytes(StandardCharsets.UTF_8));
        // A zip without a schedule database makes the schedule install fail, while the images
        // still update.
        serve("latest/schedule.zip", zip("readme.txt", new byte[]{0}));
        serve("latest/data-v5.zip", zip("b.png", new byte[]{2}));

        runService();

        assertEquals(Arrays.asList("type " + GOAbstractUpdaterTask.OTA_TYPE_IMAGES, "finished true"), broadcasts);
        assertEquals(3, GOUpdateService.getCurrentDatabaseVersion(context));
        assertEquals(5, GOUpdateService.getCurrentImagesVersion(context));

        serve("latest/version", "6".getBytes(StandardCharsets.UTF_8));
        // The version 6 images zip holds an entry that climbs out of files/images. unzip must
        // reject it so that images stay at 5. The schedule zip still fails too.
        serve("latest/data-v6.zip", zip("../escaped.png", new byte[]{1}));
        runService();

        assertEquals(5, GOUpdateService.getCurrentImagesVersion(context));
        assertFalse(new File(context.getFilesDir(), "escaped.png").exists());
    }

    private void runService()
    {
        // handleIntent() runs the service's work on this thread. Idling the main looper then
        // delivers the local broadcasts queued in the meantime, which the asserts read.
        Robolectric.buildIntentService(GOUpdateService.class, new Intent(context, GOUpdateService.class))
                .create().handleIntent();
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences preferences()
    {
        // Read raw, so that keys written by GOUpdateManager can be checked directly.
        return context.getSharedPreferences("goevent", Context.MODE_PRIVATE);
    }

    private void serve(String path, byte[] content) throws IOException
    {
        // Files sit under the event's folder so that they match the path part of the app's URLs.
        File file = new File(serverFolder.getRoot(), "popmontreal/2019/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    /**
     * A zip of the given entry names, each followed by its content.
     */
    private static byte[] zip(Object... entries) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes))
        {
            // Entries come in name and content pairs; for example, zip("b.png", bytes) makes one
            // entry. An odd count throws.
            for (int i = 0; i < entries.length; i += 2)
            {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                out.write((byte[]) entries[i + 1]);
            }
        }
        return bytes.toByteArray();
    }
}
