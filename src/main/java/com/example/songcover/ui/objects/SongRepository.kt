/*
 * Holds a fixed, in-memory catalogue of eleven cover samples, each pairing a display name and
 * picture with a song title and a bundled audio clip. randomSongs draws three of these at random
 * the first time it is read. The shuffled copy leaves songList in its declared order.
 */
package com.example.songcover.ui.objects

import com.example.songcover.ui.model.CoverAnimation
import com.ixvarix.singai.R

object SongRepository {

    /**
     * Each entry passes, in order, a string id, a display name, a drawable, a title and a raw
     * audio resource; ids skip 6 and 11, so an id does not match a list position.
     */
    val songList: List<CoverAnimation> = listOf(
        CoverAnimation(
            "1",
            "Ariana Grande",
            R.drawable.ariana_grande,
            "Mayonaka no Door ",
            R.raw.ariana_grande_mayonaka_no_door_stay_with_me
        ),
        CoverAnimation(
            "2",
            "D Brando",
            R.drawable.dio_brando,
            "Night Dancer",
            R.raw.dio_brando_night_dancer
        ),
        CoverAnimation(
            "3",
            "The Coonman",
            R.drawable.eric_cartman,
            "Virtual Insanity",
            R.raw.eric_cartman_virtual_insanity
        ),
        CoverAnimation(
            "4",
            "Freddie Jupiter",
            R.drawable.freddie_mercury,
            "Take Me To Church",
            R.raw.freddie_mercury_take_me_to_church
        ),
        CoverAnimation(
            "5",
            "Moonwalk",
            R.drawable.michael_jackson,
            "Eye of the Tiger",
            R.raw.michael_jackson_eye_of_the_tiger
        ),
        CoverAnimation(
            "7",
            "Plankton",
            R.drawable.plankton_sheldon,
            "Beggin",
            R.raw.sheldon_plankton_beggin
        ),
        CoverAnimation(
            "8",
            "Yellow Bob",
            R.drawable.sponge_bob,
            "I'm Blue",
            R.raw.spongebob_im_blue
        ),
        CoverAnimation(
            "9",
            "Squid",
            R.drawable.squidward,
            "My Way",
            R.raw.squidward_my_way
        ),
        CoverAnimation(
            "10",
            "Swiftay",
            R.drawable.taylor_swift,
            "Starboy",
            R.raw.taylor_swift_starboy
        ),
        CoverAnimation(
            "12",
            "Beaver",
            R.drawable.justin_bieber,
            "Talking to the Moon",
            R.raw.justin_bieber_talking_to_the_moon
        ),
        CoverAnimation(
            "13",
            "PT Griff",
            R.drawable.peter_griffin,
            "7 Yeard\n",
            R.raw.peter_griffin_7_years
        )
    )

    /**
     * Evaluated once and then cached for the life of the object, so every reader gets the same
     * three entries until the process restarts; with eleven entries take(3) yields three, and a
     * list shorter than three would give back all of it.
     */
    val randomSongs by lazy {
        songList.shuffled().take(3)
    }

}
