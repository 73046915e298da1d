/*
 * Takes a pasted link from the text field, reduces it to a numeric recording id, builds a
 * recording URL from it, asks for a file name in a dialog, then downloads that URL into the public
 * Downloads folder behind a progress dialog. The steps share state through fields. The audio
 * button sets ext, startF sets audiourl, and the dialog's Download button sets audiotitle.
 * DownloadFileFromURL reads all three when it runs, so they must be set before execute is called.
 * onCreate also sets up the ad SDK and requests permissions before inflating the layout, and the
 * options menu opens the downloads list screen.
 */
package com.welrelor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrelor.downloads.Mymp3downloads;
import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Screen for turning a pasted recording link into a download and saving it under a user-chosen
 * name in the Downloads folder.
 */
public class MainActivity extends Activity {
    public static final String TAG = "ListMusicActivity";
    EditText inputSearch;
    private ProgressDialog pd;
    private ProgressDialog progressBar;
    /**
     * File extension appended to the saved name; the audio button sets it to ".mp3" before startF,
     * and doInBackground reads it when building the target path.
     */
    private String ext;
    Button audioButton,videoButton;
    /**
     * Built by startF from the extracted id; read by both the dialog's Download button and
     * onclick.
     */
    String audiourl;
    /**
     * Name typed in the dialog; it becomes the file name (plus ext) and appears in the progress
     * dialog's message.
     */
    String audiotitle;
    private String recordingId;
    private static final String FILE_PROVIDER_AUTHORITY = "com.welrelor.fileprovider";

    private ImageView imgFreeApp = null;
    private TextView txtFreeApp = null;
    private static final int ACTIVITY_REQUEST_CODE_PICK_VIDEO = 239;


    /**
     * Returns true here, so onCreate always requests permissions; a subclass can override it to
     * skip the request.
     */
    protected boolean shouldAskPermissions() {
        return true;
    }

    /**
     * Requests every listed permission in one batch under request code 200. The request is
     * asynchronous: onCreate carries on while the system prompts, and this class does not read the
     * outcome.
     */
    protected void askPermissions() {
        String[] permissions = {
                "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.WRITE_INTERNAL_STORAGE",  "android.permission.READ_PHONE_STATE","android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE"
        };
        int requestCode = 200;
        requestPermissions(permissions, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //startapp
        StartAppSDK.setUserConsent(this,"pas",System.currentTimeMillis(),true);
        // The ad SDK is configured around its init call: consent is recorded and the splash ad is
        // switched off before init, and after it automatic interstitials are spaced at least 60
        // seconds apart.
        StartAppAd.disableSplash();
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setSecondsBetweenAds(60));

        if (shouldAskPermissions()) {
            askPermissions();
        }

        // Toggles the soft keyboard with an implicit show request so the link can be pasted
        // straight away.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_main);

        inputSearch = findViewById(R.id.search_et);
        audioButton = findViewById(R.id.audio);
        // Only the audio button gets a listener; it fixes the extension before startF runs the
        // rest of the flow.
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ext=".mp3";
                startF();

            }
        });

    }

    /**
     * Checks for a connected network, validates the field, derives the id and URL, then shows a
     * name dialog whose Download button starts DownloadFileFromURL; failures before the dialog are
     * shown with setError on the field.
     */
    public void startF(){
        ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo nf = cn.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        if (nf != null && nf.isConnected()) {


            Log.v("EditText", inputSearch.getText().toString());

            // Empty text only sets an error on the field; no URL is built and no dialog is shown.
            if (TextUtils.isEmpty(inputSearch.getText().toString())) {
                inputSearch.setError("Search can not be empty.");

            } else {

                recordingId = inputSearch.getText().toString();
                // Keeps the second-to-last '&' segment (the whole text when there is no such
                // segment) and drops all non-digits, e.g. "a=1&id=12345&lang=en" gives "12345".
                String[] parts = recordingId.split("&");
                if (parts.length >= 2) recordingId = parts[parts.length-2];
                recordingId=recordingId.replaceAll("\\D+","");

                // The extracted digits become one path segment of the recording URL; the system
                // property recordings.url can point its base at another host.
                audiourl = System.getProperty("recordings.url", "https://static.smpopular.com/production/uploading/recordings/")+recordingId+ "/master.mp4";
                //url tiltle asking
                final EditText editText = new EditText(MainActivity.this);
                // The name field is created in code rather than from a layout, so its colors are
                // set from color resources here.
                editText.setTextColor(getResources().getColor(R.color.list_row_hover_end_color));
                editText.setBackgroundColor(getResources().getColor(R.color.genre));
                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth).create();
                dialog.setTitle(Html.fromHtml("<font color='#FFFFF'>Starmaker Song Downloader</font>"));
                dialog.setMessage(Html.fromHtml("<font color='#FFFFF'>Enter Song Name : </font>"));
                dialog.setView(editText);

                // The name is read only when Download is pressed. An empty name shows a toast, and
                // the dialog still closes, as AlertDialog buttons dismiss it by default, so the
                // user must tap the audio button again.
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        audiotitle = editText.getText().toString();

                        if (audiotitle.isEmpty()) {
                            Toast.makeText(MainActivity.this, "Please enter audio name..", Toast.LENGTH_LONG).show();

                        } else {
                            // A new task is created on each press because an AsyncTask instance
                            // can be executed only once.
                            new DownloadFileFromURL().execute(audiourl);
                        }

                    }
                });
                // The empty listener still closes the dialog through the default button dismissal,
                // leaving every field as startF set it.
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();

            }
        } else {
            inputSearch.setError("You don't have internet connection.");
        }

    }
    //Menu//////////////
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }


    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    // Handle action bar item clicks here. The action bar will
    // automatically handle clicks on the Home/Up button, so long
    // as you specify a parent activity in AndroidManifest.xml.
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the downloads item is handled here; it opens Mymp3downloads, and the call still
        // falls through to super afterwards.
        if (item.getItemId()== R.id.downloads){
            Intent intent = new Intent(MainActivity.this, Mymp3downloads.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a download of the current audiourl with whatever audiotitle and ext hold, bypassing
     * the network check and the name dialog.
     */
    public void onclick() {
        new DownloadFileFromURL().execute(audiourl);
    }

    @Override
    public void onBackPressed() {
        // Lets the ad SDK handle the back press before the default handling finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();

    }

    /**
     * Params are URLs (only the first is used), progress is a percent sent as a string, and the
     * result is null on success, else the error.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(MainActivity.this, "Download Start..", Toast.LENGTH_LONG).show();

            // Runs on the UI thread before doInBackground. The horizontal bar is scaled from 0 to
            // 100, so the percentages from onProgressUpdate map onto it directly.
            progressBar = new ProgressDialog(MainActivity.this, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
            progressBar.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            // Back presses and outside taps cannot close the dialog, so its Cancel button is the
            // only way to stop the download from it.
            progressBar.setCancelable(false);
            progressBar.setTitle("Please wait...");
            progressBar.setMessage("Downloading... " + audiotitle);
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setProgress(0);
            progressBar.setMax(100);
            progressBar.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancel(true) interrupts the worker, whose copy loop stops at the next chunk; a
                    // cancelled AsyncTask skips onPostExecute, so no completion toast appears.
                    cancel(true);
                    dialog.dismiss();
                }
            });
            progressBar.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {


            int count;
            InputStream input = null;
            OutputStream output = null;
            // The path uses audiotitle and ext as they are when the worker starts; for example,
            // the title "song" with ".mp3" gives Downloads/song.mp3.
            String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + audiotitle + ext;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The first connection is used only to read the content length, which is -1 when
                // the server sends none; the bytes are read through a second connection opened by
                // url.openStream.
                int lengthOfFile = connection.getContentLength();
                Log.i(TAG, "Hello Alex My URL is: " + url);
                Log.i(TAG, "Hello Alex My URL is final: " + audiotitle);



                input = new BufferedInputStream(url.openStream(), 8192);
                // With no options, Files.newOutputStream creates the file or truncates an existing
                // file of the same name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    output = Files.newOutputStream(Paths.get(file));
                Log.i(TAG, "audiofilename: " + file);

                byte[] data = new byte[1024];
                long total = 0;
                while (!isCancelled() && (count = input.read(data)) != -1) {
                    total += count;
                    Log.i(TAG, "Hello Alex Total: "+total);
                    // The percentage is computed in long arithmetic before the int cast. For
                    // example, 524288 bytes of a 2097152-byte file gives 52428800 / 2097152 = 25.
                    // It is sent as a string because the task's progress type is String.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                // The streams are closed here and again in finally; under the Closeable contract,
                // closing an already closed stream has no effect.
                output.flush();
                output.close();

                input.close();
            } catch (Exception e) {
                // Any exception ends the copy here and drops the partial file; onPostExecute
                // still runs afterwards, dismisses the dialog and reports the failure.
                Log.e("Error: ", e.getMessage());
                if (output != null) new File(file).delete();
                return e.toString();
            } finally {
                try {
                    if (input != null) input.close();
                    if (output != null) output.close();
                } catch (IOException e) {
                    Log.e("Error: ", e.getMessage());
                }
            }

            // Null tells onPostExecute the copy succeeded.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // Runs on the UI thread and parses the percent string passed to publishProgress.
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String error) {
            // Runs on the UI thread only for a run that was not cancelled. The toast depends on
            // whether doInBackground returned null.
            progressBar.dismiss();

            Toast.makeText(MainActivity.this, error == null ? "Download Comleted" : "Download Failed", Toast.LENGTH_LONG).show();
        }

    }

}
