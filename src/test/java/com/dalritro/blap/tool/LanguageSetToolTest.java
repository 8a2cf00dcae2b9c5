/*
 * Tests how a language choice is stored, mapped to a table code and applied to the app's locale.
 * setLanguage saves the Language, the current code and the table loaded for it, and updates the
 * resource configuration for the codes it lists. Its last argument "1" sets the user-chosen flag.
 * setInitSoftLanguage takes the startup language from the user's earlier choice, or else from the
 * device locale and saved system language, with the session default as the last resort.
 */
package com.dalritro.blap.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageSetToolTest {
    private Context app;

    @Before
    public void setUp() {
        app = DalriTroApplication.getInstance();
        // Reset the static table so lookups see only what each test loads.
        LanguageParserTool.languageMap = new HashMap<>();
    }

    private Locale locale() {
        return app.getResources().getConfiguration().locale;
    }

    @Test
    public void setLanguageStoresReloadsTableAndSetsLocale() {
        // Tables are stored under zh-CN and af, so the lookups below show that setLanguage maps zh
        // and nl to these keys.
        YouRenPreferences.putLanguageData("zh-CN", Collections.singletonMap("home_title", "我的机器人"));
        YouRenPreferences.putLanguageData("af", Collections.singletonMap("home_title", "Mijn robots"));

        LanguageSetTool.setLanguage(app, "zh", "1");
        assertEquals("zh-CN", YouRenPreferences.getLanguage(app).getLanguageCode());
        assertEquals("zh-CN", YouRenPreferences.getCurrentLanguage());
        assertEquals("我的机器人", LanguageParserTool.getInstance().getStringValue("home_title"));
        assertEquals(Locale.CHINA, locale());
        assertTrue(YouRenPreferences.getIsSetLanguage(app));

        // nl loads the table stored under af, but the locale is still plain nl.
        LanguageSetTool.setLanguage(app, "nl", "1");
        assertEquals("af", YouRenPreferences.getCurrentLanguage());
        assertEquals("Mijn robots", LanguageParserTool.getInstance().getStringValue("home_title"));
        assertEquals(new Locale("nl"), locale());
    }

    @Test
    public void languageCodesAreNormalisedAndUnlistedOnesKeepTheLocale() {
        // Each case is {input, stored code, locale language}: for example, cs and cs-CZ both
        // become cs-cz with locale cs, and nb becomes no while the locale stays nb.
        String[][] cases = {{"sv", "sv-se", "sv"}, {"cs-CZ", "cs-cz", "cs"}, {"cs", "cs-cz", "cs"},
                {"nb", "no", "nb"}, {"zh-TW", "zh-TW", "zh"}, {"es", "es", "es"}};
        for (String[] c : cases) {
            LanguageSetTool.setLanguage(app, c[0], "0");
            assertEquals(c[1], YouRenPreferences.getCurrentLanguage());
            assertEquals(c[2], locale().getLanguage());
        }
        // With "0" as the last argument, none of these calls set the user-chosen flag.
        assertFalse(YouRenPreferences.getIsSetLanguage(app));
        // pt is still saved as the Language, but it is not one of the mapped codes, so the locale
        // stays es from the last case.
        LanguageSetTool.setLanguage(app, "pt", "0");
        assertEquals("pt", YouRenPreferences.getLanguage(app).getLanguageCode());
        assertEquals("es", locale().getLanguage());
    }

    /**
     * Sets the device locale through Robolectric qualifiers and saves a system language, then runs
     * the startup pick with a session whose default is es and returns the code it stored.
     */
    private String startupPick(String deviceLocale, String systemLanguage) {
        RuntimeEnvironment.setQualifiers(deviceLocale);
        YouRenPreferences.saveSystemLanguage(systemLanguage);
        Session session = new Session();
        session.setSystem(new Session.SystemInfo());
        session.getSystem().setDefaultLanguage("es");
        LanguageSetTool.setInitSoftLanguage(app, session);
        return YouRenPreferences.getCurrentLanguage();
    }

    @Test
    public void startupLanguageFollowsDeviceThenSessionDefault() {
        // Chinese in Hong Kong maps to the zh-TW table, and Chinese in Singapore to zh-CN.
        assertEquals("zh-TW", startupPick("zh-rHK", "en"));
        assertEquals("zh-CN", startupPick("zh-rSG", "en"));
        // A French device gives fr while the saved system language is en, but gives es, the
        // session default, when it is pt.
        assertEquals("fr", startupPick("fr-rFR", "en"));
        assertEquals("es", startupPick("fr-rFR", "pt"));
        // The startup picks above leave the user-chosen flag false.
        assertFalse(YouRenPreferences.getIsSetLanguage(app));
    }

    @Test
    public void startupLanguageKeepsTheUsersChoice() {
        Language chosen = new Language();
        chosen.setLanguageCode("de");
        // A stored Language together with the user-chosen flag wins over both the device locale
        // and the session default, and its locale is applied too.
        YouRenPreferences.storeLanguage(app, chosen);
        YouRenPreferences.saveIsSetLanguage(app, true);
        assertEquals("de", startupPick("fr-rFR", "en"));
        assertEquals(Locale.GERMAN, locale());
    }
}
