/*
 * Shows and hides a progress indicator inside a given view. The constructor looks up the
 * ProgressBar and its LinearLayout once. buttonActivated shows both and fades the bar in, and
 * buttonFinished removes both.
 */
package com.example.songcover.ui.model

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.ixvarix.singai.R

class ProgressButton(private val context: Context, view: View) {
    private var progressBar: ProgressBar
    private var progressLayout: LinearLayout
    private val fadeIn: Animation

    init {
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        // The ProgressBar is found by id progressButton, and the layout below is found by id
        // progressBar.
        progressBar = view.findViewById(R.id.progressButton)
        progressLayout = view.findViewById(R.id.progressBar)
    }

    fun buttonActivated() {
        progressLayout.visibility = View.VISIBLE
        progressBar.startAnimation(fadeIn)
        progressBar.visibility = View.VISIBLE
    }

    fun buttonFinished() {
        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        progressLayout.visibility = View.GONE
        progressBar.visibility = View.GONE
    }
}
