/*
 * Shows the user's library as a list and lets the user open or delete entries. A view model
 * fetches the items and publishes them through libraryItems: an empty list navigates to
 * nullLibraryFragment, and any other list replaces the adapter's contents. A left swipe logs a
 * "library_delete" event to AppsFlyer, Facebook and Firebase, then removes that row through the
 * adapter. While the view exists the fragment is bound to MusicService; the connection callbacks
 * keep musicService and isServiceBound current, and onDestroyView unbinds.
 */
package com.example.songcover.ui.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.example.songcover.ui.MusicService
import com.example.songcover.ui.UserLibraryViewModel
import com.example.songcover.ui.adapter.LibraryAdapter
import com.example.songcover.ui.model.UserLibrary
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentLibraryBinding
import unnamed.SwipeGesture

class LibraryFragment : Fragment(), LibraryAdapter.OnItemClickListener {

    private lateinit var design: FragmentLibraryBinding
    /**
     * Starts with an empty list; the libraryItems observer fills it with each non-empty list.
     */
    internal lateinit var adapter: LibraryAdapter
    private lateinit var navController: NavController
    private val viewModel: UserLibraryViewModel by viewModels()
    private var musicService: MusicService? = null
    /**
     * Set from the bindService result, then updated by the connection callbacks; onDestroyView
     * unbinds only while this is true.
     */
    private var isServiceBound = false
    internal lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("PlayerFragment ", "LIBRARY ACILDI ")
        design = FragmentLibraryBinding.inflate(inflater, container, false)
        navController = findNavController()
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        design.rvLibrary.layoutManager = LinearLayoutManager(requireContext())
        adapter = LibraryAdapter(
            mContext = requireContext(),
            items = ArrayList(),
            itemClickListener = this,
            firebaseAnalytics,
            lifecycleScope
        )
        design.rvLibrary.adapter = adapter

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // Every empty emission navigates away instead of clearing the list.
        viewModel.libraryItems.observe(viewLifecycleOwner) { items ->
            if (items.isEmpty()) {
                navController.navigate(R.id.nullLibraryFragment)
            } else {
                adapter.updateItems(items)
            }
        }
        // The fetch starts after the observer is registered, and its result comes back through
        // libraryItems.
        viewModel.fetchUserLibrary(requireContext())
        Log.d("mainactivity", "onlibrary: ocreate called ")

        // An anonymous subclass of SwipeGesture that overrides only onSwiped, to act on the swipe
        // direction.
        val itemTouchHelperCallback = object : SwipeGesture(requireContext()) {

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only a left swipe deletes; a swipe in any other direction leaves the row and
                // logs nothing.
                if (direction == ItemTouchHelper.LEFT) {
                    val eventValues = HashMap<String, Any>()
                    eventValues["library_delete"]="library_delete"
                    AppsFlyerLib.getInstance().logEvent(requireContext(), "library_delete", eventValues)
                    val logger = AppEventsLogger.newLogger(requireContext())
                    val params = Bundle()

                    // Olay parametrelerini ekleyin (isteğe bağlı)
                    params.putString("library_delete", "library_delete")

                    // Özel olayı günlüğe kaydedin
                    logger.logEvent("library_delete", params)
                    val bundle = Bundle().apply {
                        putString("library_delete", "library_delete")

                    }
                    firebaseAnalytics.logEvent("library_delete", bundle)
                    // The row is removed by its current adapter position, after all three
                    // analytics events are sent.
                    adapter.deleteItem(viewHolder.adapterPosition)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(design.rvLibrary)

        return design.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val intent = Intent(requireContext(), MusicService::class.java)
        // Binding uses the activity's context, and BIND_AUTO_CREATE starts MusicService if it
        // isn't running. The result only says whether the bind request was accepted.
        isServiceBound = requireActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onItemClick(item: UserLibrary) {
        // Items with isGenerating set ignore taps; any other item opens the player with the item
        // as its navigation argument.
        if (!item.isGenerating) {
            val action =
                LibraryFragmentDirections.actionLibraryFragmentToPlayerFragment(item)
            navController.navigate(action)
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast expects the service's binder to be a MusicService.MusicBinder; any other
            // binder type throws ClassCastException.
            val binder = service as MusicService.MusicBinder
            musicService = binder.getService()
            isServiceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Called when the service connection is lost; clearing the flag stops onDestroyView
            // from unbinding.
            musicService = null
            isServiceBound = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds only if the binding was made; the flag is cleared so a second call does
        // nothing.
        if (isServiceBound) {
            // Unbinds through the activity, the same context that made the binding in
            // onViewCreated.
            requireActivity().unbindService(serviceConnection)
            isServiceBound = false
        }
        Log.d("mainactivity", "onlibrary: ondestroy called ")

    }
}
