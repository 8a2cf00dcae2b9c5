/*
 * Applies a language choice. setLanguage normalizes some incoming codes to the app's own codes,
 * saves the code, reloads LanguageParserTool's table, and sets the matching Locale on the
 * resources. setInitSoftLanguage picks the code at start-up (the user's saved choice, else one
 * derived from the device locale or the session default) and hands it to setLanguage.
 */
package com.dalritro.blap.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;

import java.util.Locale;

public class LanguageSetTool {

    /**
     * 存储用户更改后的语言设置信息, 并动态生效, 动态切换语言
     *
     * @param language 语言代码
     * @param isMain "1"表示用户选择语言
     */
    public static void setLanguage(Context mContext, String language, String isMain) {
        // Normalizes incoming codes, e.g. "nl" becomes "af" and "cs-CZ" becomes "cs-cz". The
        // switch below maps these back to Locale languages ("af" to "nl"), so the two tables must
        // change together. language and isMain must be non-null.
        if (language.equals("sv")){
            language = "sv-se";
        }else if (language.equals("cs") || language.equals("cs-CZ") ){
            language = "cs-cz";
        }else if (language.equals("nl")){
            language = "af";
        }else if (language.equals("nb")){
            language = "no";
        }else if (language.equals("zh")){
            language = "zh-CN";
        }
        Language savedLanguage = YouRenPreferences.getLanguage(mContext);
        savedLanguage.setLanguageCode(language);
        // Only "1" sets the user-choice flag; setInitSoftLanguage passes "0", and a flag already
        // set is never cleared here.
        if (isMain.equals("1")) {
            YouRenPreferences.saveIsSetLanguage(mContext, true);
        }

        YRLog.e("保存当前语言","LanguageSetTool" + "  language=" + language);
        YouRenPreferences.storeLanguage(mContext, savedLanguage);
        // Must precede cleanLanguage, because its reload reads this code to pick the table.
        YouRenPreferences.saveCurrentLanguage(language);
        LanguageParserTool.getInstance().cleanLanguage();
        Resources resources = mContext.getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象
        DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率,像素等。

        // Unlisted codes keep the configuration's existing locale, though the code is still saved
        // above.
        switch (language) {
            case "zh-CN":
                config.locale = Locale.CHINA;
                break;

            case "zh-TW":
                config.locale = Locale.TRADITIONAL_CHINESE;
                break;

            case "en":
                config.locale = Locale.ENGLISH;
                break;

            case "ja":
                config.locale = Locale.JAPAN;
                break;

            case "de":
                config.locale = Locale.GERMAN;
                break;

            case "it":
                config.locale = Locale.ITALIAN;
                break;

            case "fr":
                config.locale = Locale.FRENCH;
                break;


            case "es":
                config.locale = new Locale("es");
                break;

            case "sv-se":
                config.locale = new Locale("sv");
                break;

            case "af":
                config.locale = new Locale("nl");
                break;

            case "da":
                config.locale = new Locale("da");
                break;

            case "cs-cz":
                config.locale = new Locale("cs");
                break;

            case "no":
                config.locale = new Locale("nb");
                break;

            case "th":
                config.locale = new Locale("th");
                break;

            case "ru":
                config.locale = new Locale("ru");
                break;
            case "ko":
                config.locale = new Locale("ko");
                break;
            case "vi":
                config.locale = new Locale("vi");
                break;
            case "pl":
                config.locale = new Locale("pl");
                break;
             case "sk":
                config.locale = new Locale("sk");
                break;


            default:
                break;
        }

        resources.updateConfiguration(config, dm);// 语言更换生效的代码!

    }


    /**
     * mSession needs a system section whenever no user choice is saved and the system language is
     * outside the list.
     */
    public static void setInitSoftLanguage(Context mContext, Session mSession) {
        Language savedLanguage = YouRenPreferences.getLanguage(mContext);
        Locale locale;
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            locale = mContext.getResources().getConfiguration().getLocales().get(0);
        }else {
            locale = mContext.getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        YRLog.e("获取到的系统语言",locale.getLanguage()+"-"+locale.getCountry());
        boolean isSetLanguage = YouRenPreferences.getIsSetLanguage(mContext);
        YRLog.e("获取到的系统语言isLanguage=",""+isSetLanguage);
        if (isSetLanguage) {
            language = savedLanguage.getLanguageCode();
        } else {
            // This is a plain substring test, so shorter values such as "zh" or "en" also count as
            // listed.
            boolean isListedLanguage = "zh-CN,zh-TW,en,ja,de,it,fr,es,ru".contains(YouRenPreferences.getSystemLanguage());
            if (isListedLanguage) {
                // Only Chinese uses the country. zh_HK gives "zh-TW"; any other zh country stays
                // "zh", which setLanguage turns into "zh-CN".
                String localeTag = locale.getLanguage()+"-"+locale.getCountry();
                if (localeTag.equals("zh-CN")){
                    language = localeTag;
                }else if (localeTag.equals("zh-TW") || localeTag.equals("zh-HK")){
                    language = "zh-TW";
                }
            } else {
                language = mSession.getSystem().getDefaultLanguage();
            }
        }
        YRLog.e("设置的语言SelectAreaActivity", language);
        Language lan = new Language();
        lan.setLanguageCode(language);
        YouRenPreferences.storeLanguage(mContext, lan);
        // "0" keeps this automatic choice from setting the user-choice flag.
        LanguageSetTool.setLanguage(mContext, language, "0");
    }
}
