/*
 * Keeps process-wide state in static fields that activities and adapters read and write to hand
 * data between screens, such as the selected design, loaded lists, saved image paths and screen
 * size. It also has URL encoding helpers. Values last only as long as the process and start empty,
 * null or zero.
 */
package com.valrero.mehndidesign.util;

import android.os.Environment;

import com.valrero.mehndidesign.model.AppInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class AppState {

    /**
     * Computed once when the class loads, from the external storage root plus a MehndiDesign
     * folder.
     */
    public static final String appFolderPath =  Environment.getExternalStorageDirectory().getPath() + File.separator + "MehndiDesign";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.valrero.mehndidesign";
    public static String listKey = "data";

    public static AppInfo selectedDesign = null;
    public static AppInfo currentDesign = null;
    public static ArrayList homeCategories = new ArrayList();
    public static ArrayList categoryImages = new ArrayList();
    public static ArrayList<JSONObject> downloadedImages = new ArrayList<>();
    public static ArrayList<String> savedImagePaths = new ArrayList<>();
    public static ArrayList favoriteImages = new ArrayList();
    public static ArrayList moreApps = new ArrayList();
    /**
     * The page WebViewActivity shows; a single space until an image's page is chosen.
     */
    public static String hostPageUrl =" " ;
    /**
     * Screen size in pixels; it stays 0 until some screen sets it, and SaveImagesAdapter divides
     * screenHeight by 4 for its row height.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static int actionBarHeight = 24;
    public static int selectedPosition = 0;
    public static int currentIndex = 0;
    public static JSONObject selectedCategory;

    /**
     * UTF-8 form encoding: spaces become + and reserved characters become %XX, e.g. a:b becomes
     * a%3Ab; FavoriteDatabase stores JSON in this form.
     */
    public static String encodeUrl(String url) throws UnsupportedEncodingException {
        return URLEncoder.encode(url,"UTF-8");
    }
    /**
     * Reverses encodeUrl; a malformed % sequence makes URLDecoder throw IllegalArgumentException.
     */
    public static String decodeUrl(String url) throws UnsupportedEncodingException {
        return URLDecoder.decode(url,"UTF-8");
    }

}
