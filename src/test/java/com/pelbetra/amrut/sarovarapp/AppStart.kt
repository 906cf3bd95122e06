package com.pelbetra.amrut.sarovarapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.pelbetra.amrut.sarovarapp.server.SarovarServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as this machine can: the stand-in backend on its port, then the launcher activity
 * under Robolectric. Prints what the first screen shows and saves target/launcher.png.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = SarovarServer().start()
        try {
            Host.start()
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>,
                Intent(launch)).setup().get()
            Host.waitUntil { context.getSharedPreferences("AmritAppDataSharedPref", 0).contains("Token") }
            println("Screen: " + activity.javaClass.simpleName)
            Host.texts(activity).forEach { println("  $it") }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/launcher.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.shutdown()
        }
    }
}
