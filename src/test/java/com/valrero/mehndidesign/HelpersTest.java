/*
 * Calls the static helpers directly, without launching any activity. DeviceInfo reads the account
 * list, build fields, SDK level and locale, while SplashActivity.md5 and AppState's URL coding
 * transform strings.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;

import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.util.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The public helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void deviceInfoDescribesAccountDeviceAndLocale() {
        Context app = RuntimeEnvironment.getApplication();
        // With no account registered the name is null; once an account of the com.google type is
        // added, its name is returned.
        assertNull(DeviceInfo.getGoogleAccountName(app));
        shadowOf(AccountManager.get(app)).addAccount(new Account("user@example.com", "com.google"));
        assertEquals("user@example.com", DeviceInfo.getGoogleAccountName(app));
        assertEquals("", DeviceInfo.getProfileName(app));

        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("samsung SM-G960F");
        ShadowBuild.setProduct("starltexx");
        // The model already starts with the manufacturer, so it is not repeated and only its first
        // letter is capitalised; the product, which lacks it, gets the capitalised manufacturer
        // prefixed.
        assertEquals("Samsung SM-G960F", DeviceInfo.getDeviceName());
        assertEquals("Samsung starltexx", DeviceInfo.getProductName());
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Google Pixel 8");
        // A model that starts with an already capitalised manufacturer comes back unchanged.
        assertEquals("Google Pixel 8", DeviceInfo.getDeviceName());

        assertEquals(35, DeviceInfo.getSdkVersion());
        assertEquals(Build.VERSION.RELEASE, DeviceInfo.getOsVersion());
        assertEquals("English", DeviceInfo.getLanguage());
    }

    @Test
    public void md5AndUrlCoding() throws Exception {
        // Digests come back as 32 lowercase hex characters, the standard MD5 values for these
        // inputs.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SplashActivity.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SplashActivity.md5(""));
        String json = "{\"name\":\"Bridal Mehndi 1\",\"id\":\"13\"}";
        // Encoding is form encoding: spaces become + and braces, quotes, colons and commas are
        // percent-escaped, and decoding restores the original exactly.
        assertEquals("%7B%22name%22%3A%22Bridal+Mehndi+1%22%2C%22id%22%3A%2213%22%7D", AppState.encodeUrl(json));
        assertEquals(json, AppState.decodeUrl(AppState.encodeUrl(json)));
    }
}
