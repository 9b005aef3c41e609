/*
 * Service whose onBind always throws UnsupportedOperationException; BufferConfig returns a fixed
 * buffer size of 512, and DEFAULT_FLAGS is 0.
 */
package app.tasks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class StubService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    public static final class BufferConfig {
        public static int getBufferSize() {
            return 512;
        }
    }
}
