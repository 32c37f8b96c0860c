package com.evbeno.pagem.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.evbeno.pagem.BuildConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class Utils {

    /**
     * This method runs the command <code>logcat -t 5000</code> to retrieve log info.
     *
     * @return a string containing the result, or an error message if it fails
     */
    public static String getSystemLog() {
        int lineCount = 5000;
        // -t 5000 limits the output to the most recent 5000 log lines.
        final String command = "logcat -t " + lineCount;
        try {
            Process process = Runtime.getRuntime().exec(command);
            try (BufferedReader bufferedReader = new BufferedReader(new
                    InputStreamReader(process.getInputStream()))) {
                StringBuilder log = new StringBuilder();
                String line;
                // Reads until the process closes its output. Each line is rejoined with a newline.
                while ((line = bufferedReader.readLine()) != null) {
                    log.append(line).append("\n");
                }
                return log.toString();
            } finally {
                process.destroy();
            }
        } catch (IOException ex) {
            Timber.e(ex, "Error retrieving system logs");
            // Callers get readable text instead of an exception.
            return "Error retrieving system logs.";
        }
    }

    public static int generateRandomIntFromDate() {
        // Produces a value from 0 up to Integer.MAX_VALUE - 1.
        int randomVal = (int) (Math.random() * Integer.MAX_VALUE);
        long millis = System.currentTimeMillis();
        // The cast keeps only the low 32 bits of the millis. The sum can wrap and become negative.
        return (int) millis + randomVal;
    }

    public static boolean isReleaseBuild() {
        return BuildConfig.BUILD_TYPE.equalsIgnoreCase("release");
    }

    public static String getOsVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getVersionString() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getVersionStringWithBuildType() {
        if (isReleaseBuild()) {
            // don't display build type if release
            return getVersionString();
        } else {
            return getVersionString() + " (" + BuildConfig.BUILD_TYPE + ")";
        }
    }

    /**
     * This is a helper method for creating API connection wrappers with OkHttp defaults
     *
     * @return the default OkHttpClient
     */
    public static OkHttpClient createDefaultOkHttpClient() {
        // The connect, write and read timeouts are each 10 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).build();
    }

    /**
     * This registerReceiver function handles the newer requirement for receivers to indicate they
     * accept or reject external broadcasts using the RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED
     * flags.
     * @param receiver The receiver to be registered
     * @param filter The filter for this receiver
     * @param exported Whether or not the receiver accepts externally broadcast intents
     * @param context A context for the local application
     */
    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter, boolean exported, Context context) {
        // NOTE: The RECEIVER_EXPORTED flag isn't available until API 33, but we have to use it
        // if it's available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above, one of these flags must be passed explicitly.
            context.registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Older APIs have no export flag, so the exported argument is ignored there.
            context.registerReceiver(receiver, filter);
        }
    }

    public static long convertHoursToMilliseconds(int hours) {
        // The 60L makes the arithmetic long and avoids int overflow. For example, 24 hours gives
        // 86,400,000 ms.
        return hours * 60L * 60 * 1000;
    }
}
