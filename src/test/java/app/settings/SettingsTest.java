/*
 * Checks the argument rules of the SettingsRecord constructor, and that SettingsSupplier returns
 * the value set on d9.l.a().
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.measurement.d9;
import org.junit.Test;

public class SettingsTest {
    @Test
    public void aRecordRejectsAnEmptyKeyOrValueAndANullPayload() {
        // An empty key or value is refused with IllegalArgumentException, and a null last argument
        // with NullPointerException; a null second argument is accepted.
        assertThrows(IllegalArgumentException.class, () -> new SettingsRecord("", "l", "v", 1L, "p"));
        assertThrows(IllegalArgumentException.class, () -> new SettingsRecord("k", "l", "", 1L, "p"));
        assertThrows(NullPointerException.class, () -> new SettingsRecord("k", "l", "v", 1L, null));
        assertEquals("k", new SettingsRecord("k", null, "v", 1L, "p").key);
    }

    @Test
    public void theSupplierHandsOnTheMeasurementFlag() {
        // The value set on what d9.l.a() returns is the one the supplier reads back, so it is
        // reset in finally for later tests.
        d9.l.a().value = Boolean.TRUE;
        try {
            assertEquals(Boolean.TRUE, SettingsSupplier.INSTANCE.getSettings());
        } finally {
            d9.l.a().value = Boolean.FALSE;
        }
    }
}
