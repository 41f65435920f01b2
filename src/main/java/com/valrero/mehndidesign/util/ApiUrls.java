package com.valrero.mehndidesign.util;

/**
 * Holds the two server endpoint addresses the app requests, as mutable static strings.
 */
public class ApiUrls {
    public static String applicationApiUrl = "http://apps.example/HomeProducts/public/api/application/15";
    public static String apiDataUrl = "http://apps.example/HomeProducts/public/api/api_data/";
}
