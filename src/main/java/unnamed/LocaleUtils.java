package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's display language: the locale the app runs in (the device's until the user picks
 * another in SwitchLanguageActivity) and the languages it offers.
 */
public final class LocaleUtils {
    /** Used for a language the app does not offer. */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
    /** Preference key of the locale the user picked, as a language tag. */
    public static final String KEY_LOCALE = "app_locale";

    /** The languages offered, in SwitchLanguageActivity's order. */
    public static final Locale[] supportedLocales = {
            Locale.ENGLISH,
            Locale.CHINA,
            Locale.JAPANESE,
            Locale.FRANCE,
            Locale.GERMANY,
            Locale.forLanguageTag("pt-BR"),
            new Locale("es"),
            new Locale("ru"),
            new Locale("tr"),
            new Locale("sv")
    };

    private LocaleUtils() {}

    /** The app's locale: the one the user picked (saveLocale), else the device's. */
    public static Locale getLocale(Context context) {
        String tag = context.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).getString(KEY_LOCALE, "");
        return tag.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /** Keeps locale as the app's locale for the next starts. */
    public static void saveLocale(Context context, Locale locale) {
        context.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply();
    }

    /** Makes locale the app's locale and updates the resources of context and the application. */
    public static void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) {
            updateResources(appContext.getResources(), locale);
        }
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
