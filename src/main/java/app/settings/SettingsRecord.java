/*
 * Immutable settings entry. Its constructor passes key and value to checkNotEmpty and payload to
 * checkNotNull before assigning them. Label and timestamp are stored unchecked.
 */
package app.settings;

public final class SettingsRecord {
    public final String key;
    public final String label;
    public final String value;
    public final long timestamp;
    public final Object payload;

    public SettingsRecord(String key, String label, String value, long timestamp, Object payload) {
        common.ArgumentChecks.checkNotEmpty(key);
        common.ArgumentChecks.checkNotEmpty(value);
        common.ArgumentChecks.checkNotNull(payload);
        this.key = key;
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
