// The views of activity_login that LoginActivity reads by id name, as the removed Kotlin Android
// Extensions plugin gave them: each property looks its view up in the activity.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.pelbetra.amrut.sarovarapp.R

/**
 * Each property runs findViewById on every read, so nothing is cached; the view must exist in the
 * current layout with the declared type.
 */
val Activity.edt_mobile_number_login_new_activity: EditText get() = findViewById(R.id.edt_mobile_number_login_new_activity)
val Activity.edt_user_name_login_new_activity: EditText get() = findViewById(R.id.edt_user_name_login_new_activity)
val Activity.edt_password_login_new_activity: EditText get() = findViewById(R.id.edt_password_login_new_activity)
/**
 * The field where the user types the captcha code.
 */
val Activity.edtCaptchaCodeLoginActivity: EditText get() = findViewById(R.id.edtCaptchaCodeLoginActivity)
val Activity.horizontalImagesList: HorizontalScrollView get() = findViewById(R.id.horizontalImagesList)
/**
 * Declared as a TextView, so the login button's view in the layout must be a TextView or a
 * subclass of it.
 */
val Activity.btn_login_login_new_activity: TextView get() = findViewById(R.id.btn_login_login_new_activity)
val Activity.txt_report: TextView get() = findViewById(R.id.txt_report)
val Activity.txt_privacy_policy: TextView get() = findViewById(R.id.txt_privacy_policy)
val Activity.txt_gallery: TextView get() = findViewById(R.id.txt_gallery)
val Activity.txt_download: TextView get() = findViewById(R.id.txt_download)
val Activity.txt_contact_us: TextView get() = findViewById(R.id.txt_contact_us)
/**
 * Typed as the segmented button group from the addisonelliott library, which the layout must use
 * for this id.
 */
val Activity.sg_select_user_type_login_activity: SegmentedButtonGroup get() = findViewById(R.id.sg_select_user_type_login_activity)
/**
 * The ImageView for the captcha image.
 */
val Activity.img_captcha_login: ImageView get() = findViewById(R.id.img_captcha_login)
val Activity.img_reset_login: ImageView get() = findViewById(R.id.img_reset_login)
