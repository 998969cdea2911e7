// Stand-in for Cloud Firestore's client. The documents live in the backend stand-in
// (backend.Backend), in this process; reads and writes complete at once, and a snapshot listener
// hears, on the main thread, each later write that changes what it listens to, as the real client
// delivers them.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import backend.Backend
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.util.Date
import java.util.UUID

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class SetOptions private constructor(val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge() = SetOptions(true)
    }
}

class FirebaseFirestore private constructor() {
    fun collection(path: String) = CollectionReference(path.trim('/'))
    fun document(path: String) = DocumentReference(path.trim('/'))

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseFirestore()

        private val main = Handler(Looper.getMainLooper())
        private val listeners = mutableListOf<() -> Unit>()

        /** Forgets every snapshot listener (the backend stand-in's reset). */
        internal fun removeListeners() = listeners.clear()

        /** Asks every snapshot listener, on the main thread, to look again at what it listens to. */
        internal fun changed() = main.post { listeners.toList().forEach { it() } }

        /** The listener hears the first snapshot, then each one whose [state] differs from the last heard. */
        internal fun <T> listen(read: () -> T, state: (T) -> Any?, listener: EventListener<T>): ListenerRegistration {
            var first = true
            var heard: Any? = null
            val hear = {
                val value = read()
                if (first || state(value) != heard) {
                    first = false
                    heard = state(value)
                    listener.onEvent(value, null)
                }
            }
            listeners.add(hear)
            main.post(hear)
            return ListenerRegistration { listeners.remove(hear) }
        }
    }
}

class DocumentReference internal constructor(val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(name: String) = CollectionReference("$path/$name")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Any): Task<Void> = set(data, null)

    fun set(data: Any, options: SetOptions?): Task<Void> {
        val fields = toFields(data)
        // With merge, a nested map replaces the stored one whole, where Firestore merges nested
        // map fields one by one.
        Backend.write(path) { old -> if (options?.merge == true && old != null) old + fields else fields }
        return Tasks.forResult(null)
    }

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun update(fields: Map<String, Any?>): Task<Void> {
        if (Backend.read(path) == null) return Tasks.forException(FirebaseFirestoreException("No document to update: $path"))
        // A dotted field name is stored here as one literal key, where Firestore's update reads it
        // as a path into nested maps.
        Backend.write(path) { old -> old.orEmpty() + fields.mapValues { normalize(it.value) } }
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        Backend.write(path) { null }
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        FirebaseFirestore.listen({ snapshot() }, { it.data }, listener)

    private fun snapshot() = DocumentSnapshot(id, Backend.read(path))
}

open class Query internal constructor(
    protected val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val order: Pair<String, Direction>? = null,
    private val max: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction) = Query(path, filters, field to direction, max)

    fun limit(limit: Long) = Query(path, filters, order, limit)

    /**
     * A null value also matches documents that lack the field, where Firestore matches only fields
     * stored as null.
     */
    fun whereEqualTo(field: String, value: Any?) =
        where { normalize(value) == it[field] }

    fun whereArrayContains(field: String, value: Any) =
        where { (it[field] as? List<*>)?.contains(normalize(value)) == true }

    fun whereGreaterThanOrEqualTo(field: String, value: Any) =
        where { doc -> doc[field]?.let { compare(it, normalize(value)) >= 0 } == true }

    private fun where(filter: (Map<String, Any?>) -> Boolean) = Query(path, filters + filter, order, max)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        FirebaseFirestore.listen({ snapshot() }, { it.documents.map { doc -> doc.id to doc.data } }, listener)

    private fun snapshot(): QuerySnapshot {
        var docs = Backend.children(path).filter { (_, fields) -> filters.all { it(fields) } }
        order?.let { (field, direction) ->
            // As in Firestore, ordering by a field leaves out the documents that lack it.
            docs = docs.filter { it.second[field] != null }.sortedWith { a, b -> compare(a.second[field], b.second[field]) }
            if (direction == Direction.DESCENDING) docs = docs.reversed()
        }
        max?.let { docs = docs.take(it.toInt()) }
        return QuerySnapshot(docs.map { (id, fields) -> QueryDocumentSnapshot(id, fields) })
    }
}

class CollectionReference internal constructor(path: String) : Query(path) {
    fun document(id: String) = DocumentReference("$path/$id")
    fun document() = document(UUID.randomUUID().toString().replace("-", "").take(20))
    fun add(data: Any): Task<DocumentReference> = document().let { ref -> ref.set(data).continueWith { ref } }
}

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    fun exists() = fields != null
    val data: Map<String, Any?>? get() = fields
    fun get(field: String): Any? = fields?.get(field)
    fun getString(field: String) = fields?.get(field) as? String
    fun getLong(field: String) = (fields?.get(field) as? Number)?.toLong()
    fun getBoolean(field: String) = fields?.get(field) as? Boolean
    fun getTimestamp(field: String) = fields?.get(field) as? Timestamp
    open fun <T> toObject(type: Class<T>): T? = fields?.let { Backend.toObject(it, type) }
}

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields) {
    override fun <T> toObject(type: Class<T>): T = super.toObject(type)!!
}

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    fun size() = documents.size
    val isEmpty: Boolean get() = documents.isEmpty()
    override fun iterator() = documents.iterator()
    fun <T> toObjects(type: Class<T>): List<T> = documents.map { it.toObject(type) }
}

/** A value as Firestore stores it: dates as Timestamps, whole numbers as Longs. */
fun normalizeValue(value: Any?): Any? = normalize(value)

internal fun normalize(value: Any?): Any? = when (value) {
    is Date -> Timestamp(value)
    is Int -> value.toLong()
    is Short -> value.toLong()
    is Float -> value.toDouble()
    is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value) }
    is Iterable<*> -> value.map { normalize(it) }
    else -> value
}

internal fun toFields(data: Any): Map<String, Any?> =
    (if (data is Map<*, *>) data else Backend.toMap(data)).entries.associate { it.key.toString() to normalize(it.value) }

@Suppress("UNCHECKED_CAST")
internal fun compare(a: Any?, b: Any?): Int = when {
    a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
    a is Comparable<*> && b != null && a::class == b::class -> (a as Comparable<Any>).compareTo(b)
    else -> 0
}
