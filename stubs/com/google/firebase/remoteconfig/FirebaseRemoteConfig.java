// Stand-in for Firebase Remote Config: the remote config server is not available here.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the values last set with setDefaultsAsync (which replaces earlier ones, as in Firebase); 0 or false for a key
 * with none. A value set as text is read as the number or boolean that it spells.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        values.putAll(defaults);
    }

    public long getLong(String key) {
        Object value = values.get(key);
        return value == null ? 0 : value instanceof String ? Long.parseLong((String) value) : ((Number) value).longValue();
    }

    public boolean getBoolean(String key) {
        return "true".equals(String.valueOf(values.get(key)));
    }
}
