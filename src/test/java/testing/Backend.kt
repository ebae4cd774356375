package testing

import android.os.Looper.getMainLooper
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/** The backend stand-in on the port the app's backend_url names, started once per JVM. */
object Backend {
    private const val PORT = 8093

    @Synchronized
    fun start() {
        // A JVM-wide mark: Robolectric may load this class once per sandbox.
        if (System.getProperty("backend.started") != null) return
        try {
            BackendServer.start(PORT, Paths.get("stubs/server/data"))
        } catch (running: java.net.BindException) {
            // one is already serving this port (started by hand, or by another test run)
        }
        System.setProperty("backend.started", "$PORT")
    }

    /** Runs the main looper until [value] gives non-null, for at most [limitMs]. */
    fun <T> await(limitMs: Long = 10000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + limitMs
        while (true) {
            shadowOf(getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(10)
        }
    }
}
