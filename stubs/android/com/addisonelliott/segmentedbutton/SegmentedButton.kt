// Stand-in for the SegmentedButton library's SegmentedButton: one labelled segment of a
// SegmentedButtonGroup, drawn in one colour when selected and another when not.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class SegmentedButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var isChecked: Boolean = false
        set(value) {
            field = value
            setBackgroundColor(if (value) Color.parseColor("#1565C0") else Color.parseColor("#E3F2FD"))
            setTextColor(if (value) Color.WHITE else Color.parseColor("#0D47A1"))
        }

    init {
        gravity = Gravity.CENTER
        isChecked = false
    }
}
