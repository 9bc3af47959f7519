/*
 * Reads a text file from the app's assets through the Activity's AssetManager and returns its
 * lines joined with no separator, so "a\nb" comes back as "ab". Any failure to open or read prints
 * the stack trace and returns an empty string.
 */
package app.model;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetReader {
    public static String readAssetFile(Activity activity, String fileName) {
        StringBuilder content = new StringBuilder();
        AssetManager assetManager = activity.getAssets();
        // The reader, and with it the asset stream, is closed however the read ends.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return content.toString();
    }
}
