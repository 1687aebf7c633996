/*
 * Returns FR when the default locale's language display name equals French's, both rendered in the
 * default locale, else EN.
 */
package eu.velravan.playerandroid.Engine.platformAndroid;

import java.util.Locale;

public class LanguageAndroid {
    public String getLanguage()
    {
        String lang="EN";
        String languageToUse = Locale.FRENCH.getDisplayLanguage();
        if(Locale.getDefault().getDisplayLanguage().equals(languageToUse))
            lang="FR";
        return lang;
    }

}
