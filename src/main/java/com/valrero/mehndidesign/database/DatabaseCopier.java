/*
 * Writes the bundled database to a fixed file in the app's private databases folder by streaming
 * SplashActivity.databaseStream into it in 1 KB chunks; that stream must already be open when this
 * runs.
 */
package com.valrero.mehndidesign.database;

import android.annotation.SuppressLint;
import android.util.Log;

import com.valrero.mehndidesign.SplashActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseCopier {

    private static final String TAG = DatabaseCopier.class.getSimpleName();

    @SuppressLint("SdCardPath")
    public static void copyDatabase() {
        try {
            OutputStream myOutput = new FileOutputStream("/data/data/com.valrero.mehndidesign/databases/mehndidesign.sql");
            byte[] mBuffer = new byte[1024];
            InputStream myInput = SplashActivity.databaseStream;
            int mLength;
            // read returns -1 at end of stream, ending the loop; a last chunk shorter than 1024
            // bytes is written with its real length.
            while ((mLength = myInput.read(mBuffer)) > 0) {
                myOutput.write(mBuffer, 0, mLength);
            }
            myInput.close();
            myOutput.flush();
            myOutput.close();
            Log.e(TAG, "Copy Database");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
