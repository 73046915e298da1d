/*
 * Drives the launcher activity under Robolectric the way a user would: paste a link into the
 * search field, press the audio button, then name the song in the dialog that follows. Each test
 * reads its result from the latest toast, the field's error, the file saved in the public
 * Downloads folder, or the activity's audiourl field. The download test takes its base address
 * from the recordings.url system property and points it at a local HTTP server when none is given;
 * stopServer undoes that after each test.
 */
package com.welrelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set only when the download test starts its own server; it stays null when recordings.url
     * came from outside, so stopServer then leaves that property alone.
     */
    private HttpServer server;

    /** Starts the activity that the manifest names as launcher, as the app's start does. */
    public static MainActivity launch() {
        // Resolving the launch intent through the package manager also checks the manifest: the
        // assertion fails if another activity is the launcher. setup() then brings the activity to
        // a resumed, visible state, so its views and menu work.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.welrelor");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static MainActivity pasteLink(String link) {
        MainActivity activity = launch();
        ((EditText) activity.findViewById(R.id.search_et)).setText(link);
        // The audio button checks the pasted link; with a usable link and a network it opens the
        // naming dialog that nameSong fills in.
        activity.findViewById(R.id.audio).performClick();
        return activity;
    }

    private static void nameSong(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the toast it shows
        // is there for the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
            // Cleared only inside this branch, so a value given on the command line survives the
            // run.
            System.clearProperty("recordings.url");
        }
    }

    @Test
    public void startsAndRefusesAnEmptyLink() {
        MainActivity activity = pasteLink("");
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.downloads));
        assertEquals("Search can not be empty.", ((EditText) activity.findViewById(R.id.search_et)).getError().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadsTheRecordingAsNamedMp3() throws Exception {
        // A run given -Drecordings.url=... downloads from that host; else from a server started here.
        if (System.getProperty("recordings.url") == null) {
            byte[] body = new byte[5000];
            // Counting bytes wrap every 256, so a truncated or shifted copy never compares equal.
            for (int i = 0; i < body.length; i++) body[i] = (byte) i;
            // Port 0 lets the system choose a free port, which is read back when the property is
            // built.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/recordings/12345/master.mp4", exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            // Recording 999 breaks off after its first 100 bytes.
            server.createContext("/recordings/999/master.mp4", exchange -> {
                // A length of 0 makes the server send chunked data with no fixed length, so the
                // throw ends the stream without its closing chunk and the client sees a broken
                // transfer rather than a short file.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(body, 0, 100);
                exchange.getResponseBody().flush();
                throw new IOException("connection lost");
            });
            server.start();
            System.setProperty("recordings.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/recordings/");
        }
        // Fetches the recording directly, so the saved file is compared with what the host really
        // serves, local or external.
        byte[] served = new URL(System.getProperty("recordings.url") + "12345/master.mp4").openStream().readAllBytes();

        pasteLink("a=1&id=12345&lang=en");
        nameSong("My Song");
        assertEquals("Download Comleted", awaitResult());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertArrayEquals(served, Files.readAllBytes(new File(downloads, "My Song.mp3").toPath()));

        // A link without '&' keeps its digits; a download that breaks off is no success and leaves no file.
        assertEquals(System.getProperty("recordings.url") + "12345/master.mp4", pasteLink("https://host/play?recordingId=12345").audiourl);
        pasteLink("a=1&id=999&lang=en");
        nameSong("Broken");
        assertEquals("Download Failed", awaitResult());
        assertFalse(new File(downloads, "Broken.mp3").exists());
    }

    private static String awaitResult() throws InterruptedException {
        // Polls up to 200 times, 50 ms apart (about 10 seconds), while the latest toast is still
        // the start message, idling the main looper each pass so the result toast can appear.
        // After the limit it returns whatever toast is latest, so a hang fails the caller's
        // assertEquals.
        for (int i = 0; i < 200 && "Download Start..".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusesAnEmptyNameAndAMissingNetwork() {
        MainActivity activity = pasteLink("a=1&id=12345&lang=en");
        nameSong("");
        assertEquals("Please enter audio name..", ShadowToast.getTextOfLatestToast());
        // Nothing was saved for the empty name; a count of zero needs the Downloads folder to
        // start empty in this test.
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list().length);

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next click stops at the connection check and shows its
        // message as the field's error.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.audio).performClick();
        assertEquals("You don't have internet connection.", ((EditText) activity.findViewById(R.id.search_et)).getError().toString());
    }
}
