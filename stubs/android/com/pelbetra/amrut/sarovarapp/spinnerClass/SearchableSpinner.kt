// Stand-in for the searchable spinner library that the app copied in (no registry serves it):
// a Spinner inflated from XML, listing and selecting its adapter's items.
package com.pelbetra.amrut.sarovarapp.spinnerClass

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class SearchableSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs)
