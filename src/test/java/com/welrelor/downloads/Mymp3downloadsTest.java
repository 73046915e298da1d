package com.welrelor.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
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
        new File(downloads, "song.mp3").createNewFile();
        new File(downloads, "notes.txt").createNewFile();

        MainActivity main = MainActivityTest.launch();
        shadowOf(main).clickMenuItem(R.id.downloads);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Mymp3downloads.class.getName(), intent.getComponent().getClassName());

        Mymp3downloads activity = Robolectric.buildActivity(Mymp3downloads.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list1);
        ListAdapter adapter = list.getAdapter();
        Map<String, ImageView> rows = new HashMap<>();
        Map<String, Integer> positions = new HashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.text1)).getText().toString();
            rows.put(name, row.findViewById(R.id.list_image));
            positions.put(name, i);
        }
        assertEquals(2, rows.size());
        assertEquals(R.drawable.audio, shadowOf(rows.get("song.mp3").getDrawable()).getCreatedFromResId());
        assertNull(rows.get("notes.txt").getDrawable());

        // A scrolled-off .mp3 row handed back for another file shows no icon.
        View mp3Row = (View) rows.get("song.mp3").getParent();
        View reused = adapter.getView(positions.get("notes.txt"), mp3Row, list);
        assertNull(((ImageView) reused.findViewById(R.id.list_image)).getDrawable());
    }
}
