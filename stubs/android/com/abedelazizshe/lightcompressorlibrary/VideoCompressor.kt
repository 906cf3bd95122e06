// Stand-in for LightCompressor's VideoCompressor (no registry serves the library, and no video
// codec runs here): it hands each video on unchanged, copying it to the folder given, and reports
// start, progress and success with the size and path of the copy to the listener.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File

object VideoCompressor {
    @JvmStatic
    fun start(context: Context, uris: List<Uri>, saveAt: File, listener: CompressionListener) {
        val main = Handler(Looper.getMainLooper())
        uris.forEachIndexed { index, uri ->
            listener.onStart(index)
            Thread {
                try {
                    val target = File(saveAt.apply { mkdirs() }, "video_${System.currentTimeMillis()}_$index.mp4")
                    val input = context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("Cannot read $uri")
                    val total = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }?.takeIf { it > 0 } ?: -1L
                    var copied = 0L
                    input.use { source ->
                        target.outputStream().use { sink ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val read = source.read(buffer)
                                if (read < 0) break
                                sink.write(buffer, 0, read)
                                copied += read
                                if (total > 0) listener.onProgress(index, copied * 100f / total)
                            }
                        }
                    }
                    main.post { listener.onSuccess(index, target.length(), target.path) }
                } catch (e: Exception) {
                    main.post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }.start()
        }
    }
}
