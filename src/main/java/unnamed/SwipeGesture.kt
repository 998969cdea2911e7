/*
 * A swipe-only ItemTouchHelper callback: no drag directions are given and onMove refuses every
 * move, so only a leftward swipe reaches the subclass's onSwiped.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swipes a library row to the left; the subclass says what a swipe does. */
abstract class SwipeGesture(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false
}
