/*
 * Puts an .mp3 file and a .txt file in the public Downloads folder, opens the list screen through
 * MainActivity's downloads menu item, and renders every row of its adapter. Rows are checked by
 * their shown name: only the .mp3 row gets the audio icon, and reusing that row for the text file
 * clears the icon.
 */
package com.welrelor.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrelor.MainActivity;
import com.welrelor.MainActivityTest;
import com.welrelor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Mymp3downloadsTest {
    @Test
    public void menuListsTheDownloadsWithTheAudioIconOnMp3s() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Empty files suffice, since a row depends only on the file's name.
        new File(downloads, "song.mp3").createNewFile();
        new File(downloads, "notes.txt").createNewFile();

        MainActivity main = MainActivityTest.launch();
        shadowOf(main).clickMenuItem(R.id.downloads);
        // The menu click only records the started intent; the list screen is then built from that
        // intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Mymp3downloads.class.getName(), intent.getComponent().getClassName());

        Mymp3downloads activity = Robolectric.buildActivity(Mymp3downloads.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list1);
        Rowadapter adapter = (Rowadapter) list.getAdapter();
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes each row freshly built; rows are keyed by name because the
            // order listFiles returns is not fixed.
            View row = adapter.getView(i, null, list);
            rows.put(((TextView) row.findViewById(R.id.text1)).getText().toString(), row);
        }
        // Exactly the two files made here, so the folder held nothing else.
        assertEquals(2, rows.size());
        // getCreatedFromResId gives the resource a drawable was loaded from, so this checks that
        // the icon is the audio one.
        assertEquals(R.drawable.audio, shadowOf(image(rows.get("song.mp3")).getDrawable()).getCreatedFromResId());
        assertNull(image(rows.get("notes.txt")).getDrawable());

        // A scrolled-off .mp3 row handed back for another file shows no icon.
        assertNull(image(adapter.getView(adapter.getPosition("notes.txt"), rows.get("song.mp3"), list)).getDrawable());
    }

    private static ImageView image(View row) {
        return row.findViewById(R.id.list_image);
    }
}
