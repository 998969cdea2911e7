/*
 * Shows a vertical list of language rows and applies the chosen language to the app. onCreateView
 * builds the fixed Flag list and hands it to LanguageAdapter, with this fragment as the click
 * listener. onViewCreated then follows the stored language and applies each non-null value through
 * updateLanguage. A row tap stores that row's id, applies it and restarts MainActivity in a fresh
 * task. updateLanguage rebuilds the view only when the language differs from the current
 * configuration, which stops the stored-value flow from rebuilding it repeatedly.
 */
package com.example.songcover.ui.fragments

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.songcover.ui.MainActivity
import com.example.songcover.ui.adapter.LanguageAdapter
import com.example.songcover.ui.dataStore.LanguagePreferences
import com.example.songcover.ui.model.Flag
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.FragmentLanguageBinding
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.launch

class LangFragment : Fragment(), LanguageAdapter.OnItemClickListener {

    /**
     * All three are set in onCreateView; because they are lateinit, reading any of them before
     * that throws.
     */
    private lateinit var design: FragmentLanguageBinding
    private lateinit var languagePreferences: LanguagePreferences
    private lateinit var adapter: LanguageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        design = FragmentLanguageBinding.inflate(inflater, container, false)

        languagePreferences = LanguagePreferences(requireContext())

        design.languageRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The order of the adds below sets the row order shown. Vals that are never added do not
        // appear.
        val flags = ArrayList<Flag>()

        // The id is the value that gets stored and passed to Locale; the name and drawable only
        // fill the row. Rows that share an id store the same value, so tapping "English" or
        // "English (UK)" both give "en".
        val english = Flag(id = "en", flagName = "English", drawable = R.drawable.flagus)
        val japanese = Flag(id = "ja", flagName = "日本語", drawable = R.drawable.flagjapan)
        val englishUk = Flag(id = "en", flagName = "English (UK)", drawable = R.drawable.flagengland)
        val german = Flag(id = "de", flagName = "Deutsch", drawable = R.drawable.flaggermany)
        val french = Flag(id = "fr", flagName = "Français", drawable = R.drawable.flagfrance)
        val spanish = Flag(id = "es", flagName = "Español", drawable = R.drawable.flagspain)
        val korean = Flag(id = "ko", flagName = "한국어", drawable = R.drawable.flagsouthkorea)
        val chineseSimplified = Flag(id = "zh", flagName = "中文 (简体)", drawable = R.drawable.flagchina)
        val chineseTraditional = Flag(id = "zh", flagName = "中文 (繁體)", drawable = R.drawable.flagchina)
        val russian = Flag(id = "ru", flagName = "Русский", drawable = R.drawable.flagrussia)
        val malay = Flag(id = "ms", flagName = "Bahasa Melayu", drawable = R.drawable.flagmalaysia)
        val portuguese = Flag(id = "pt", flagName = "Português", drawable = R.drawable.flagportugal)
        val vietnamese = Flag(id = "vi", flagName = "Tiếng Việt", drawable = R.drawable.flagvietnam)
        val arabic = Flag(id = "ar", flagName = "العربية", drawable = R.drawable.flagsaudiarabia)
        val hindi = Flag(id = "in", flagName = "हिन्दी", drawable = R.drawable.flagindia)
        val turkish = Flag(id = "tr", flagName = "Türkçe", drawable = R.drawable.flagturkey)
        val italian = Flag(id = "it", flagName = "Italiano", drawable = R.drawable.flagitaly)
        val greek = Flag(id = "el", flagName = "Ελληνικά", drawable = R.drawable.flaggreece)
        val croatian = Flag(id = "hr", flagName = "Hrvatski", drawable = R.drawable.flagcroatia)
        val dutch = Flag(id = "nl", flagName = "Nederlands", drawable = R.drawable.flagnetherlands)
        val indonesian = Flag(id = "mc", flagName = "Bahasa Indonesia", drawable = R.drawable.flagindonesia)
        val czech = Flag(id = "cs", flagName = "Čeština", drawable = R.drawable.flahcek)
        val norwegian = Flag(id = "no", flagName = "Norsk", drawable = R.drawable.flagnorway)
        val polish = Flag(id = "pl", flagName = "Polski", drawable = R.drawable.flagpoland)
        val romanian = Flag(id = "ro", flagName = "Română", drawable = R.drawable.flagromania)
        val slovak = Flag(id = "sk", flagName = "Slovenčina", drawable = R.drawable.flagslovakia)
        val finnish = Flag(id = "fi", flagName = "Suomi", drawable = R.drawable.flagfinland)
        val hungarian = Flag(id = "hu", flagName = "Magyar", drawable = R.drawable.flaghungary)
        val ukrainian = Flag(id = "uk", flagName = "Українська", drawable = R.drawable.flagukraine)

        flags.add(english)
        flags.add(japanese)
        flags.add(englishUk)
        flags.add(german)
        flags.add(french)
        flags.add(spanish)
        flags.add(korean)
        flags.add(chineseSimplified)
        flags.add(russian)
        flags.add(portuguese)
        flags.add(vietnamese)
        flags.add(arabic)
        flags.add(indonesian)
        flags.add(turkish)
        flags.add(italian)
        flags.add(malay)
        flags.add(dutch)
        flags.add(norwegian)
        flags.add(polish)
        flags.add(romanian)
        flags.add(slovak)
        flags.add(greek)
        flags.add(croatian)
        flags.add(hungarian)
        flags.add(ukrainian)
        flags.add(czech)
        flags.add(finnish)

        // Passing this as the listener routes each row tap to onItemClick.
        adapter = LanguageAdapter(requireContext(), flags, this)
        design.languageRv.adapter = adapter

        return design.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed, including by the detach in updateLanguage. The reattached view starts a new
        // collector here.
        viewLifecycleOwner.lifecycleScope.launch {
            languagePreferences.language.collect { languageCode ->
                if (languageCode != null){
                    updateLanguage(languageCode)
                }
            }
        }
    }

    override fun onItemClick(item: Flag) {
        Log.d("LANGUAGE", item.id + " ")
        // This runs on the fragment's own scope, and its three steps run in order within one
        // coroutine: store the id, apply it, then restart.
        lifecycleScope.launch {
            languagePreferences.setLanguage(item.id)
            updateLanguage(item.id)
            restartApp()
        }
    }

    private fun restartApp() {
        lifecycleScope.launch {
            val intent = Intent(requireContext(), MainActivity::class.java)
            // Combining NEW_TASK with CLEAR_TASK removes the activities of the existing task and
            // starts MainActivity as the root of a new one, so Back does not return to the old
            // screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * Sets the process default locale, which formatting uses, and updates this fragment's
     * resources. When the language changes, detaching and reattaching rebuilds its view so visible
     * text reloads; the rebuilt view reads the stored language again and finds it in place.
     */
    fun updateLanguage(languageCode: String) {
        // The locale is built from a language code alone, so no region is set.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val configuration: Configuration = resources.configuration
        // Only the first locale of the current configuration is compared. For example, a stored
        // "fr" against a current "fr" returns here, so the reattached view's collector stops the
        // cycle; "de" against "fr" continues and rebuilds once. Locale.setDefault above still runs
        // on this early return.
        if (configuration.locales[0].language == locale.language) return
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        configuration.setLayoutDirection(locale)
        // Detaching and attaching in one transaction destroys and recreates this fragment's view,
        // which reruns onCreateView and onViewCreated with the updated resources.
        parentFragmentManager.beginTransaction()
            .detach(this@LangFragment)
            .attach(this@LangFragment)
            .commit()
    }

}
