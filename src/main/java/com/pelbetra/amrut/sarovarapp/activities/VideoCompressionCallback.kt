/*
 * Receives LightCompressor events for videos on ProgressMonitoringPanchayatUserActivity and keeps
 * activity.data in step, by index, with activity.uris. onStart inserts a blank VideoDetailsModel,
 * and onProgress replaces it with the current percent. onSuccess stores the output path and the
 * size passed through getFileSize, saves the path in uris_video, and swaps the image preview card
 * for the video layout. Cancellation and failure are only logged.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.getFileSize
import com.pelbetra.amrut.sarovarapp.model.VideoDetailsModel
import com.squareup.picasso.Picasso

import com.abedelazizshe.lightcompressorlibrary.CompressionListener

class VideoCompressionCallback(private val activity: ProgressMonitoringPanchayatUserActivity) :
    CompressionListener {
    override fun onCancelled(index: Int) {
        Log.wtf("TAG", "compression has been cancelled")
    }

    override fun onFailure(index: Int, failureMessage: String) {
        Log.wtf("failureMessage", failureMessage)
    }

    override fun onProgress(index: Int, percent: Float) {
        //Update UI if possible, it is called on background thread
        if (percent <= 100.0) {
            // Only whole percents divisible by five refresh the UI: 37.5 truncates to 37 and is
            // skipped, while 40.2 becomes 40 and updates.
            if (percent.toInt() % 5 == 0) {
                activity.runOnUiThread {
                    activity.data[index] = VideoDetailsModel(
                        "",
                        activity.uris[index],
                        "",
                        percent)

                    Picasso.get().load(activity.data[index].uri)
                        .fit()
                        .into(activity.findViewById<ImageView>(R.id.video_image_progress_monitoring))

                }
            }
        }
    }

    override fun onStart(index: Int) {
        // This uses add rather than set, because the entry must exist before onProgress and
        // onSuccess replace it at the same index.
        activity.data.add(index, VideoDetailsModel("", activity.uris[index], ""))
    }

    override fun onSuccess(index: Int, size: Long, path: String?) {
        activity.data[index] = VideoDetailsModel(
            path, activity.uris[index], getFileSize(size), 100F)
        activity.uris_video = path
        
        activity.findViewById<LinearLayout>(R.id.ll_video_layout_progress_monitoring).visibility =
            View.VISIBLE
        activity.findViewById<CardView>(R.id.card_img_preview_progress_monitoring).visibility =
            View.GONE

        }
    }
