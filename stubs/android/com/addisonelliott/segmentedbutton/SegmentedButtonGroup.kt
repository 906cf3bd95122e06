// Stand-in for the SegmentedButton library's SegmentedButtonGroup (no registry serves it):
// a row of SegmentedButton children; a tap selects one and reports its position to the listener.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SegmentedButtonGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var listener: OnPositionChangedListener? = null

    var position: Int = -1
        private set

    fun setOnPositionChangedListener(listener: OnPositionChangedListener) {
        this.listener = listener
    }

    fun setPosition(position: Int) {
        if (position == this.position) return
        this.position = position
        for (i in 0 until childCount) (getChildAt(i) as? SegmentedButton)?.isChecked = i == position
        listener?.onPositionChanged(position)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setPosition(indexOfChild(child)) }
    }
}
