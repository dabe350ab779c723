/*
 * Builds its whole layout in code, with icon, text and progress bar stacked vertically, and keeps
 * references to these views for showReadStatus. The view fields are null until onCreate runs, so a
 * showReadStatus call made earlier changes nothing.
 */
package com.payu.nfc.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** Host screen of the NFC card read; shows the read status. */
class NFCActivity : Activity() {
    @JvmField var statusLayout: LinearLayout? = null
    @JvmField var statusIcon: ImageView? = null
    @JvmField var statusText: TextView? = null
    @JvmField var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        statusIcon = ImageView(this).also(layout::addView)
        statusText = TextView(this).also(layout::addView)
        progressBar = ProgressBar(this).also(layout::addView)
        statusLayout = layout
        setContentView(layout)
    }

    /** Shows [background] behind [icon] and the [text] string; [reading] keeps the progress bar shown. */
    fun showReadStatus(background: Int, icon: Int, text: Int, reading: Boolean) {
        // Must run on the UI thread like any view update; every int is a resource id, a background
        // id of 0 removes the background, and a text id that names no string resource makes
        // setText throw Resources.NotFoundException.
        statusLayout?.setBackgroundResource(background)
        statusIcon?.setImageResource(icon)
        statusText?.setText(text)
        // GONE rather than INVISIBLE, so once a read is no longer in progress the bar gives up its
        // space in the layout.
        progressBar?.visibility = if (reading) View.VISIBLE else View.GONE
    }
}
