package androidx.corex.media

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.annotation.Keep

/**
 * Plays the app's raw sounds through one SoundPool. A sound is loaded the first time it is asked
 * for and plays as soon as it has loaded.
 */
@Keep
class SoundManager private constructor() {
    /**
     * Set by initialize. A playSound before that throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * At most 8 streams play at once. Beyond that, SoundPool stops one to make room.
     */
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(8)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()
    // raw resource id -> SoundPool sound id
    private val sounds = HashMap<Int, Int>()
    /**
     * SoundPool sound ids whose load finished with status 0.
     */
    private val loaded = HashSet<Int>()
    // SoundPool sound id -> loop flag of a play asked for before the sound loaded
    private val pending = HashMap<Int, Boolean>()
    // raw resource id -> stream id of its last play
    private val streams = HashMap<Int, Int>()

    companion object {
        private val instance = SoundManager()

        @JvmStatic
        fun get(): SoundManager = instance
    }

    init {
        soundPool.setOnLoadCompleteListener { _, soundId, status ->
            if (status == 0) {
                loaded.add(soundId)
                // stopSound or autoStop may have removed the entry while the sound loaded. Then
                // nothing starts.
                val loop = pending.remove(soundId) ?: return@setOnLoadCompleteListener
                // A reverse lookup from sound id to resource id, done as a linear scan over every
                // known resource.
                sounds.entries.find { it.value == soundId }?.let { start(it.key, soundId, loop) }
            } else {
                // A failed load drops its waiting play.
                pending.remove(soundId)
            }
        }
    }

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun playSound(resId: Int, loop: Boolean) {
        val soundId = sounds[resId]
        if (soundId == null) {
            val newId = soundPool.load(context, resId, 1)
            sounds[resId] = newId
            pending[newId] = loop
        } else if (soundId in loaded) {
            start(resId, soundId, loop)
        } else {
            // Still loading: only the latest loop flag is kept, so repeated calls start one play.
            pending[soundId] = loop
        }
    }

    fun stopSound(resId: Int) {
        sounds[resId]?.let { pending.remove(it) }
        streams.remove(resId)?.let { soundPool.stop(it) }
    }

    // Stops every sound that is playing or waiting to play.
    fun autoStop() {
        pending.clear()
        streams.values.forEach { soundPool.stop(it) }
        streams.clear()
    }

    private fun start(resId: Int, soundId: Int, loop: Boolean) {
        // Loop -1 repeats until stopped and 0 plays once. The new stream id replaces the previous
        // one, so stopSound can stop only the latest play of a resource.
        streams[resId] = soundPool.play(soundId, 1f, 1f, 1, if (loop) -1 else 0, 1f)
    }
}
