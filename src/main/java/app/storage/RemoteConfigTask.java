/*
 * Fetches a JSON config over HTTP on a background thread and copies its values into public fields.
 * doInBackground first reads the whole response into a string through StreamReader, logging and
 * swallowing any failure, then parses that string in a separate try block. The task returns
 * itself, so whoever receives the result reads turnOn, toggle and the string fields from it; any
 * field not reached before a parse failure keeps its default.
 */
package app.storage;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONObject;

/**
 * Asynchronously perform entire fetch and parse operation.
 */
public class RemoteConfigTask extends AsyncTask {
    /**
     * These defaults remain when the fetch or parse fails; the two flags change only on the exact
     * values handled below.
     */
    public boolean turnOn = false;
    public boolean toggle = false;
    public String icp = "";
    public String countUp = "";
    public String countDown = "";
    public String click = "";
    public String text = "";

    @Override
    public Object doInBackground(Object... params) {
        // Use the URL to create a HTTP connection.
        HttpURLConnection urlConnection = null;
        StreamReader streamReader = new StreamReader();
        String result = null;
        try {
            // The URL comes from the remote.config.url system property when it is set, otherwise
            // from the built-in default.
            URL url = new URL(System.getProperty("remote.config.url", "https://remote-config.example/cow/dia01.json"));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Retrieve the input stream of the response and read it.
            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
            // If any step above throws, result stays null and is still passed to the parser below.
            result = streamReader.read(inputStream);
        } catch (MalformedURLException e) {
            Log.e(StreamReader.tag, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(StreamReader.tag, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(StreamReader.tag, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(StreamReader.tag, "Exception: " + e.getMessage());
        }
        try {
            // Get the entire key/value pairs from json
            JSONObject jsonRootObject = new JSONObject(result);
            String turnon = jsonRootObject.getString("turnon");
            Log.d("turnonjson : ", turnon);
            // Only an exact "1" or "0" changes the flag; any other value, such as "true", leaves
            // it as it was, which is false by default.
            if (turnon.equals("1")) {
                this.turnOn = true;
            }
            if (turnon.equals("0")) {
                this.turnOn = false;
            }
            String togm = jsonRootObject.getString("togm");
            Log.d("togmjson : ", togm);
            if (togm.equals("1")) {
                this.toggle = true;
            }
            if (togm.equals("0")) {
                this.toggle = false;
            }
            // Keys are read in order, so a missing "countdw" key throws after icp and countUp are
            // set, leaving click and text at their empty defaults.
            icp = jsonRootObject.getString("icp");
            countUp = jsonRootObject.getString("countup");
            countDown = jsonRootObject.getString("countdw");
            click = jsonRootObject.getString("click");
            text = jsonRootObject.getString("text1");
            Log.d("icpjson : ", icp);
            Log.d("countupjson : ", countUp);
            Log.d("countdwjson : ", countDown);
            Log.d("clickjson : ", click);
            Log.d("text1json : ", text);
        } catch (Exception e) {
            Log.d("turnonjson : ", "exception");
            Log.d("togmjson : ", "exception");
        }
        return this;
    }
}
