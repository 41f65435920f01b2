/*
 * Reads details about the device and its owner: the first Google account name, the owner's profile
 * display name from contacts, a readable device and product name built from Build fields, and OS,
 * SDK and language strings. The account and profile lookups need the matching permissions.
 * getProfileName returns an empty string on any failure, and getGoogleAccountName returns null
 * when there is no account.
 */
package com.valrero.mehndidesign.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import java.util.Locale;

public class DeviceInfo {

    public static String getGoogleAccountName(Context context) {
        Account account = getGoogleAccount(AccountManager.get(context));
        return account == null ? null : account.name;
    }

    public static String getProfileName(Context context) {
        String profileName = "";
        try {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(ContactsContract.Profile.CONTENT_URI, null, null, null, null);
            // Only the first profile row is read; with no row the name stays empty.
            if (cursor.moveToFirst())
                profileName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return profileName;
    }

    public static Account getGoogleAccount(AccountManager manager) {
        // The first account returned is used; with none the result is null.
        Account[] accounts = manager.getAccountsByType("com.google");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids naming the maker twice, e.g. maker xy with model xy 10 gives xy 10 (already
        // lowercase here, then capitalized to Xy 10), while maker xy with model Q5 gives Xy Q5;
        // startsWith is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged; null or empty input gives
     * an empty string.
     */
    static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getProductName() {
        String manufacturer = Build.MANUFACTURER;
        String product = Build.PRODUCT;
        if (product.startsWith(manufacturer)) {
            return capitalize(product);
        } else {
            return capitalize(manufacturer) + " " + product;
        }
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        // Concatenating with an empty string turns a null into the text null instead of returning
        // null.
        return "" + Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return "" + Locale.getDefault().getDisplayLanguage();
    }
}
