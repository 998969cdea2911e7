// The backend stand-in. The app's own backend cannot be had here, so this plays it in the app's
// process: the Firebase project behind the client stand-ins in com.google.firebase (documents,
// callable functions, the anonymous user, the messaging token, analytics events) and the REST API
// that ApiClient calls, served by MockWebServer on the localhost port of the `singai.api.url`
// setting. Its catalogue is stubs/catalogue.json. AI voice conversion is out of reach: /process
// records the request and finishes it with a tone that this stand-in makes itself.
package backend

import com.google.firebase.Timestamp
import com.revenuecat.purchases.Purchases
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.UUID
import kotlin.math.sin

object Backend {
    private val docs = sortedMapOf<String, Map<String, Any?>>()
    private val tokens = mutableMapOf<String, String>()
    private var server: MockWebServer? = null
    private val gson = Gson()

    var currentUid: String? = null
        private set
    val messagingToken = "fcm-" + UUID.randomUUID()
    val events = mutableListOf<String>()

    /** The REST API's address: the `singai.api.url` setting, as ApiClient reads it. */
    val baseUrl: String get() = System.getProperty("singai.api.url", "http://localhost:8765/")

    init {
        load()
    }

    /**
     * Starts the REST API, once: on the port of the `singai.api.url` setting, or where none is set,
     * on a free localhost port that then becomes the setting.
     */
    @Synchronized
    fun start() {
        if (server == null) server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = serve(request)
            }
            val setting = System.getProperty("singai.api.url")
            start(setting?.let { URL(it).port } ?: 0)
            if (setting == null) System.setProperty("singai.api.url", "http://localhost:$port/")
            load()
        }
    }

    /** Forgets every document, user, listener and event, and loads the catalogue again. */
    @Synchronized
    fun reset() {
        docs.clear(); tokens.clear(); events.clear(); currentUid = null
        FirebaseFirestore.removeListeners()
        load()
    }

    private fun load() {
        val catalogue = JsonParser.parseReader(javaClass.getResourceAsStream("/stubs/catalogue.json")!!.reader()).asJsonObject
        catalogue.getAsJsonObject("documents").entrySet().forEach { (path, fields) ->
            val map = gson.fromJson(fields, Map::class.java).entries.associate { (k, v) ->
                k.toString() to when (k) {
                    "createdAt" -> Timestamp(Date(System.currentTimeMillis() - (v as Double).toLong() * 86_400_000))
                    "imageUrl" -> baseUrl + v
                    else -> v
                }
            }
            synchronized(this) { docs[path] = map.mapValues { com.google.firebase.firestore.normalizeValue(it.value) } }
        }
    }

    // --- documents ---

    @Synchronized
    fun read(path: String): Map<String, Any?>? = docs[path]

    fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?) {
        synchronized(this) {
            val next = change(docs[path])
            if (next == null) docs.remove(path) else docs[path] = next
        }
        FirebaseFirestore.changed()
    }

    /** The documents right under a collection path, as (id, fields). */
    @Synchronized
    fun children(collection: String): List<Pair<String, Map<String, Any?>>> =
        docs.filterKeys { it.startsWith("$collection/") && '/' !in it.removePrefix("$collection/") }
            .map { (path, fields) -> path.substringAfterLast('/') to fields }

    /** Maps fields onto a new T, as Firestore's toObject does: by field name, with number and date conversions. */
    fun <T> toObject(fields: Map<String, Any?>, type: Class<T>): T {
        val item = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { it.name in fields && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .forEach { field ->
                val value = fields[field.name]
                field.isAccessible = true
                // Type mismatches pass quietly here. A non-number gives 0 or 0L, a non-Boolean
                // gives false, a Date field gets null unless the value is a Timestamp, and a Long
                // outside Int's range is cut down. Firestore's toObject throws in each of these
                // cases.
                field.set(item, when (field.type) {
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> (value as? Number)?.toInt() ?: 0
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> (value as? Number)?.toLong() ?: 0L
                    Double::class.javaPrimitiveType -> (value as? Number)?.toDouble() ?: 0.0
                    Boolean::class.javaPrimitiveType -> value as? Boolean ?: false
                    Date::class.java -> (value as? Timestamp)?.toDate()
                    String::class.java -> value?.toString()
                    else -> value
                })
            }
        return item
    }

    /**
     * Reads only this class's own fields, not inherited ones, and leaves nested objects as they
     * are. Firestore's mapper also writes inherited properties and turns nested objects into maps.
     */
    fun toMap(item: Any): Map<String, Any?> =
        item.javaClass.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .associate { it.isAccessible = true; it.name to it.get(item) }

    // --- the user ---

    @Synchronized
    fun signIn(): String = currentUid ?: UUID.randomUUID().toString().replace("-", "").take(28).also {
        currentUid = it
        tokens[it] = "token-" + UUID.randomUUID()
    }

    @Synchronized
    fun idTokenOf(uid: String): String? = tokens[uid]

    @Synchronized
    private fun uidOf(idToken: String?): String? = tokens.entries.firstOrNull { it.value == idToken }?.key

    // --- callable functions ---

    fun call(name: String, data: Map<*, *>): Any? {
        val uid = currentUid ?: throw IllegalStateException("UNAUTHENTICATED")
        val songId = data["songDocumentId"]?.toString()
        when (name) {
            "publishSong" -> {
                val item = read("users/$uid/library/$songId") ?: throw IllegalArgumentException("NOT_FOUND: $songId")
                write("users/$uid/library/$songId") { it.orEmpty() + ("isPublished" to true) }
                write("songs/$songId") { item + mapOf("isPublished" to true, "listenCount" to 0L, "createdAt" to Timestamp.now(), "userId" to uid) }
            }
            "unPublishSong" -> {
                write("users/$uid/library/$songId") { it?.plus("isPublished" to false) }
                write("songs/$songId") { null }
            }
            "songListen" -> {
                read("songs/$songId") ?: throw IllegalArgumentException("NOT_FOUND: $songId")
                write("songs/$songId") { it!! + ("listenCount" to ((it["listenCount"] as? Number)?.toLong() ?: 0L) + 1) }
            }
            "enterReferral" -> {
                val code = data["referralCode"]?.toString()
                val owner = children("users").firstOrNull { it.second["referralCode"] == code }?.first
                    ?: throw IllegalArgumentException("Invalid referral code")
                if (owner == uid) throw IllegalArgumentException("You cannot use your own referral code")
                if (read("users/$uid")?.get("referredBy") != null) throw IllegalArgumentException("A referral code was already used")
                write("users/$uid") { it.orEmpty() + mapOf("referredBy" to owner, "tokenCounter" to tokensOf(it) + 1) }
                write("users/$owner") { it.orEmpty() + ("tokenCounter" to tokensOf(it) + 1) }
            }
            else -> throw IllegalArgumentException("NOT_FOUND: $name")
        }
        return null
    }

    private fun tokensOf(user: Map<String, Any?>?) = (user?.get("tokenCounter") as? Number)?.toLong() ?: 0L

    // --- the REST API ---

    private fun serve(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        return when (url.encodedPath.trimEnd('/')) {
            "/process" -> process(JsonParser.parseString(request.body.readUtf8()).asJsonObject)
            "/train" -> train(request)
            "/search" -> json(mapOf("videos" to songs().filter {
                it["title"].toString().contains(url.queryParameter("query").orEmpty(), ignoreCase = true)
            }))
            "/default/new-avatars" -> json((1..8).map { "${baseUrl}avatar/$it.png" })
            "/default/singai-maintenance" -> json(false)
            "/default/singai-version-android" -> json("1.1.4")
            else -> when {
                url.encodedPath.startsWith("/sound/") || url.encodedPath.startsWith("/covers/") ->
                    MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(tone()))
                url.encodedPath.startsWith("/avatar/") ->
                    MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(java.util.Base64.getDecoder().decode(AVATAR)))
                else -> MockResponse().setResponseCode(404)
            }
        }
    }

    private fun songs(): List<Map<String, Any?>> = children("catalogue-songs").map { it.second }

    private fun process(body: com.google.gson.JsonObject): MockResponse {
        fun field(name: String) = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val uid = uidOf(field("idToken")) ?: return MockResponse().setResponseCode(401)
        val song = songs().firstOrNull { it["url"] == field("youtubeLink") } ?: return MockResponse().setResponseCode(400)
        if (field("model_name").isEmpty()) return MockResponse().setResponseCode(400)
        val user = read("users/$uid")
        // A subscriber (the billing stand-in's paid state) creates without tokens; others pay one.
        if (!Purchases.isPaid) {
            if (tokensOf(user) < 1) return MockResponse().setResponseCode(506)
            write("users/$uid") { it.orEmpty() + ("tokenCounter" to tokensOf(it) - 1) }
        }
        val id = UUID.randomUUID().toString().replace("-", "").take(20)
        val item = mapOf(
            "artistName" to field("song_name"), "image" to field("image"), "songName" to song["title"],
            "status" to "1/4", "isGenerating" to true, "soundUrl" to "", "videoUrl" to song["url"],
            "timestamp" to Timestamp.now(), "listenCount" to 0L, "isPublished" to false,
        )
        write("users/$uid/library/$id") { item }
        write("users/$uid/library/$id") { it!! + mapOf("status" to "4/4", "isGenerating" to false, "soundUrl" to "${baseUrl}sound/$id.wav") }
        return json(mapOf("id" to id))
    }

    private fun train(request: RecordedRequest): MockResponse {
        val body = request.body.readUtf8()
        fun part(name: String) = Regex("name=\"$name\"[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n([^\\r\\n]*)").find(body)?.groupValues?.get(1).orEmpty()
        val uid = uidOf(part("idToken")) ?: return MockResponse().setResponseCode(401)
        val takes = Regex("filename=\"([^\"]+)\"").findAll(body).map { it.groupValues[1] }.toList()
        if (takes.isEmpty()) return MockResponse().setResponseCode(400)
        val task = UUID.randomUUID().toString().replace("-", "").take(20)
        write("users/$uid/clones/$task") { mapOf("isGenerating" to true, "name" to part("name"), "imageUrl" to part("imageUrl"), "files" to takes) }
        write("clone-voices/$uid") { old -> old.orEmpty() + ("clonedVoices" to ((old?.get("clonedVoices") as? Map<*, *>).orEmpty() + (task to part("name")))) }
        write("all-voices/$task") { mapOf("name" to part("name"), "imageUrl" to part("imageUrl"), "model_name" to "clone-$task",
            "category" to listOf("my-voices"), "allTimeCounter" to 0L, "weeklyCounter" to 0L, "createdAt" to Timestamp.now(), "userId" to uid) }
        write("users/$uid/clones/$task") { it!! + mapOf("isGenerating" to false, "model_name" to "clone-$task") }
        return json(mapOf("task" to task))
    }

    /** A plain 8x8 steel-blue square. */
    private const val AVATAR = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOwqlmKFTEMLQkAyvdWwXrIoCkAAAAASUVORK5CYII="

    private fun json(value: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

    /**
     * 32 seconds of a 440 Hz tone, as an 8-bit mono WAV file: a full cover is longer than the
     * 30-second preview that the player treats apart.
     */
    fun tone(): ByteArray {
        val rate = 8000
        val length = rate * 32
        val pcm = ByteArray(length) { (128 + 60 * sin(2 * Math.PI * 440 * it / rate)).toInt().toByte() }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + length).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(length)
        return header.array() + pcm
    }
}
