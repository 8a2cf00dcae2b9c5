/*
 * Tests the singleton language table. setLanguageDate stores a table in preferences under its code
 * and makes it the one lookups use, so the last table set answers. getStringValue looks a key up
 * and turns the two-character \n sequence into a newline. A missing key falls back first to the
 * stored table of the saved current language, then to the key itself.
 */
package com.dalritro.blap.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalritro.blap.app.YouRenPreferences;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageParserToolTest {
    private final LanguageParserTool tool = LanguageParserTool.getInstance();

    @Before
    public void setUp() {
        // languageMap is static on the singleton, so it is replaced before each test to drop
        // tables loaded by earlier tests.
        LanguageParserTool.languageMap = new HashMap<>();
    }

    private static Map<String, String> table(String ver, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("languageVer", ver);
        map.put("home_title", title);
        // A literal backslash followed by n, which getStringValue must turn into a real line
        // break.
        map.put("two_lines", title + "\\n" + ver);
        return map;
    }

    @Test
    public void tablesAreStoredPerCodeAndLookedUp() {
        tool.setLanguageDate("en", table("3", "My robots"));
        tool.setLanguageDate("de", table("2", "Meine Roboter"));
        assertEquals("Meine Roboter", tool.getStringValue("home_title"));
        assertEquals("Meine Roboter\n2", tool.getStringValue("two_lines"));
        assertEquals(table("3", "My robots"), YouRenPreferences.getLanguageData("en"));
        assertEquals("3", tool.getLanguageVer("en"));
        assertEquals("2", tool.getLanguageVer("de"));
        assertEquals("", tool.getLanguageVer("fr"));
    }

    @Test
    public void missingValueReloadsCurrentLanguageThenFallsBackToKey() {
        Map<String, String> shown = new HashMap<>();
        tool.setLanguageDate("zh-CN", table("1", "我的机器人"));
        tool.setLanguageDate("shown", shown);
        YouRenPreferences.saveCurrentLanguage("zh-CN");
        assertEquals("我的机器人", tool.getStringValue("home_title"));
        // The fallback loads the current language's table without writing into the empty map that
        // was active.
        assertTrue(shown.isEmpty());
        assertEquals("no_such\nkey", tool.getStringValue("no_such\\nkey"));

        YouRenPreferences.saveCurrentLanguage("ja");
        // The current language now has no stored table, yet the table loaded earlier still
        // answers.
        assertEquals("1", tool.getStringValue("languageVer"));
        tool.cleanLanguage();
        // After cleanLanguage, a key the table did hold gives null, while a key not found falls
        // back to the key text itself.
        assertNull(tool.getStringValue("languageVer"));
        assertEquals("home_title", tool.getStringValue("home_title"));
    }
}
