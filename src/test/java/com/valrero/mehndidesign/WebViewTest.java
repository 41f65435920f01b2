/*
 * Opens an image's web page from category position 2 and checks three things: the page loads,
 * links stay in the same view, and back finishes the screen.
 */
package com.valrero.mehndidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web page of an image, its links kept inside, and back. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends AppDriver {

    @Test
    public void showsTheHostPageAndKeepsLinksInside() {
        SubMenuItemActivity images = openCategory(launch(), 2);
        inRow(images, 1, R.id.btn_website).performClick();
        WebViewActivity page = follow(images);
        assertEquals("http://pages.example/design/1402.html", shadowOf(page.webView).getLastLoadedUrl());

        String link = "http://pages.example/design/1401.html";
        // Returning true with the link as the last loaded URL means the client loads it in this
        // view itself.
        assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, link));
        assertEquals(link, shadowOf(page.webView).getLastLoadedUrl());

        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
