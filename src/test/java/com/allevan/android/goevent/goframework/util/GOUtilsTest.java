/*
 * Checks GOUtils' name and type lookups, the tutorial key, and the web service URLs.
 */
package com.allevan.android.goevent.goframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.allevan.android.goevent.goframework.manager.GOTutorialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GOUtilsTest
{
    @Test
    public void typeNamesBothWays()
    {
        assertEquals("date", GOUtils.getNameForType(GOUtils.BaseType.DATE));
        assertEquals("dates", GOUtils.getPluralNameForType(GOUtils.BaseType.DATE));
        assertEquals(GOUtils.BaseType.DATE, GOUtils.getTypeForName("date"));
        assertEquals(GOUtils.BaseType.DATE, GOUtils.getTypeForPluralName("dates"));
        // An unknown name falls back to EVENT rather than null, while an unknown type gives null
        // for its names.
        assertEquals(GOUtils.BaseType.EVENT, GOUtils.getTypeForName("unknown"));
        assertNull(GOUtils.getNameForType(5));
        assertNull(GOUtils.getPluralNameForType(GOUtils.BaseType.UNDEFINED));
    }

    @Test
    public void tutorialKey()
    {
        // The key wraps the enum constant's name in the same style as the update timestamp keys.
        assertEquals("tutorial_displayed_MAP_popmontreal-2019", GOUtils.getTutorialKey(GOTutorialManager.Type.MAP));
    }

    @Test
    public void productionWebServiceUrls()
    {
        // The test sets no goevent.preprod property, so Build reports production mode.
        assertEquals("https://files.eventapp.example/popmontreal/2019/latest/version", GOWebServiceUtils.OTA_PATH_FILE_VERSION);
        assertEquals("https://files.eventapp.example/popmontreal/2019/latest/data-v12.zip",
                String.format(GOWebServiceUtils.OTA_PATH_FILE_DATA_ZIP_FORMAT, 12));
        assertEquals("https://api1.eventapp.example/photos/popmontreal-2019/album-a/pictures/list/lang-1/x/",
                String.format(GOWebServiceUtils.PICTURE_PATH_GET_ALBUM_PICTURES, "a", 1, "x"));
    }
}
