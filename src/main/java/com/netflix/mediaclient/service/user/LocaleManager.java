/*
 * Chooses and persists the app's UI locale from a fixed list of supported locales, and requests
 * on-demand language resources for chosen languages. Each instance builds its candidate list
 * during field initialization, minus any excluded language tags. setLocale matches a requested
 * string against that list, falls back to the English default, stores the result in shared
 * preferences and in the static currentLocale, and tags the logging context. resolveLocale reads a
 * locale back in priority order: currentLocale, the cached storedLocale, the preference, then the
 * device locale, with a language-and-country preference pair overriding all of them. The two
 * locale fields are static, so every instance shares them, and the string fields must be filled by
 * the static initializer before any instance is built.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeviceLocale;
import com.netflix.cl.model.context.UiLocale;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.mediaclient.util.l10n.UserLocale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class LocaleManager {
    /**
     * These static strings are filled by initStrings from the static initializer; they hold log
     * text, preference keys, and the language, country and display-name parts that
     * buildAvailableLocales passes to UserLocale.
     */
    static String fallbackSeparator;
    static String installSuccessPrefix;
    static String languageKey;
    static String localeKey;
    static String logSeparator;
    /**
     * Static, so it is shared by all instances: the locale parsed from the localeKey preference.
     * The constructor and resolveLocale set it, and setExcludedLanguages clears it when its
     * language tag is excluded.
     */
    public static UserLocale storedLocale;
    /**
     * Static: the last locale chosen by setLocale, which resolveLocale returns first when set.
     * Nothing in this class resets it to null, so it outlives exclusion changes unless setLocale
     * runs again.
     */
    public static UserLocale currentLocale;
    /**
     * The string last passed to setLocale, with null or blank input normalized to an empty string.
     * It is null until setLocale first runs, and setExcludedLanguages uses that to decide whether
     * to re-select.
     */
    public String requestedLocale;
    /**
     * Assigned inside buildAvailableLocales before the exclusion filter runs, so it stays set to
     * the plain English entry even when English is removed from availableLocales; setLocale falls
     * back to it.
     */
    public UserLocale defaultLocale;
    /**
     * Language tags to drop from availableLocales. It is declared before availableLocales, so the
     * first build during field initialization sees an empty set and removes nothing.
     */
    public Set excludedLanguages = Collections.emptySet();
    /**
     * Built during field initialization, before the constructor body runs. Order matters:
     * findMatchingLocale keeps the earliest entry that matches only by language, so a country-less
     * entry listed before its country variants wins such matches.
     */
    public ArrayList availableLocales = buildAvailableLocales();
    /**
     * Computed here and again in the constructor, which substitutes the English language code when
     * the tag is null.
     */
    public String deviceLanguage = getDeviceLocale().getLanguageTag();
    public final Context context;
    static String language1;
    static String country1;
    static String language2;
    static String country2;
    static String language3;
    static String country3;
    static String language4;
    static String country4;
    static String language5;
    static String country5;
    static String language6;
    static String country6;
    static String language7;
    static String country7;
    static String language8;
    static String country8;
    static String language9;
    static String country9;
    static String language10;
    static String language11;
    static String country10;
    static String country11;
    static String country12;
    static String country13;
    static String language12;
    static String language13;
    static String language14;
    static String language15;
    static String language16;
    static String language17;
    static String language18;
    static String language19;
    static String language20;
    static String language21;
    static String language22;
    static String language23;
    static String language24;
    static String listSeparator;
    static String changedSeparator;
    static String installSuccessSeparator;
    static String countryKey;
    static String tag;
    static String initMessage;
    static String readingPrefMessage;
    static String storedLocalePrefix;
    static String storedLocaleMessage;
    static String usingCachedMessage;
    static String alreadySetMessage;
    static String overrideMessage;
    static String setLocaleMessage;
    static String emptyLocaleMessage;
    static String requestedLocalePrefix;
    static String parsedLocalePrefix;
    static String noLocalesMessage;
    static String candidatePrefix;
    static String matchPrefix;
    static String exactMatchPrefix;
    static String selectedLocalePrefix;
    static String changedLocalePrefix;
    static String sameLocalePrefix;
    static String notFoundPrefix;
    static String fallbackMessage;
    static String displayName1;
    static String displayName2;
    static String displayName3;
    static String displayName4;
    static String displayName5;
    static String displayName6;
    static String displayName7;
    static String displayName8;
    static String displayName9;
    static String displayName10;
    static String displayName11;
    static String displayName12;
    static String displayName13;
    static String displayName14;
    static String displayName15;
    static String displayName16;
    static String displayName17;
    static String displayName18;
    static String displayName19;
    static String displayName20;
    static String displayName21;
    static String displayName22;
    static String displayName23;
    static String displayName24;
    static String displayName25;
    static String displayName26;
    static String displayName27;
    static String displayName28;
    static String displayName29;
    static String installFailureMessage;
    static String installErrorMessage;
    static String displayName30;
    static String displayName31;
    static String displayName32;
    static String displayName33;
    static String displayName34;
    static String displayName35;
    static String displayName36;
    static String displayName37;
    static String displayName38;
    static String displayName39;
    static String displayName40;
    static String displayName41;
    static String displayName42;
    static String displayName43;

    public LocaleManager(Context context) {
        this.context = context;
        Object[] objArr = {UserLocale.getSystemLocales(context)};
        Log.debugFormat(tag, initMessage, objArr);
        String language = getDeviceLocale().getLanguageTag();
        this.deviceLanguage = language;
        // A null tag falls back to the bare English language code, so DeviceLocale is given a
        // value either way.
        if (language == null) {
            this.deviceLanguage = Locale.ENGLISH.getLanguage();
        }
        Logger.INSTANCE.addContext(new DeviceLocale(this.deviceLanguage));
        // Writes the shared static field, so a new instance replaces whatever storedLocale an
        // earlier one held; when the preference is absent, the previous value stays in place.
        String stored = PreferenceUtils.getString(context, localeKey, (String) null);
        if (stored != null) {
            storedLocale = new UserLocale(stored);
        }
        // Done last, after storedLocale is loaded, because setExcludedLanguages may clear it and
        // then call setLocale. requestedLocale is still null here, so setLocale runs only if the
        // stored locale was excluded, and it then picks defaultLocale. The set is also written
        // back to preferences and the list is rebuilt.
        Set excluded = PreferenceUtils.getExcludedLanguages(context);
        if (excluded != null) {
            setExcludedLanguages(excluded);
        }
    }

    /**
     * Reads Locale.getDefault on every call, so the result reflects the JVM default at that moment
     * rather than a cached value; the display language is named in the default display locale.
     */
    public static UserLocale getDeviceLocale() {
        Locale locale = Locale.getDefault();
        return new UserLocale(locale.getLanguage(), locale.getCountry(), locale.getDisplayLanguage());
    }

    /**
     * Called from field initialization and again by setExcludedLanguages. Each call replaces
     * defaultLocale and returns a new list, which is filtered last by testing each entry's
     * getLanguageTag against excludedLanguages.
     */
    public final ArrayList buildAvailableLocales() {
        this.defaultLocale = new UserLocale(Locale.ENGLISH.getLanguage(), null, displayName1);
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.defaultLocale);
        arrayList.add(new UserLocale(Locale.US.getLanguage(), Locale.US.getCountry(), displayName2));
        arrayList.add(new UserLocale(Locale.UK.getLanguage(), Locale.UK.getCountry(), displayName3));
        arrayList.add(new UserLocale(Locale.ENGLISH.getLanguage(), country1, displayName4));
        arrayList.add(new UserLocale(Locale.ENGLISH.getLanguage(), country2, displayName5));
        arrayList.add(new UserLocale(Locale.ENGLISH.getLanguage(), country3, displayName6));
        arrayList.add(new UserLocale(Locale.ENGLISH.getLanguage(), country4, displayName7));
        arrayList.add(new UserLocale(Locale.FRENCH.getLanguage(), null, displayName8));
        arrayList.add(new UserLocale(Locale.FRENCH.getLanguage(), Locale.CANADA.getCountry(), displayName9));
        arrayList.add(new UserLocale(language1, null, displayName10));
        arrayList.add(new UserLocale(language1, country5, displayName11));
        arrayList.add(new UserLocale(language1, country6, displayName12));
        arrayList.add(new UserLocale(language2, null, displayName13));
        arrayList.add(new UserLocale(language2, country7, displayName14));
        arrayList.add(new UserLocale(language2, country8, displayName15));
        arrayList.add(new UserLocale(Locale.CHINESE.getLanguage(), null, displayName16));
        arrayList.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry(), displayName16));
        arrayList.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getCountry(), displayName17));
        arrayList.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), country9, displayName16));
        arrayList.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), country10, displayName17));
        arrayList.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), country11, displayName17));
        arrayList.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), country12, displayName16));
        arrayList.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), country13, displayName17));
        arrayList.add(new UserLocale(language3, null, displayName18));
        arrayList.add(new UserLocale(language4, null, displayName19));
        arrayList.add(new UserLocale(language5, null, displayName20));
        arrayList.add(new UserLocale(language6, null, displayName21));
        arrayList.add(new UserLocale(language7, null, displayName22));
        arrayList.add(new UserLocale(Locale.GERMAN.getLanguage(), null, displayName23));
        arrayList.add(new UserLocale(Locale.JAPAN.getLanguage(), null, displayName24));
        arrayList.add(new UserLocale(Locale.ITALY.getLanguage(), null, displayName25));
        arrayList.add(new UserLocale(language8, null, displayName26));
        arrayList.add(new UserLocale(Locale.KOREAN.getLanguage(), null, displayName27));
        arrayList.add(new UserLocale(language9, null, displayName28));
        arrayList.add(new UserLocale(language10, null, displayName29));
        arrayList.add(new UserLocale(language11, null, displayName30));
        arrayList.add(new UserLocale(language12, null, displayName31));
        arrayList.add(new UserLocale(language13, null, displayName32));
        arrayList.add(new UserLocale(language14, null, displayName33));
        arrayList.add(new UserLocale(language15, null, displayName34));
        arrayList.add(new UserLocale(language16, null, displayName35));
        arrayList.add(new UserLocale(language17, null, displayName36));
        arrayList.add(new UserLocale(language18, null, displayName37));
        arrayList.add(new UserLocale(language19, null, displayName38));
        arrayList.add(new UserLocale(language20, null, displayName39));
        arrayList.add(new UserLocale(language21, null, displayName40));
        arrayList.add(new UserLocale(language22, null, displayName41));
        arrayList.add(new UserLocale(language23, null, displayName42));
        arrayList.add(new UserLocale(language24, null, displayName43));
        // Filtering runs after defaultLocale is assigned, so removing the English entry here does
        // not clear that field.
        arrayList.removeIf((Predicate<UserLocale>) userLocale -> excludedLanguages.contains(userLocale.getLanguageTag()));
        return arrayList;
    }

    /**
     * Splits the request into tokens and parses each one into a UserLocale, then checks the
     * requests in order against availableLocales in order. An equal candidate returns at once.
     * Otherwise, the first candidate accepted by matchesLanguage, across all requests, is kept and
     * returned after the scan. So an exact match for a later token beats a language-only match for
     * an earlier one: if the first token only shares a language with entry 5 and the second equals
     * entry 9, entry 9 is returned. Returns null when there are no tokens or no match.
     */
    public final UserLocale findMatchingLocale(String str) {
        UserLocale[] userLocaleArr;
        StringTokenizer stringTokenizer = new StringTokenizer(str, "");
        if (stringTokenizer.countTokens() < 1) {
            userLocaleArr = new UserLocale[0];
        } else {
            userLocaleArr = new UserLocale[stringTokenizer.countTokens()];
            int i = 0;
            while (stringTokenizer.hasMoreTokens()) {
                UserLocale userLocale = new UserLocale(stringTokenizer.nextToken());
                int i2 = i + 1;
                userLocaleArr[i] = userLocale;
                if (Log.debugEnabled) {
                    String str2 = parsedLocalePrefix;
                    StringBuilder sb = new StringBuilder(str2);
                    sb.append(i2);
                    sb.append("");
                    sb.append(userLocale);
                    Log.debug(tag, sb.toString());
                }
                i = i2;
            }
        }
        // A request with no tokens, such as an empty string, ends here with null; setLocale then
        // uses defaultLocale.
        if (userLocaleArr.length < 1) {
            Log.warn(tag, noLocalesMessage);
            return null;
        }
        UserLocale userLocale2 = null;
        for (int i3 = 0; i3 < userLocaleArr.length; i3++) {
            if (Log.debugEnabled) {
                Log.debug(tag, new StringBuilder(requestedLocalePrefix).append(i3).append(logSeparator).append(userLocaleArr[i3]).toString());
            }
            for (int i4 = 0; i4 < this.availableLocales.size(); i4++) {
                UserLocale userLocale3 = (UserLocale) this.availableLocales.get(i4);
                if (Log.debugEnabled) {
                    Log.debug(tag, new StringBuilder(candidatePrefix).append(i4).append(logSeparator).append(userLocale3).toString());
                }
                if (userLocaleArr[i3] != null && (userLocaleArr[i3].equals(userLocale3) || userLocaleArr[i3].matchesLanguage(userLocale3))) {
                    if (Log.debugEnabled) {
                        Log.debug(tag, new StringBuilder(matchPrefix).append(i4).append(logSeparator).append(userLocale3).toString());
                    }
                    if (userLocaleArr[i3].equals(userLocale3)) {
                        if (Log.debugEnabled) {
                            Log.debug(tag, new StringBuilder(exactMatchPrefix).append(i4).append(logSeparator).append(userLocale3).toString());
                        }
                        return userLocale3;
                    } else if (userLocale2 == null) {
                        userLocale2 = userLocale3;
                    }
                }
            }
        }
        if (Log.debugEnabled) {
            Log.debug(tag, new StringBuilder(selectedLocalePrefix).append(userLocale2).toString());
        }
        return userLocale2;
    }

    /**
     * Maps each requested string through findMatchingLocale, drops those without a match, and asks
     * the Play Core split install manager for the matched language tags. startInstall returns at
     * once; success or failure arrives later on the listeners, which only log. An empty set
     * returns before any request is built.
     */
    public final void installLocales(Set set) {
        if (set.isEmpty()) {
            return;
        }
        // Anything thrown while building or starting the request is caught and logged rather than
        // raised to the caller; failures that happen later go to the failure listener instead.
        try {
            List list = (List) set.stream()
                    .map(obj -> findMatchingLocale((String) obj))
                    .filter(obj -> Objects.nonNull(obj))
                    .map(obj -> ((UserLocale) obj).getLanguageTag())
                    .collect(Collectors.toList());
            SplitInstallRequest.Builder newBuilder = SplitInstallRequest.newBuilder();
            list.forEach((Consumer<String>) str -> newBuilder.addLanguage(Locale.forLanguageTag(str)));
            // Joined once here so the success listener logs the same tags that were requested.
            final String join = String.join(listSeparator, list);
            SplitInstallManagerFactory.create(this.context).startInstall(newBuilder.build()).addOnSuccessListener(integer -> {
                Log.debug(tag, new StringBuilder(installSuccessPrefix).append(join).append(installSuccessSeparator).append(integer).toString());
            }).addOnFailureListener(exc -> {
                Object[] objArr = {exc};
                Log.errorFormat(tag, installFailureMessage, objArr);
            });
        } catch (Throwable th) {
            Object[] objArr = {th};
            Log.errorFormat(tag, installErrorMessage, objArr);
        }
    }

    /**
     * Does not change currentLocale, so the result can differ from it when the language and
     * country preferences are both set.
     */
    public final UserLocale resolveLocale() {
        UserLocale userLocale = currentLocale;
        if (userLocale != null) {
            Log.debug(tag, alreadySetMessage);
        } else {
            // Using the cached value avoids a preference read on later calls.
            UserLocale userLocale2 = storedLocale;
            if (userLocale2 != null) {
                Log.debug(tag, usingCachedMessage);
                userLocale = storedLocale;
            } else {
                Log.debug(tag, readingPrefMessage);
                String storedLocale2 = PreferenceUtils.getString(this.context, localeKey, (String) null);
                if (Log.debugEnabled) {
                    Log.debug(tag, new StringBuilder(storedLocalePrefix).append(storedLocale2).toString());
                }
                if (storedLocale2 != null) {
                    Log.debug(tag, storedLocaleMessage);
                    // Caches the parsed preference in the shared storedLocale. The device-locale
                    // fallback below is not cached, so it is read again on each call that reaches
                    // it.
                    userLocale = new UserLocale(storedLocale2);
                    storedLocale = userLocale;
                } else {
                    Log.debug(tag, fallbackMessage);
                    userLocale = getDeviceLocale();
                }
            }
        }
        String language = PreferenceUtils.getString(this.context, languageKey, (String) null);
        String country = PreferenceUtils.getString(this.context, countryKey, (String) null);
        // Both values must be non-empty; one alone is ignored. This override applies after every
        // branch above, even when currentLocale was set, and it gives the locale an empty display
        // name.
        if (!StringUtils.isEmpty(country) && !StringUtils.isEmpty(language)) {
            Object[] objArr = new Object[2];
            objArr[0] = language;
            objArr[1] = country;
            Log.debugFormat(tag, overrideMessage, objArr);
            userLocale = new UserLocale(language, country, "");
        }
        return userLocale;
    }

    /**
     * Selects the best available locale for the request, falling back to defaultLocale, then
     * records it in currentLocale, the localeKey preference and the logging context's UiLocale. It
     * saves the normalized request first so that setExcludedLanguages can re-run the same
     * selection against a rebuilt list. storedLocale is left untouched.
     */
    public final void setLocale(String str) {
        Object[] objArr = {str};
        Log.debugFormat(tag, setLocaleMessage, objArr);
        // Null or blank input becomes an empty string, which has no tokens, so selection ends at
        // defaultLocale.
        if (str == null || "".equals(str.trim())) {
            Log.info(tag, emptyLocaleMessage);
            str = "";
        }
        this.requestedLocale = str;
        UserLocale findMatchingLocale = findMatchingLocale(str);
        if (findMatchingLocale == null) {
            Log.warn(tag, new StringBuilder(notFoundPrefix).append(str).append(fallbackSeparator).append(this.defaultLocale).toString());
            findMatchingLocale = this.defaultLocale;
        }
        UserLocale previousLocale = currentLocale;
        // Whether or not the locale changed, it is still stored and persisted below; this
        // comparison only picks the log message.
        if (previousLocale != null && previousLocale.equals(findMatchingLocale)) {
            if (Log.debugEnabled) {
                Log.debug(tag, new StringBuilder(sameLocalePrefix).append(currentLocale.localeString).toString());
            }
        } else if (Log.debugEnabled) {
            Log.debug(tag, new StringBuilder(changedLocalePrefix).append(currentLocale).append(changedSeparator).append(findMatchingLocale).toString());
        }
        currentLocale = findMatchingLocale;
        if (findMatchingLocale != null) {
            // Saves localeString, the form that the constructor and resolveLocale later parse with
            // the single-string UserLocale constructor.
            PreferenceUtils.putString(this.context, localeKey, findMatchingLocale.localeString);
            Logger.INSTANCE.addContext(new UiLocale(findMatchingLocale.getLanguageTag()));
        } else {
            PreferenceUtils.remove(this.context, localeKey);
        }
    }

    /**
     * The list is rebuilt before setLocale runs, so selection cannot pick an excluded entry, apart
     * from the defaultLocale fallback. The set is kept by reference and also written to
     * preferences, which the constructor reads back.
     */
    public final void setExcludedLanguages(Set set) {
        this.excludedLanguages = set;
        PreferenceUtils.putExcludedLanguages(this.context, set);
        this.availableLocales = buildAvailableLocales();
        UserLocale userLocale = storedLocale;
        // userLocale holds the prior value so the check before setLocale can tell, by reference,
        // whether this step cleared storedLocale. The test uses the stored locale's full language
        // tag.
        if (userLocale != null && set.contains(userLocale.getLanguageTag())) {
            storedLocale = null;
        }
        // With no locale requested, the stored one stays unless it was just excluded.
        if (this.requestedLocale != null || storedLocale != userLocale) {
            // Re-runs a previous request against the rebuilt list; with no previous request,
            // setLocale receives null and settles on defaultLocale.
            setLocale(this.requestedLocale);
        }
    }

    // Fills the string fields from the encoded string table.
    public static void initStrings(boolean z) {
        // With true, the method first runs itself with false and then repeats the assignments, so
        // every field is assigned twice; with false, each is assigned once.
        if (z) {
            initStrings(false);
        }
        // These values feed buildAvailableLocales, the preference keys and every log call, so none
        // of them may be read before this method has run.
        candidatePrefix = StringTable.vex("");
        displayName29 = StringTable.vex("");
        displayName39 = StringTable.vex("");
        listSeparator = StringTable.vex("");
        exactMatchPrefix = StringTable.vex("");
        emptyLocaleMessage = StringTable.vex("");
        sameLocalePrefix = StringTable.vex("");
        displayName26 = StringTable.vex("");
        parsedLocalePrefix = StringTable.vex("");
        displayName21 = StringTable.vex("");
        displayName15 = StringTable.vex("");
        displayName5 = StringTable.vex("");
        displayName30 = StringTable.vex("");
        country7 = StringTable.vex("");
        language16 = StringTable.vex("");
        displayName31 = StringTable.vex("");
        country10 = StringTable.vex("");
        country8 = StringTable.vex("");
        displayName11 = StringTable.vex("");
        language7 = StringTable.vex("");
        language14 = StringTable.vex("");
        displayName42 = StringTable.vex("");
        displayName17 = StringTable.vex("");
        language24 = StringTable.vex("");
        changedLocalePrefix = StringTable.vex("");
        language1 = StringTable.vex("");
        tag = StringTable.vex("");
        displayName2 = StringTable.vex("");
        displayName32 = StringTable.vex("");
        displayName38 = StringTable.vex("");
        language11 = StringTable.vex("");
        language17 = StringTable.vex("");
        displayName28 = StringTable.vex("");
        displayName24 = StringTable.vex("");
        displayName43 = StringTable.vex("");
        localeKey = StringTable.vex("");
        displayName8 = StringTable.vex("");
        displayName3 = StringTable.vex("");
        displayName22 = StringTable.vex("");
        language22 = StringTable.vex("");
        language10 = StringTable.vex("");
        displayName36 = StringTable.vex("");
        language5 = StringTable.vex("");
        displayName23 = StringTable.vex("");
        country9 = StringTable.vex("");
        displayName34 = StringTable.vex("");
        overrideMessage = StringTable.vex("");
        language21 = StringTable.vex("");
        country6 = StringTable.vex("");
        displayName19 = StringTable.vex("");
        fallbackMessage = StringTable.vex("");
        fallbackSeparator = StringTable.vex("");
        displayName37 = StringTable.vex("");
        language19 = StringTable.vex("");
        countryKey = StringTable.vex("");
        country5 = StringTable.vex("");
        country12 = StringTable.vex("");
        installSuccessPrefix = StringTable.vex("");
        country11 = StringTable.vex("");
        displayName9 = StringTable.vex("");
        language3 = StringTable.vex("");
        displayName16 = StringTable.vex("");
        displayName41 = StringTable.vex("");
        notFoundPrefix = StringTable.vex("");
        logSeparator = StringTable.vex("");
        country1 = StringTable.vex("");
        displayName14 = StringTable.vex("");
        storedLocalePrefix = StringTable.vex("");
        language13 = StringTable.vex("");
        displayName6 = StringTable.vex("");
        displayName10 = StringTable.vex("");
        installSuccessSeparator = StringTable.vex("");
        displayName12 = StringTable.vex("");
        country3 = StringTable.vex("");
        language23 = StringTable.vex("");
        country2 = StringTable.vex("");
        alreadySetMessage = StringTable.vex("");
        displayName18 = StringTable.vex("");
        displayName20 = StringTable.vex("");
        displayName33 = StringTable.vex("");
        language15 = StringTable.vex("");
        languageKey = StringTable.vex("");
        language6 = StringTable.vex("");
        selectedLocalePrefix = StringTable.vex("");
        matchPrefix = StringTable.vex("");
        installFailureMessage = StringTable.vex("");
        usingCachedMessage = StringTable.vex("");
        country13 = StringTable.vex("");
        displayName25 = StringTable.vex("");
        displayName40 = StringTable.vex("");
        displayName1 = StringTable.vex("");
        noLocalesMessage = StringTable.vex("");
        language8 = StringTable.vex("");
        readingPrefMessage = StringTable.vex("");
        installErrorMessage = StringTable.vex("");
        language4 = StringTable.vex("");
        initMessage = StringTable.vex("");
        language9 = StringTable.vex("");
        displayName7 = StringTable.vex("");
        displayName4 = StringTable.vex("");
        requestedLocalePrefix = StringTable.vex("");
        setLocaleMessage = StringTable.vex("");
        country4 = StringTable.vex("");
        language2 = StringTable.vex("");
        language12 = StringTable.vex("");
        displayName35 = StringTable.vex("");
        displayName27 = StringTable.vex("");
        changedSeparator = StringTable.vex("");
        language18 = StringTable.vex("");
        displayName13 = StringTable.vex("");
        language20 = StringTable.vex("");
        storedLocaleMessage = StringTable.vex("");
    }

    static {
        // Runs at class load, before any instance's field initializers call buildAvailableLocales,
        // which reads the language, country and display-name fields.
        initStrings(false);
    }
}
