/*
 * Snaps a carousel toward its middle visible item: horizontal scroll is summed, and past a
 * threshold the carousel smooth-scrolls to the center of the visible range and the sum resets.
 */
package com.example.songcover.ui.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomScrollListener(
    private val carouselRV: RecyclerView,
    private val controlSpeedThreshold: Int = 50
) : RecyclerView.OnScrollListener() {

    private var scrolledDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledDistance += dx

        // With threshold 50 and dx steps of 20, the third call triggers (60 > 50).
        if (scrolledDistance > controlSpeedThreshold) {
            val currentItemPosition = findCurrentItemPosition(recyclerView)
            if (currentItemPosition != RecyclerView.NO_POSITION) {
                carouselRV.smoothScrollToPosition(currentItemPosition)
            }
            scrolledDistance = 0
        }
    }

    /**
     * Visible items 3 to 6 give (3+6)/2 = 4, since integer division rounds down.
     */
    private fun findCurrentItemPosition(recyclerView: RecyclerView): Int {
        // Any other layout manager yields NO_POSITION, so onScrolled skips the scroll.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

        // Return the middle position of the visible items
        return if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
            (firstVisibleItemPosition + lastVisibleItemPosition) / 2
        } else {
            RecyclerView.NO_POSITION
        }
    }
}
