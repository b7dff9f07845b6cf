/*
 * Startup screen that fetches a remote JSON configuration and decides from it whether to open the
 * main SoundCloud screen or offer an update. onCreate starts a background POST and, on API 23 and
 * up, may ask for storage permissions. The AsyncTask shows a progress dialog, reads the response
 * body off the UI thread, then parses it on the UI thread. The first entry of the "sfn" array
 * supplies a store package id for the update button, a status flag, and two values passed on as
 * extras. Any network or parse failure is logged and leaves the screen as it is.
 */
package com.zendenix.tubymp3.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.zendenix.tubymp3.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {
    String api_key;
    private ProgressDialog pDialog;
    /**
     * Parsed response, kept here after onPostExecute succeeds.
     */
    JSONObject config;
    ImageView imgSplash;
    private InterstitialAd mInterstitialAd;
    private Button ButNx;
    private Button ButNew;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscrenn);
        // The task is started before ButNew is looked up. This works because onPostExecute is
        // delivered on the UI thread after onCreate returns, and by then ButNew is assigned.
        new LoadProfile().execute();

        ButNew = findViewById(R.id.button3);
        // Runtime permission requests exist only from API 23 (M) on. 2909 is the request code handed
        // back with the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                String[] PERMISSIONS = {
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                };

                requestPermissions(PERMISSIONS, 2909);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog goes with this screen, so an answer that comes later has none left
        // to dismiss.
        if (pDialog != null)
            pDialog.dismiss();
        super.onDestroy();
    }

    class LoadProfile extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Splash.this);
            pDialog.setMessage("Loading Data ...");
            pDialog.setIndeterminate(false);
            // Back dismisses the dialog but does not cancel the request, so the result is still
            // handled when it arrives.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            // Stays null if anything in the request throws; onPostExecute then fails to parse it
            // and falls into its catch.
            String result = null;

            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // The request body is the single URL-encoded form field username=admin; the target
                // URL comes from a string resource.
                nameValuePairs.add(new BasicNameValuePair("username", "admin"));

                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(Splash.this.getString(R.string.json));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                // Reads the whole response body into one string.
                result = EntityUtils.toString(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
            }
        @Override
        protected void onPostExecute(final String result) {

            super.onPostExecute(result);

            // The dialog is dismissed before parsing, so it closes whether or not parsing
            // succeeds. Once onDestroy has dismissed it, this does nothing.
            pDialog.dismiss();
            try {
                config = new JSONObject(result);
                JSONArray dataArry = config.getJSONArray("sfn");
                // Only the first element of "sfn" is read; an empty array throws, and nothing
                // below runs.
                JSONObject jsonObjectData = dataArry.getJSONObject(0);
                final String new_apk = jsonObjectData.getString("new_apk");
                final String status = jsonObjectData.getString("status");
                final String statusdl = jsonObjectData.getString("statusdl");
                final String banner = jsonObjectData.getString("banner");
                final String inter = jsonObjectData.getString("inter");
                // The click opens the store listing for the package id in new_apk. It is attached
                // on every successful parse, whichever branch follows.
                ButNew.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id="+new_apk));
                        startActivity(intent);
                    }
                });


                // Only an exact, case-sensitive match of "ada" opens SoundCloudActivity, carrying
                // banner and inter as extras; any other status turns ButNew into an update prompt.
                if (status.equals("ada")) {
                    Intent intent = new Intent(Splash.this, SoundCloudActivity.class);
                    intent.putExtra("banner",banner);
                    intent.putExtra("inter",inter);
                    startActivity(intent);
                } else {
                    ButNew.setText("Update App");
                    ButNew.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
