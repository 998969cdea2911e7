/*
 * Shows a list of songs from the Firestore "songs" collection, under two categories: popular,
 * which is the top 30 by listen count with an optional period, and new, which is every song,
 * newest first. onCreateView inflates the binding, wires the category and period buttons, and
 * starts a load. Each successful query maps its documents to UserLibrary items, copies in the
 * document ids and builds a fresh adapter. A tap on an item records a listen through SongManager
 * and opens the player. The binding is shared by all these steps and is cleared in onDestroyView,
 * so code that runs later checks it first.
 */
package com.example.songcover.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.songcover.ui.adapter.SongExploreAdapter
import com.example.songcover.ui.model.UserLibrary
import com.example.songcover.ui.objects.SongManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentExploreBinding
import java.util.Calendar

/**
 * The fragment itself is the adapter's click listener, because setupSongsRecyclerView passes this
 * to the adapter.
 */
class ExploreFragment : Fragment(), SongExploreAdapter.OnItemClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; reads of it go through ?. or an explicit
     * null check.
     */
    private var design: FragmentExploreBinding? = null
    /**
     * Each successful load replaces this with a new instance.
     */
    private lateinit var adapter: SongExploreAdapter
    /**
     * Set in onCreateView, before any item click can reach onItemClick.
     */
    private lateinit var navController: NavController

    /**
     * Set in setupButtons. If the binding were null there, reading these would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeButtonsView : MaterialButtonToggleGroup
    private lateinit var popularButton: TextView
    private lateinit var newButton: TextView
    private lateinit var weeklyButton: TextView
    private lateinit var monthlyButton: TextView
    private lateinit var allTimeButton: TextView

    /**
     * The binding has to be inflated before setupButtons, because setupButtons reads its views
     * from design.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Initialize the NavController
        navController = findNavController()
        // Initialize the binding
        design = FragmentExploreBinding.inflate(inflater, container, false)

        design?.rvExplore?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )


        setupButtons()
        // Loads popular songs from the last seven days, which matches the weekly button that
        // setupButtons selects by default.
        getAllSongs(7)


        return design?.root
    }
    /**
     * The listen is recorded without waiting for the result: navigation happens at once, and the
     * result is only logged.
     */
    override fun onItemClick(item: UserLibrary) {
        SongManager.songListen(item.id){result ->
            result.onSuccess {
                Log.d("SongManager", "Success")
            }.onFailure { exception ->
                Log.e("SongManager", "Error : ${exception.message}")
            }
        }
        // The whole UserLibrary item travels as the navigation argument.
        val action = ExploreFragmentDirections.actionExploreFragmentToPlayerFragment(item)
        navController.navigate(action)
    }
    override fun onDestroyView() {
        super.onDestroyView() // Call the parent's onDestroyView
        design = null // Clear the binding reference to avoid memory leaks
    }
    /**
     * Sets up two button groups that share one look: a click resets every button in its group to
     * R.color.button_ with white text, then highlights the clicked button in purple1.
     */
    private fun setupButtons(){
        if (design != null) {

            popularButton = design!!.popularButton
            newButton = design!!.newButton

            weeklyButton = design!!.weeklyButton
            monthlyButton = design!!.monthlyButton
            allTimeButton = design!!.alltimeButton

            timeButtonsView = design!!.timeButtons


            val categoryButtons = listOf(popularButton, newButton)
            val popularTimeButtons = listOf(weeklyButton, monthlyButton, allTimeButton)
            // The highlighted period, which popular loads again when it comes back
            var selectedTimeButton = weeklyButton

            // The clicked view is cast to MaterialButton, so any button wired to this listener
            // must be one, or the cast throws ClassCastException.
            val categorySwitchClick: (View) -> Unit = { clickedButton ->
                // Visually update buttons
                categoryButtons.forEach { button ->
                    button.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.button_)
                    button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                val pressedButton = clickedButton as MaterialButton
                pressedButton.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple1)
                pressedButton.setTextColor(Color.WHITE)

                // Reload songs based on the new category
                when (clickedButton) {
                    // Popular loads the highlighted period and shows the period buttons again.
                    popularButton -> {
                        // performClick runs popularTimeSwitchClick again, so the remembered period
                        // is reloaded. For example, monthly, then new, then popular queries the
                        // last 30 days again.
                        selectedTimeButton.performClick()
                        timeButtonsView.visibility = View.VISIBLE
                    }
                    newButton -> {
                        // The new list has no period filter, so the period buttons are hidden.
                        timeButtonsView.visibility = View.GONE
                        getAllNewSongs()
                    }
                }
            }
            // Storing the clicked button in selectedTimeButton lets a later popular click restore
            // it.
            val popularTimeSwitchClick: (View) -> Unit = {
                popularTimeButtons.forEach { button ->
                    button.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.button_)
                    button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }

                val clickedButton = it as MaterialButton
                selectedTimeButton = clickedButton
                clickedButton.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.purple1)
                clickedButton.setTextColor(Color.WHITE)
                when (it) {
                    weeklyButton -> {
                        getAllSongs(7)
                    }
                    monthlyButton -> {
                        getAllSongs(30)
                    }
                    allTimeButton -> {
                        // With no argument daysBack is null, so the query has no date filter.
                        getAllSongs()
                    }
                }
            }


            // set buttons listeners
            categoryButtons.forEach { it.setOnClickListener(categorySwitchClick) }
            popularTimeButtons.forEach { it.setOnClickListener(popularTimeSwitchClick) }

            // Trigger the initial selection by simulating a click
            weeklyButton.performClick() // Select the first button by default
        } else {
            Log.e("ExploreFragment", "Cannot set up buttons because design is null")
        }
    }
    /**
     * Orders by listenCount, highest first, and keeps 30 results. A non-null daysBack also
     * requires createdAt to be at or after that many days before now.
     */
    private fun getAllSongs(daysBack: Int? = null) {
        val songsRef = FirebaseFirestore.getInstance().collection("songs")

        // Create a query to get the top 30 songs based on listen count
        var query = songsRef
            .orderBy("listenCount", Query.Direction.DESCENDING)
            .limit(30)

        if (daysBack != null) {
            // Subtract the number of days from today's date
            val calendar = Calendar.getInstance().apply {
                // add carries into larger fields. For example, 7 days back from 3 January gives 27
                // December of the year before.
                add(Calendar.DAY_OF_YEAR, -daysBack) // Subtract days
            }
            // The bound keeps the current time of day, so the window is exactly daysBack × 24
            // hours.
            query = query.whereGreaterThanOrEqualTo("createdAt", calendar.time) // Greater than min date
        }

        // Execute the query
        query.get()
            .addOnSuccessListener { documentSnapshot ->
                if (!isAdded || view == null) return@addOnSuccessListener

                // The guard above drops results that arrive after the fragment has been detached
                // or its view destroyed.
                val songList = documentSnapshot.toObjects(UserLibrary::class.java)

                // Items are paired with documents by index, so ids are copied only when both lists
                // have the same length; otherwise the items keep the id their class gives them by
                // default.
                if (songList.size == documentSnapshot.documents.size) {
                    documentSnapshot.documents.forEachIndexed { index, document ->
                        val song = songList[index]
                        // The document id is what onItemClick later passes to
                        // SongManager.songListen.
                        song.id = document.id
                    }
                } else {
                    Log.e("getAllSongs", "Mismatch in sizes of songList and documents")
                }

                // An empty result empties the list too.
                if (songList.isEmpty()) Log.e("getAllNewSongs", "songList boş")
                // The "popular" tag tells the adapter which kind of list it is showing.
                setupSongsRecyclerView(songList, "popular")
            }
            .addOnFailureListener { exception ->
                Log.e("getAllSongs", "Error getting documents: ", exception)
            }
    }

    /**
     * Orders every song by createdAt, newest first, with no limit and no date filter.
     */
    private fun getAllNewSongs(daysBack: Int? = null) {
        val songsRef = FirebaseFirestore.getInstance().collection("songs")

        // Create a query to get all songs, newest first
        val query = songsRef
            .orderBy("createdAt", Query.Direction.DESCENDING)

        // Execute the query
        query.get()
            .addOnSuccessListener { documentSnapshot ->
                val songList = documentSnapshot.toObjects(UserLibrary::class.java)

                if (songList.size == documentSnapshot.documents.size) {
                    documentSnapshot.documents.forEachIndexed { index, document ->
                        val song = songList[index]
                        song.id = document.id
                    }
                } else {
                    Log.e("getAllSongs", "Mismatch in sizes of songList and documents")
                }

                if (songList.isEmpty()) Log.e("getAllNewSongs", "songList boş")
                // The "new" tag tells the adapter which kind of list it is showing.
                setupSongsRecyclerView(songList, "new")
            }
            .addOnFailureListener { exception ->
                Log.e("getAllSongs", "Error getting documents: ", exception)
            }
    }


    /**
     * A new adapter is built on each call instead of updating the old one, with this fragment as
     * its click listener.
     */
    private fun setupSongsRecyclerView(songList: List<UserLibrary>, typeOfList: String) {
        if (design != null) {
            adapter = SongExploreAdapter(
                requireContext(),
                songList,
                this,
                typeOfList
            )
            // Setting the adapter replaces the rows that were shown before.
            design!!.rvExplore.adapter = adapter
        } else {
            Log.e("ExploreFragment", "Cannot set up RecyclerView because design is null")
        }
    }
}
