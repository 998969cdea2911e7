/*
 * Supplies a fixed, in-code catalogue of 36 Cover entries through PredefinedCovers.covers. The
 * entries fall into four groups of nine, one group per title passed as the fifth argument. Within
 * every group the same nine names recur, each always paired with the same drawable, so each name
 * appears exactly once per title. Nothing here loads, changes or checks the list at run time;
 * adding an entry means editing the listOf call and keeping its id unique.
 */
package com.example.songcover.ui.model

import com.ixvarix.singai.R

/**
 * As a Kotlin object this is one shared instance, and its covers list is built once, when the
 * object is first used, and then reused by every caller. The drawables come from R in the
 * com.ixvarix.singai package rather than this file's package, so renaming or removing one of those
 * drawables breaks compilation here.
 */
object PredefinedCovers {

    /**
     * Ids are strings that run from "1" to "36" in list order, so the entry at index i has id i +
     * 1. For example, covers[18] has id "19" and is the first "Beggin" entry, and that group spans
     * ids 19 to 27. Every entry passes false as its fourth argument, an empty string as its
     * seventh and "4/4" as its eighth. The last group lists its nine names in a different order
     * from the first three, so code must not rely on position within a group to pick a name.
     * listOf returns a read-only List.
     */
    val covers: List<Cover> = listOf(
        // "Billie Jean"
        Cover("1", "Kanye East", R.drawable.kanye_west, false, "Billie Jean",
            "https://media.example/a89131cc-9cb6-4d60-beba-31b27265a90b.mp3", "", "4/4"),
        Cover("2", "Dark Vader", R.drawable.dart_vader, false, "Billie Jean",
            "https://media.example/fa962b58-31bc-4a2f-8d4e-1aef01edf972.mp3", "", "4/4"),
        Cover("3", "Yellow Bob", R.drawable.sponge_bob, false, "Billie Jean",
            "https://media.example/f26269da-6353-4328-bd50-635ec103aa03.mp3", "", "4/4"),
        Cover("4", "Elvis Parsley", R.drawable.elvis_presley, false, "Billie Jean",
            "https://media.example/83b469e0-4b14-4e8c-820f-70ff93d502f8.mp3", "", "4/4"),
        Cover("5", "D Brando", R.drawable.dio_brando, false, "Billie Jean",
            "https://media.example/b21ed5be-81bb-4c1e-9af2-a54c0940fd32.mp3", "", "4/4"),
        Cover("6", "PT Griff", R.drawable.peter_griffin, false, "Billie Jean",
            "https://media.example/259b3ec3-f575-4188-a90b-4bf4c331967a.mp3", "", "4/4"),
        Cover("7", "Sampson", R.drawable.homer_simpson, false, "Billie Jean",
            "https://media.example/e3a1d9ec-6c40-42a7-8f52-e5a846b2e068.mp3", "", "4/4"),
        Cover("8", "Plankton", R.drawable.plankton_sheldon, false, "Billie Jean",
            "https://media.example/0f42f83d-b9e6-41d1-b831-da0dc06f0dc6.mp3", "", "4/4"),
        Cover("9", "The Coonman", R.drawable.eric_cartman, false, "Billie Jean",
            "https://media.example/7f4fe41e-11f5-42e9-b90e-70482d6fb2da.mp3", "", "4/4"),

        // "我要找到你"
        Cover("10", "Kanye East", R.drawable.kanye_west, false, "我要找到你",
            "https://media.example/c1cbbd91-a8ef-4695-8dfb-4fbcf75f81ec.mp3", "", "4/4"),
        Cover("11", "Dark Vader", R.drawable.dart_vader, false, "我要找到你",
            "https://media.example/3a52897a-4ddc-4b1e-b0fb-5e94161a2e93.mp3", "", "4/4"),
        Cover("12", "Yellow Bob", R.drawable.sponge_bob, false, "我要找到你",
            "https://media.example/e25a3a48-bd7e-4d84-b92b-c46d72fd2393.mp3", "", "4/4"),
        Cover("13", "Elvis Parsley", R.drawable.elvis_presley, false, "我要找到你",
            "https://media.example/3564a7c6-332b-49d8-9cca-ad960a247202.mp3", "", "4/4"),
        Cover("14", "D Brando", R.drawable.dio_brando, false, "我要找到你",
            "https://media.example/e0714b53-cd18-4f5f-906f-428056c9e9d9.mp3", "", "4/4"),
        Cover("15", "PT Griff", R.drawable.peter_griffin, false, "我要找到你",
            "https://media.example/4279bd48-17d8-48fd-9a5f-a10d836d5ab6.mp3", "", "4/4"),
        Cover("16", "Sampson", R.drawable.homer_simpson, false, "我要找到你",
            "https://media.example/b1e9591a-d7ed-4051-ab7c-afed3f394d91.mp3", "", "4/4"),
        Cover("17", "Plankton", R.drawable.plankton_sheldon, false, "我要找到你",
            "https://media.example/1b3ccd41-9acc-4f02-88fb-bcca536e5d44.mp3", "", "4/4"),
        Cover("18", "The Coonman", R.drawable.eric_cartman, false, "我要找到你",
            "https://media.example/f90cbb0a-097e-4f18-b207-eff869ce5d7e.mp3", "", "4/4"),

        // "Beggin"
        Cover("19", "Kanye East", R.drawable.kanye_west, false, "Beggin",
            "https://media.example/df976ae1-9478-484a-b29b-241e360d1c7c.mp3", "", "4/4"),
        Cover("20", "Dark Vader", R.drawable.dart_vader, false, "Beggin",
            "https://media.example/d8ee9821-2a94-403c-addd-3cb876186c60.mp3", "", "4/4"),
        Cover("21", "Yellow Bob", R.drawable.sponge_bob, false, "Beggin",
            "https://media.example/a4003626-1e99-4b23-853c-ab155beaaecd.mp3", "", "4/4"),
        Cover("22", "Elvis Parsley", R.drawable.elvis_presley, false, "Beggin",
            "https://media.example/318411cf-09ef-4b3d-96f3-0957f475a888.mp3", "", "4/4"),
        Cover("23", "D Brando", R.drawable.dio_brando, false, "Beggin",
            "https://media.example/7787da3c-fe2f-4ea1-967c-a7c66265d8c2.mp3", "", "4/4"),
        Cover("24", "PT Griff", R.drawable.peter_griffin, false, "Beggin",
            "https://media.example/889f38a9-d47e-48b8-b586-595b1fabbb0a.mp3", "", "4/4"),
        Cover("25", "Sampson", R.drawable.homer_simpson, false, "Beggin",
            "https://media.example/b89485ae-0cc6-4412-80d7-fc1c1c785421.mp3", "", "4/4"),
        Cover("26", "Plankton", R.drawable.plankton_sheldon, false, "Beggin",
            "https://media.example/85010df6-8b06-40a3-a62e-2ae57fa00bf6.mp3", "", "4/4"),
        Cover("27", "The Coonman", R.drawable.eric_cartman, false, "Beggin",
            "https://media.example/d150ff49-d52f-4421-8f97-c3e4b3929263.mp3", "", "4/4"),

        // "Fly Me To The Moon"
        Cover("28", "PT Griff", R.drawable.peter_griffin, false, "Fly Me To The Moon",
            "https://media.example/2d733975-75ba-49c6-ac09-b42deffa9b88.mp3", "", "4/4"),
        Cover("29", "Dark Vader", R.drawable.dart_vader, false, "Fly Me To The Moon",
            "https://media.example/1b228f16-ddd5-45b3-a91f-1bd67e00ad46.mp3", "", "4/4"),
        Cover("30", "Kanye East", R.drawable.kanye_west, false, "Fly Me To The Moon",
            "https://media.example/91d7a3bb-dbdd-4806-83fb-a7ad18fa2a7c.mp3", "", "4/4"),
        Cover("31", "Elvis Parsley", R.drawable.elvis_presley, false, "Fly Me To The Moon",
            "https://media.example/4a194147-eae6-49bc-aef5-5fe8dc3554a4.mp3", "", "4/4"),
        Cover("32", "The Coonman", R.drawable.eric_cartman, false, "Fly Me To The Moon",
            "https://media.example/e5daef6c-3a74-49af-9ab7-c829a53a08c1.mp3", "", "4/4"),
        Cover("33", "Plankton", R.drawable.plankton_sheldon, false, "Fly Me To The Moon",
            "https://media.example/158ef338-d640-4b8c-93c9-af1a57693062.mp3", "", "4/4"),
        Cover("34", "Sampson", R.drawable.homer_simpson, false, "Fly Me To The Moon",
            "https://media.example/19749b19-5722-4280-bf3c-af0de8958d6c.mp3", "", "4/4"),
        Cover("35", "D Brando", R.drawable.dio_brando, false, "Fly Me To The Moon",
            "https://media.example/8615165a-9d5e-43ee-9da8-5d42b13a30a9.mp3", "", "4/4"),
        Cover("36", "Yellow Bob", R.drawable.sponge_bob, false, "Fly Me To The Moon",
            "https://media.example/7632dfec-f117-4439-8e82-673af3c907dc.mp3", "", "4/4"),
    )
}
