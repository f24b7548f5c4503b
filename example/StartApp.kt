import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanbefen.ui.activity.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.ApiServer
import stubs.GatewayServer

/**
 * The start command's host (README): starts the server stand-ins on 127.0.0.1, points the app at
 * them, opens the launcher activity and the screen it leads to, then prints that screen's texts
 * and writes it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val gateway = GatewayServer().apply { start() }
        val api = ApiServer(gateway).apply { start() }
        System.setProperty("lanbefen.base_url", api.baseUrl())
        System.setProperty("lanbefen.base_url_payment", gateway.baseUrl())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Null if setup started nothing; an intent with no component makes the !! below throw.
        val intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Passing the captured intent lets the new activity see the launcher's extras.
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        // Runs tasks posted to the main looper during setup, so the screen has settled before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = screen.window.decorView
        println("Screen: " + type.simpleName)
        printTexts(root)
        // A zero width or height from layout makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot open.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
        api.stop()
        gateway.stop()
    }

    /**
     * Depth-first, parent before children; a view that is not VISIBLE hides its whole subtree.
     * Buttons and EditTexts are TextViews, so their texts print too.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
