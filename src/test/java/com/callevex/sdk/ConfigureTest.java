/*
 * Checks Configure and MySDK readings from the settings file: the vivo channel's 1280x720 native
 * id, true and false switches, the default "codes" string, an empty string for an absent key, and
 * 0 from getInt for a value that is not a number.
 */
package com.callevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callevex.util.PChannel;

import org.junit.Test;

public class ConfigureTest extends AdTest {

    @Test
    public void idsAndSwitchesComeFromTheSettingsFile() {
        assertEquals("your-native-1280x720-id", MySDK.getIdModel(PChannel.TAG_VIVO).getNatid_pic_1280x720());
        assertTrue(Configure.isOpen(activity, "isAdCount"));
        assertFalse(Configure.isOpen(activity, "fullclick"));
        assertEquals("1005,1013,1003", Configure.getConfigParams(activity, "codes"));
        assertEquals("", Configure.getConfigParams(activity, "absent"));
        set("sMaxLaod", "ten");
        assertEquals(0, Configure.getInt(activity, "sMaxLaod"));
    }
}
