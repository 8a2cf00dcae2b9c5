/*
 * Holds one language code; YouRenSdkUtil.getLanguage fills it with a trimmed, non-empty code.
 */
package com.dalritro.blap.module.login.bean;

/**
 * 语言标识
 */
public class Language {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
