package com.welrelor.downloads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import com.welrelor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files of the Downloads folder, where MainActivity saves each download.
 */
public class Mymp3downloads extends Activity {
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        list = findViewById(R.id.list1);

        List<String> item = new ArrayList<String>();
        List<String> path = new ArrayList<String>();
        // listFiles returns null when the folder is missing or can't be read.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            for (File file : files) {
                item.add(file.getName());
                path.add(file.getPath());
            }
        }
        list.setAdapter(new Rowadapter(this, item, path));
    }
}
