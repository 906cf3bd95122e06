/*
 * Lets a user pick a sarovar from a searchable spinner, see its location details and any stored
 * yoga-day photographs, and choose up to three new photos for it. In onCreate, checkLatestVersion
 * supplies the base URL, which is kept in AppBaseURL. The sarovar list is then loaded into ten
 * parallel lists, and only after that is the spinner listener attached. The listener copies one
 * index of those lists into the selected_* fields, fills the labels and asks the server for stored
 * photos. Tapping a photo label sets slot, and the picker result is routed by that slot to a
 * main-thread coroutine.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.custom.apiAt
import com.pelbetra.amrut.sarovarapp.custom.bearerToken
import com.pelbetra.amrut.sarovarapp.custom.checkLatestVersion
import com.pelbetra.amrut.sarovarapp.custom.enqueue
import com.pelbetra.amrut.sarovarapp.custom.fillSarovarLists
import com.pelbetra.amrut.sarovarapp.custom.loadOfficerSarovars
import com.pelbetra.amrut.sarovarapp.custom.onImagePicked
import com.pelbetra.amrut.sarovarapp.custom.saveBitmap
import com.pelbetra.amrut.sarovarapp.custom.showImageProviderDialog
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner
import com.squareup.picasso.Picasso
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class YogaDayPhotographUploadPanchayatUserActivity : AppCompatActivity() {

    /**
     * Content URIs of the picked images, one per photo slot, written by the matching
     * setImage*FromUri method.
     */
    var imgFileUriYogaDayOne: Uri? = null
    var imgFileUriYogaDayTwo: Uri? = null
    var imgFileUriYogaDayThree: Uri? = null

    /**
     * Files written by bitmapToFile from each slot's decoded bitmap; each stays null until a
     * decode and save succeed.
     */
    var imgFileYogaDayOne: File? = null
    var imgFileYogaDayTwo: File? = null
    var imgFileYogaDayThree: File? = null

    /**
     * Parallel lists filled together by fillSarovarLists, so the same index describes the same
     * sarovar in every list. The listener reads all ten at one position, so each list needs an
     * entry there or indexing throws.
     */
    private val name_sarovarNameList = ArrayList<String>()
    private var id_sarovarNameList = ArrayList<String>()
    private val state_name_sarovarNameList = ArrayList<String>()
    private val district_name_sarovarNameList = ArrayList<String>()
    private val taluka_name_sarovarNameList = ArrayList<String>()
    private val village_name_sarovarNameList = ArrayList<String>()
    private val state_code_sarovarNameList = ArrayList<String>()
    private val district_code_sarovarNameList = ArrayList<String>()
    private val taluka_code_sarovarNameList = ArrayList<String>()
    private val village_code_sarovarNameList = ArrayList<String>()

    /**
     * Values of the currently chosen sarovar; they stay empty strings until a real spinner entry
     * is selected.
     */
    private var selected_sarovar_name: String = ""
    private var selected_sarovar_id: String = ""
    private var selected_state_name: String = ""
    private var selected_district_name: String = ""
    private var selected_taluka_name: String = ""
    private var selected_village_name: String = ""
    private var selected_state_code: String = ""
    private var selected_district_code: String = ""
    private var selected_taluka_code: String = ""
    private var selected_village_code: String = ""


    inner class SarovarSpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // index 0 is --select--
            if (findViewById<SearchableSpinner>(R.id.spSelectNameOfTheSarovar)!!.selectedItemPosition <= 0) {
                return
            } else {

                // The position argument indexes every parallel list; for example, position 3 takes
                // the name, id, names and codes of the fourth loaded entry.
                selected_sarovar_name = name_sarovarNameList[position]
                selected_sarovar_id = id_sarovarNameList[position]
                selected_state_name = state_name_sarovarNameList[position]
                selected_taluka_name = taluka_name_sarovarNameList[position]
                selected_village_name = village_name_sarovarNameList[position]
                selected_district_name = district_name_sarovarNameList[position]
                selected_district_code = district_code_sarovarNameList[position]
                selected_state_code = state_code_sarovarNameList[position]
                selected_taluka_code = taluka_code_sarovarNameList[position]
                selected_village_code = village_code_sarovarNameList[position]
                findViewById<TextView>(R.id.txt_selected_sarovar_id).text = "Sarovar ID : $selected_sarovar_id"
                findViewById<TextView>(R.id.txt_selected_sarovar_id).visibility = View.VISIBLE
                // The request uses AppBaseURL, which onCreate sets before it attaches this
                // listener, so the base URL is already filled in here.
                get_yoga_day_photograph_data_amrut_using_sarovar_id(selected_sarovar_id)

                findViewById<TextView>(R.id.txt_selected_name_of_sarovar).text = "Sarovar Name : $selected_sarovar_name"
                findViewById<TextView>(R.id.txt_selected_name_of_sarovar).visibility = View.VISIBLE

                findViewById<TextView>(R.id.txt_selected_sarovar_state).text = "Name of State/UT : $selected_state_name"
                findViewById<TextView>(R.id.txt_selected_sarovar_state).visibility = View.VISIBLE

                findViewById<TextView>(R.id.txt_selected_sarovar_district).text = "Name of District : $selected_district_name"
                findViewById<TextView>(R.id.txt_selected_sarovar_district).visibility = View.VISIBLE

                findViewById<TextView>(R.id.txt_selected_sarovar_block).text = "Name of Block : $selected_taluka_name"
                findViewById<TextView>(R.id.txt_selected_sarovar_block).visibility = View.VISIBLE

                findViewById<TextView>(R.id.txt_selected_sarovar_village).text = "Name of Village : $selected_village_name"
                findViewById<TextView>(R.id.txt_selected_sarovar_village).visibility = View.VISIBLE


                // The photo section is revealed only after a real sarovar is chosen, so photos are
                // never picked without a sarovar id.
                findViewById<View>(R.id.viewYogaDay).visibility = View.VISIBLE

            }
        }

    }

    /**
     * Opens the URI read-only, decodes it to a bitmap, saves that to a file and shows a preview.
     * Any failure is caught and shown as a toast. A null descriptor fails at the !! check. An
     * undecodable image gives a null bitmap, which Kotlin's parameter check on bitmapToFile
     * rejects.
     */
    private fun setImageOneFromUri(resultUri: Uri) {

        // The URI is stored before decoding, so after a failed decode this URI can point at a new
        // image while imgFileYogaDayOne still holds the previous file.
        imgFileUriYogaDayOne = resultUri
        try {
            val parcelImageOneFileDescriptor = contentResolver.openFileDescriptor(imgFileUriYogaDayOne!!, "r")
            val imageOne = BitmapFactory.decodeFileDescriptor(parcelImageOneFileDescriptor!!.fileDescriptor)
            parcelImageOneFileDescriptor.close()

            imgFileYogaDayOne = bitmapToFile(imageOne)

            showImageUploadYogaDayOne(resultUri)


        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(applicationContext, e.localizedMessage ?: getString(R.string.some_err), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same steps as setImageOneFromUri, but for the second slot's URI, file and preview.
     */
    private fun setImageTwoFromUri(resultUri: Uri) {

        imgFileUriYogaDayTwo = resultUri
        try {
            val parcelImageTwoFileDescriptor = contentResolver.openFileDescriptor(imgFileUriYogaDayTwo!!, "r")
            val imageTwo = BitmapFactory.decodeFileDescriptor(parcelImageTwoFileDescriptor!!.fileDescriptor)
            parcelImageTwoFileDescriptor.close()

            imgFileYogaDayTwo = bitmapToFile(imageTwo)

            showImageUploadYogaDayTwo(resultUri)


        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(applicationContext, e.localizedMessage ?: getString(R.string.some_err), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same steps as setImageOneFromUri, but for the third slot's URI, file and preview.
     */
    private fun setImageThreeFromUri(resultUri: Uri) {

        imgFileUriYogaDayThree = resultUri
        try {
            val parcelImageThreeFileDescriptor = contentResolver.openFileDescriptor(imgFileUriYogaDayThree!!, "r")
            val imageThree = BitmapFactory.decodeFileDescriptor(parcelImageThreeFileDescriptor!!.fileDescriptor)
            parcelImageThreeFileDescriptor.close()

            imgFileYogaDayThree = bitmapToFile(imageThree)

            showImageUploadYogaDayThree(resultUri)


        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(applicationContext, e.localizedMessage ?: getString(R.string.some_err), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Coroutine exception handler that prints an uncaught exception and shows its message, or the
     * generic error string, as a short toast. The key passed in becomes this context element's
     * key.
     */
    inner class ImageOneExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            val msg = exception.localizedMessage ?: getString(R.string.some_err)
            Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Same reporting as ImageOneExceptionHandler.
     */
    inner class ImageTwoExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            val msg = exception.localizedMessage ?: getString(R.string.some_err)
            Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Same reporting as ImageOneExceptionHandler.
     */
    inner class ImageThreeExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            val msg = exception.localizedMessage ?: getString(R.string.some_err)
            Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Empty until the checkLatestVersion callback runs. It then serves as the prefix for API calls
     * and for stored photo URLs.
     */
    private var AppBaseURL = ""

    /** The photo slot (1, 2 or 3) that the picked image goes to. */
    private var slot = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme for the app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_yoga_day_photograph_upload_panchayat_user)
        findViewById<TextView>(R.id.txCurrentAppVersionName).text =
            "AppVersion : " + packageManager.getPackageInfo(packageName, 0).versionName
        // forEachIndexed maps indices 0 to 2 onto slots 1 to 3; tapping the third label sets slot
        // to 3 before opening the image source dialog.
        listOf(R.id.txt_yoga_day_photograph_one, R.id.txt_yoga_day_photograph_two, R.id.txt_yoga_day_photograph_three)
            .forEachIndexed { i, id -> findViewById<TextView>(id).setOnClickListener { slot = i + 1; showImageProviderDialog(startForYogaDayImage) } }
        // The nested callbacks fix the order: first the base URL, then the sarovar list, then the
        // filled lists, and only then the listener.
        checkLatestVersion { baseUrl ->
            AppBaseURL = baseUrl
            loadOfficerSarovars(baseUrl, findViewById(R.id.spSelectNameOfTheSarovar)) { sarovars ->
                fillSarovarLists(sarovars, name_sarovarNameList, id_sarovarNameList, state_name_sarovarNameList,
                    district_name_sarovarNameList, taluka_name_sarovarNameList, village_name_sarovarNameList, state_code_sarovarNameList,
                    district_code_sarovarNameList, taluka_code_sarovarNameList, village_code_sarovarNameList)
                // The listener is attached only once the lists are filled, so a selection never
                // indexes empty lists.
                findViewById<SearchableSpinner>(R.id.spSelectNameOfTheSarovar).onItemSelectedListener = SarovarSpinnerItemSelectedListener()
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed; the Activity Result API requires registration before the activity reaches
     * STARTED.
     */
    private val startForYogaDayImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onImagePicked(result) { uri ->
            when (slot) {
                1 -> GlobalScope.launch(Dispatchers.Main + ImageYogaDayOneExceptionHandler(CoroutineExceptionHandler, this)) { saveYogaDayOneImage(uri) }
                2 -> GlobalScope.launch(Dispatchers.Main + ImageYogaDayTwoExceptionHandler(CoroutineExceptionHandler, this)) { saveYogaDayTwoImage(uri) }
                else -> GlobalScope.launch(Dispatchers.Main + ImageYogaDayThreeExceptionHandler(CoroutineExceptionHandler, this)) { saveYogaDayThreeImage(uri) }
            }
        }
    }

    fun bitmapToFile(bitmap: Bitmap): File = saveBitmap(bitmap)

    /**
     * fit() and centerCrop() scale the image to fill the ImageView bounds. The no-photo drawable
     * shows while loading and stays if the load fails.
     */
    private fun showPhotograph(image: Int, uri: Uri) = Picasso.get().load(uri).fit().centerCrop()
        .placeholder(R.drawable.no_photo_found).error(R.drawable.no_photo_found).into(findViewById<ImageView>(image))

    fun showImageUploadYogaDayOne(uri: Uri) = showPhotograph(R.id.img_yoga_day_photograph_one, uri)

    fun showImageUploadYogaDayTwo(uri: Uri) = showPhotograph(R.id.img_yoga_day_photograph_two, uri)

    fun showImageUploadYogaDayThree(uri: Uri) = showPhotograph(R.id.img_yoga_day_photograph_three, uri)

    /** Shows the yoga-day photographs already stored for the sarovar, or the placeholder where there are none. */
    fun get_yoga_day_photograph_data_amrut_using_sarovar_id(sarovarId: String) {
        // A status other than true, whether false or null, is treated as three missing photos. zip
        // pairs the three image views with the three paths in order. A path that is null, empty or
        // "-" shows the placeholder. Any other path is appended to AppBaseURL after
        // "getFileByFilePath?filePath=", so the base URL must end where that endpoint name can
        // follow directly.
        enqueue(apiAt(AppBaseURL).get_yoga_day_photograph_data_amrut_using_sarovar_id(bearerToken(), sarovarId)) { reply ->
            val stored = if (reply.status == true) listOf(reply.file_path_yoga_day_photograph_one,
                reply.file_path_yoga_day_photograph_two, reply.file_path_yoga_day_photograph_three) else listOf(null, null, null)
            listOf(R.id.img_yoga_day_photograph_one, R.id.img_yoga_day_photograph_two, R.id.img_yoga_day_photograph_three)
                .zip(stored).forEach { (image, path) ->
                    if (path.isNullOrEmpty() || path == "-") findViewById<ImageView>(image).setImageResource(R.drawable.no_photo_found)
                    else showPhotograph(image, Uri.parse(AppBaseURL + "getFileByFilePath?filePath=" + path))
                }
        }
    }
}
