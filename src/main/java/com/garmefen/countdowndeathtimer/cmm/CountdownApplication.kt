/*
 * Runs one-time, process-wide startup when the Android application is created, all inside
 * onCreate. It stores the instance in the companion object, initializes PreferenceStore, fills
 * ServiceRegistry and AdManager with reflectively built collaborators, then sets up the remote
 * config object with fetch settings and with defaults read from an XML resource. Next it carries
 * the countdown's remaining time across launches through two stored longs. Finally it preloads the
 * sound resources into a SoundPool held by SoundManager. Other screens read the companion instance
 * and its remoteConfig field, so both must be assigned here before they are used.
 */
package com.garmefen.countdowndeathtimer.cmm

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.util.Log
import ads.AdManager
import ads.ConfigSink
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigComponent
import remoteconfig.RemoteConfigSettings
import adapi.AdCallback
import com.countdowndeath.coutdowndeathtimer.R
import com.google.android.gms.tasks.Tasks
import com.google.firebase.fcm.core.FirebaseMessageService
import com.google.firebase.remoteconfig.internal.ConfigContainer
import factory.ConfigFactory
import prefs.PreferenceStore
import registry.ServiceRegistry
import decoder.RemoteDecoder
import decoder.ValueDecoder
import base.ConfigLoader
import base.ConfigSource
import provider.ProviderFactory
import provider.ProviderOne
import provider.ProviderTwo
import managers.SoundManager
import tasks.TaskRunner
import time.TimeSource
import continuations.TaskHandler
import appcore.AppContainer
import startup.AppInitializer
import callbacks.ConfigListener
import java.io.IOException
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class CountdownApplication : Application() {

    lateinit var remoteConfig: RemoteConfig

    /**
     * Called when the application is starting, before any activity, service, or receiver objects (excluding content providers) have been created.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        PreferenceStore.init(this)
        // reads a static field so that the FirebaseMessageService class gets loaded
        FirebaseMessageService.i
        PreferenceStore.init(this)

        AppInitializer.init(this)

        // Application Set up start
        ServiceRegistry.context = applicationContext
        // ProviderOne and ConfigLoader are created through their public no-argument constructors
        // and stored in slots 0 and 1 of ServiceRegistry.providers. Class.newInstance throws if
        // such a constructor is missing or not accessible.
        val providerOneClass = ProviderOne::class.java
        providerOneClass.getConstructor()
        ServiceRegistry.providers[0] = providerOneClass.newInstance()
        val configLoaderClass = ConfigLoader::class.java
        configLoaderClass.getConstructor()
        ServiceRegistry.providers[1] = configLoaderClass.newInstance()
        ServiceRegistry.providerFactory = ProviderFactory(this)
        // The constructor is looked up by the exact parameter types Context, ValueDecoder,
        // ValueDecoder. Without a matching public constructor, getConstructor throws
        // NoSuchMethodException, and the cast throws ClassCastException if the result is not a
        // RemoteDecoder.
        val decoderConstructor = ProviderTwo::class.java.getConstructor(Context::class.java, ValueDecoder::class.java, ValueDecoder::class.java)
        ServiceRegistry.remoteDecoder = decoderConstructor.newInstance(this, ServiceRegistry.getValueDecoder(), ServiceRegistry.getDefaultDecoder()) as RemoteDecoder

        // The sink and callback are assigned before AdManager.initialize and setup run. Initialize
        // receives the application context stored in ServiceRegistry above.
        AdManager.configSink = ConfigSource::class.java.getConstructor(Context::class.java).newInstance(this) as ConfigSink
        AdManager.adCallback = ConfigFactory::class.java.getConstructor(Context::class.java).newInstance(this) as AdCallback
        AdManager.initialize(ServiceRegistry.context)

        AdManager.setup(this, ConfigListener())
        // application set up end

        // firebase remote config start
        val app = AppContainer.getInstance()
        app.checkNotDeleted()
        // Looks up the instance named "firebase" in the container's component registry and keeps
        // it in the lateinit field that activities read.
        remoteConfig = app.components.get(RemoteConfigComponent::class.java).get("firebase")
        val settings = RemoteConfigSettings.Builder().apply { setFetchInterval(3600L) }.build()
        // TaskRunner receives the settings with a fetch interval of 3600. Tasks.call runs it on
        // the config object's own executor and returns a Task without blocking, so onCreate does
        // not wait for it.
        Tasks.call(remoteConfig.executor, TaskRunner(remoteConfig, settings, 1))

        // read the defaults from R.xml.remote_config_defaults
        val configContext = remoteConfig.context
        // A key that appears in two entries keeps the value of the later one.
        val defaultsMap = HashMap<String, String>()
        try {
            val resources = configContext.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                // The loop is a small state machine. START_TAG records the current tag name, TEXT
                // under key or value stores that text, and the END_TAG of entry commits the pair.
                // For example, <entry><key>a</key><value>b</value></entry> puts "a" → "b" in the
                // map.
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry missing its key or its value is logged and dropped.
                            // Clearing both afterwards keeps half of one entry from carrying into
                            // the next.
                            if (key != null && value != null) {
                                defaultsMap[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag name at every closing tag means text that follows a
                        // closing tag is skipped rather than overwriting key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // A parse or read error ends the loop. Pairs collected before it stay in defaultsMap
            // and are still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // The map becomes a JSONObject of strings. If that fails, the container is null and no
        // defaults are stored.
        val defaultsContainer = try {
            ConfigContainer.newBuilder().replaceConfigsWith(JSONObject(defaultsMap)).build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void?>(null)
            null
        }
        if (defaultsContainer != null) {
            // TaskHandler.INSTANCE is chained to run only after the cache write succeeds.
            remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(TaskHandler.INSTANCE)
        }
        // firebase remote config end

        // calculate time for supporting background time of countdown
        var visitedTime = 0L
        // Both stored values must be nonzero for the remaining time to carry over. visitedTime is
        // only read when the first check passes, because && short-circuits. Otherwise
        // TimeSource.defaultDuration() starts a fresh countdown.
        val timeDeath = if (PreferenceStore.getLong("PREFS_DEATH_TIME", 0L) != 0L &&
                PreferenceStore.getLong("PREFS_DEATH_TIME_TRACKING", 0L).also { visitedTime = it } != 0L) {
            val currentTime = System.currentTimeMillis()
            // Milliseconds elapsed since the stored timestamp are subtracted from the stored time.
            // Example: 60000 stored, tracked at 1000000, now 1020000 gives delta 20000 and 40000
            // left. The result is not clamped, so 70000 ms away would give -10000.
            val delta = currentTime - visitedTime
            PreferenceStore.getLong("PREFS_DEATH_TIME", 0L) - delta
        } else {
            TimeSource.defaultDuration()
        }

        // Both values are written back with the tracking time set to now, so the next launch
        // measures elapsed time from this start.
        PreferenceStore.putLong("PREFS_DEATH_TIME", timeDeath)
        PreferenceStore.putLong("PREFS_DEATH_TIME_TRACKING", System.currentTimeMillis())
        // calculate time for supporting background time of countdown

        // set up the sound pool and load every sound
        val soundManager = SoundManager.getInstance()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The pool must be assigned before the loads, since each block below reads soundPool. At
        // most 10 streams can play at once.
        soundManager.soundPool = SoundPool.Builder().setMaxStreams(10).build()
        // Each sound is loaded with priority 1, and the sound ID that load returns is stored under
        // its R.raw resource ID, so the sounds map goes from resource ID to sound ID.
        // SoundPool.load returns at once and decoding finishes asynchronously.
        with(SoundManager.getInstance()) { sounds.put(R.raw.click, soundPool.load(this@CountdownApplication, R.raw.click, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.cancel, soundPool.load(this@CountdownApplication, R.raw.cancel, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.finish, soundPool.load(this@CountdownApplication, R.raw.finish, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.opening, soundPool.load(this@CountdownApplication, R.raw.opening, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.shaving, soundPool.load(this@CountdownApplication, R.raw.shaving, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_air_horn, soundPool.load(this@CountdownApplication, R.raw.funny_air_horn, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_car_remote, soundPool.load(this@CountdownApplication, R.raw.funny_car_remote, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_claps, soundPool.load(this@CountdownApplication, R.raw.funny_claps, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_fart_new, soundPool.load(this@CountdownApplication, R.raw.funny_fart_new, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_laugh, soundPool.load(this@CountdownApplication, R.raw.funny_laugh, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_omg, soundPool.load(this@CountdownApplication, R.raw.funny_omg, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_police, soundPool.load(this@CountdownApplication, R.raw.funny_police, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_punch, soundPool.load(this@CountdownApplication, R.raw.funny_punch, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.funny_whistle, soundPool.load(this@CountdownApplication, R.raw.funny_whistle, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.sound_bomb, soundPool.load(this@CountdownApplication, R.raw.sound_bomb, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.sound_cat, soundPool.load(this@CountdownApplication, R.raw.sound_cat, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.sound_dog, soundPool.load(this@CountdownApplication, R.raw.sound_dog, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.sound_ghost, soundPool.load(this@CountdownApplication, R.raw.sound_ghost, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.sound_glass, soundPool.load(this@CountdownApplication, R.raw.sound_glass, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.sound_knock, soundPool.load(this@CountdownApplication, R.raw.sound_knock, 1)) }
        with(SoundManager.getInstance()) { sounds.put(R.raw.sound_mouse, soundPool.load(this@CountdownApplication, R.raw.sound_mouse, 1)) }
    }

    companion object {

        /**
         * Lateinit, so reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CountdownApplication
    }
}
