/*
 * Holds per-event restrictive parameter rules parsed from fetched app settings.
 * loadRestrictiveParams reads restrictiveParamsJson for the current application id and refills the
 * two shared collections. findRestrictiveParam later scans a snapshot of the list for a matching
 * event and parameter. Both methods do nothing while CrashReporter lists this class as disabled.
 * Both also swallow ordinary exceptions and pass other throwables to CrashReporter.
 */
package analytics.events;

import app.config.SdkSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import crashreport.CrashReporter;

import settings.AppSettings;
import settings.FetchedAppSettingsManager;
import settings.JsonUtils;
import settings.SdkInitializer;

public abstract class RestrictiveParamRegistry {
    public RestrictiveParamRegistry() {
    }
    static {
        restrictiveParams = new ArrayList();
        processEventNames = new CopyOnWriteArraySet<>();
        enabled = false;
    }

    public static String findRestrictiveParam(String eventName, String paramName) {
        if (!CrashReporter.disabledClasses.contains(RestrictiveParamRegistry.class)) {
            try {
                // Iterating a copy separates the scan from a reload that clears and refills the
                // shared list.
                Iterator<EventParams> iterator = (new ArrayList<>(restrictiveParams)).iterator();
                do {
                    if (!iterator.hasNext()) break;
                    EventParams data = iterator.next();
                    // Null entries are skipped. eventName is dereferenced here, so a null
                    // eventName ends in the ignored Exception catch and the method returns null.
                    if (data != null && eventName.equals(data.eventName)) {
                        Iterator<String> iterator1 = data.params.keySet().iterator();
                        do {
                            if (iterator1.hasNext()) {
                                String param = iterator1.next();
                                // The first matching event and key wins. For rules {purchase:
                                // {card: x}}, the query (purchase, card) returns x, while
                                // (purchase, email) keeps scanning later entries. A non-String
                                // value throws in the cast, which is caught, and the method
                                // returns null.
                                if (paramName.equals(param))
                                    return (String) data.params.get(param);
                                else
                                    continue;
                            }
                            break;

                        } while (true);
                    }
                } while (true);
            } catch (Exception ignored) {
            } catch (Throwable e) {
                CrashReporter.handleThrowable(RestrictiveParamRegistry.class, e);
            }
        }
        return null;
    }

    public static void loadRestrictiveParams() {
        if (!CrashReporter.disabledClasses.contains(RestrictiveParamRegistry.class)) {
            try {
                HashSet set = SdkSettings.behaviors;
                // Initialization must finish before settings are queried by application id.
                SdkInitializer.ensureInitialized();
                AppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(SdkSettings.applicationId, false);
                if (appSettings != null) {
                    String s = appSettings.restrictiveParamsJson;
                    // A null or empty JSON string leaves the previous rules in place.
                    if (s != null && !s.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(s);
                        // Clearing happens only after the top-level JSON parsed, so malformed text
                        // keeps the old rules.
                        restrictiveParams.clear();
                        processEventNames.clear();
                        for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                            String eventName = iterator.next();
                            // getJSONObject throws for a non-object value. That ends the loop
                            // through the ignored catch, with only the earlier events stored.
                            JSONObject data = jsonObject.getJSONObject(eventName);
                            if (data != null) {
                                JSONObject optJSONObject = data.optJSONObject("restrictive_param");
                                HashMap hashMap = new HashMap();
                                EventParams data1 = new EventParams();
                                data1.eventName = eventName;
                                data1.params = hashMap;
                                // Events without a restrictive_param object stay out of the list
                                // but can still be marked below. For example,
                                // {"a":{"process_event_name":1}} adds only a to processEventNames.
                                if (optJSONObject != null) {
                                    data1.params = JsonUtils.toMap(optJSONObject);
                                    restrictiveParams.add(data1);
                                }
                                if (data.has("process_event_name"))
                                    processEventNames.add(eventName);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            } catch (Throwable e) {
                CrashReporter.handleThrowable(RestrictiveParamRegistry.class, e);
            }
        }
    }

    /**
     * Shared list of EventParams, refilled by each successful load. It is a plain ArrayList, so
     * readers iterate over a copy.
     */
    public static final ArrayList restrictiveParams;
    /**
     * Names of events whose rule object carries a process_event_name key.
     */
    public static final CopyOnWriteArraySet processEventNames;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public static boolean enabled;
}
