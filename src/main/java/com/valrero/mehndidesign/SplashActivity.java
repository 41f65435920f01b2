/*
 * Shows the splash layout, logs an uppercase MD5 hex of the device's ANDROID_ID, and starts
 * SplashDbTask. startDelayedNavigation posts a SplashCheckRunnable to run after one second.
 * openHome starts HomeActivity, finishes the splash and applies a fade transition. The
 * FavoriteDatabase field is created together with the activity instance, before onCreate runs.
 */
package com.valrero.mehndidesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.valrero.mehndidesign.database.FavoriteDatabase;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * It splash screen of app
 */
public class SplashActivity extends AppCompatActivity {

    static final String logTag = SplashActivity.class.getSimpleName();
    public static InputStream databaseStream;
    private Handler handler;
    private Runnable navigateRunnable;
    final FavoriteDatabase favoriteDb = new FavoriteDatabase(SplashActivity.this);

    /**
     * Hashes the string's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits, giving 32 characters. If MD5 is unavailable, it returns
     * an empty string. Only NoSuchAlgorithmException is caught, so a null argument throws from
     * getBytes.
     */
    public static final String md5(final String s) {
        String digest = "";
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(s.getBytes());
            byte[] hash = digester.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                // gives ff instead of ffffffff. The loop below pads a one-digit result such as a
                // to 0a.
                String hex = Integer.toHexString(0xff & hash[i]);
                while (hex.length() < 2)
                    hex = "0" + hex;
                hexString.append(hex);
            }
            digest = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * Finds overridePendingTransition by reflection and calls it with the two animation ids. Any
     * failure is ignored without logging.
     */
    public static void overrideTransition(Activity activity, int anim_in, int anim_out){
        try {
            Method method = Activity.class.getMethod("overridePendingTransition", new Class[]{Integer.TYPE, Integer.TYPE});
            method.invoke(activity, new Object[]{Integer.valueOf(anim_in), Integer.valueOf(anim_out)});
        }catch (Exception e){}
    }

    private void initHandler(){
        handler = new Handler();
        navigateRunnable = new SplashCheckRunnable(SplashActivity.this);
    }

    /**
     * The transition is applied after finish() and outside the try, so it runs even if starting
     * HomeActivity failed.
     */
    final void openHome(){
        try {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }

        overrideTransition(SplashActivity.this, R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Each call makes a new Handler and runnable, then posts the runnable with a 1000 ms delay.
     * The Handler is bound to the calling thread's looper, so the caller must be on a thread that
     * has one.
     */
    public void startDelayedNavigation(){
        initHandler();
        handler.postDelayed(navigateRunnable, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The uppercased hash is only logged; nothing else here uses it.
        String androidId = md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
        Log.e(logTag, "is Admob Test Device ID " + androidId);

        new SplashDbTask(SplashActivity.this).execute();
    }
}
