package com.pelbetra.amrut.sarovarapp.custom

import java.util.Locale

/** A byte count as people read it: "512 B", "1.50 KB", "2.25 MB", "1.00 GB". */
fun getFileSize(size: Long): String {
    if (size < 1024) return "$size B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = size / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.2f %s", value, units[unit])
}
