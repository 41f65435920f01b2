package com.valrero.mehndidesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.valrero.mehndidesign.database.DatabaseHelper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the splash copies the database and opens home, whose grid shows the categories. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppDriver {

    @Test
    public void splashCopiesDatabaseAndHomeShowsServedCategories() throws Exception {
        HomeActivity home = AppDriver.launch();

        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/mehndidesign.sql")),
                Files.readAllBytes(Paths.get(DatabaseHelper.DATABASE_PATH)));
        assertEquals("Home", ((TextView) home.findViewById(R.id.tv_menu_title)).getText().toString());
        assertEquals(3, AppDriver.gridCount(home));
        assertEquals("Arabic Mehndi", ((TextView) AppDriver.inRow(home, 0, R.id.tv_name)).getText().toString());
        assertEquals("Simple Mehndi", ((TextView) AppDriver.inRow(home, 2, R.id.tv_name)).getText().toString());
        assertTrue(home.getSupportActionBar() != null);
    }
}
