/*
 * Shows a three-column grid of playable sounds whose list is picked by an integer type passed in
 * the launching intent. onCreate reads that type, shows an interstitial, fills the list through
 * loadData, and then wires item clicks to SoundManager and the back button to the back dispatcher.
 * loadData reads an encrypted string from preferences, decrypts it and parses it as JSON into
 * SoundModel items. The parsed list is kept in soundList and handed to the adapter, so a click
 * position indexes straight into it. A banner is requested on every resume, and
 * SoundManager.autoStop is called on stop.
 */
package androidx.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.adapter.SoundAdapter
import androidx.core.SoundModel
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.corex.base.BaseActivity
import androidx.corex.crypt.CryptManager
import androidx.corex.media.SoundManager
import androidx.corex.utils.PrefsUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.synovan.ads.AdManager
import com.synovan.ads.callback.BannerAdListener
import databinding.ActivitySoundBinding
import com.google.gson.reflect.TypeToken

class SoundActivity : BaseActivity() {
    private lateinit var binding: ActivitySoundBinding
    private var soundType = 0
    private var soundList: ArrayList<SoundModel> = arrayListOf()
    /**
     * Built over the first, empty list; loadData later replaces soundList with the parsed list and
     * passes it in through setList.
     */
    private var soundAdapter: SoundAdapter = SoundAdapter(soundList)
    private var countAdTrigger = 0

    @SuppressLint("DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // With decor no longer fitting system windows, content draws under the bars. Padding the
        // root by the status bar top and the navigation bar bottom keeps the grid clear of them,
        // and returning compat leaves the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, compat: WindowInsetsCompat ->
            val statusBarsInsets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarsInsets = compat.getInsets(WindowInsetsCompat.Type.navigationBars())

            view.setPadding(0, statusBarsInsets.top, 0, navigationBarsInsets.bottom)
            compat
        }

        val extras = intent.extras
        extras?.let {
            // A missing extras bundle or key leaves soundType at 0, which neither loadData branch
            // matches.
            soundType = extras.getInt("EXTRAS_SOUND_TYPE", 0)
        }
        if (soundType == 0) {
            finish()
        }

        AdManager.get().showInterstitialAd(this, true)

        loadData()

        soundAdapter.setOnItemClickListener { _, _, position ->
            val soundIdentity =
                resources.getIdentifier(soundList[position].sound, "raw", packageName)
            SoundManager.get().autoStop()
            SoundManager.get().playSound(soundIdentity, false)
            countAdTrigger++
        }

        binding.backButton.setOnClickListener {
            SoundManager.get().playSound(R.raw.back, false)
            onBackPressedDispatcher.onBackPressed()
        }

        val gridLayoutManager = GridLayoutManager(this, SPAN_COUNT, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            adapter = soundAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Requested on each resume. A failed load hides the ad container, and a loaded ad view is
        // placed into it.
        AdManager.get().initializeBannerAd(this, object : BannerAdListener {
            override fun onAdFailedToLoad(errorCode: Int) {
                binding.adView.hideAd()
            }

            override fun onAdLoaded(adview: View) {
                binding.adView.showAd(adview)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        SoundManager.get().autoStop()
    }

    private fun loadData() {
        when (soundType) {
            SOUND_TYPE_FUNNY -> {
                // The stored value is decrypted and read as a JSON array. When the key is absent,
                // the default string given here is decrypted instead.
                val funnyData = CryptManager.get().decrypt(
                    PrefsUtils.getString(
                        "PREFS_FUNNY_CONTENT",
                        "bcSrUmfe2fBUa9OD7JZODl3oLanjOWVwgwacnhRYc8IwXWsGC7a2smEUCqwMdZa9NsXIBE7NZGrZlLpyZqOjTcz0hJuY7RGvDmlIS1mImM0NPCm6XDD364J3MShFIYE0BqoTnKp2WNINCTDoE6SMMlJKctpsQZJoS27B4YUwrqnWSjXwSLcXrtzYfvQp230yhZ4meT3nnjJfPzpLxKDPNcrbqPnS5jxN62WOpKNp5KtPrMHNpDgMWTfMxs9ZwwOwB9Wt2YBCUJwnlNfqogZHhiAmtG6tRGRiHAndAAphmC7x1Xhzx21wSDY9PAIVOAzId9Y4yEM5wqU67bWRA1A5dLxxjI85QYBtRSaPDs77LuKEbSbOZHBZIVbs4VsGiz4dI3kRzaL5YqFu7K3VbTXEHhE6P0DOdOsX0SM7dX4bw3G1c6ZeJXuIiKpg2hShTLJiVnJubXlIjGDBsLrnlUOEwlAMuxEdoOFe4hcbyhOgTKtT8kXNyxzWn6zTWcvz2ZSQovAY9JXQuQkle2DvJHNkmZ2rouhT58E9ltry5xvBQacByq4lbvE3Aoou0vze94jhsg3ffWPFjlUNzjPsLpGC3b8WDLNOcckic7g8thPTg97PLL7IK2s3eIZ8v4BYtOYlPWN1rxjzzHxCzdXlUQ8Kg9m54cDAovOqFQIZRdox5RCO4eWrOwHwJ2NiupldxlDuJKLFh3SioLOjv4oiMKtyXd2Ij9AA490RUwCJlLJD66weGZfGeht6wzngnFQqIFaom3kLUQeAlMxVozUZyPJPNJecnj5EpTPx8vGwYfzoPK9uBKbnwOAifWbbyZeAVxRXkBqjR3WoJ5AlEsymlZL7DlBYUR12"
                    )
                )
                if (funnyData.isNotEmpty()) {
                    // The anonymous TypeToken keeps the ArrayList<SoundModel> element type that
                    // Gson would otherwise lose to erasure. An empty decrypt result leaves the
                    // earlier empty list in place.
                    soundList = Gson().fromJson(
                        funnyData, object : TypeToken<ArrayList<SoundModel>>() {}
                    )
                }
            }
            SOUND_TYPE_HILARIOUS -> {
                // This branch reads its own prefs key, so each type shows its own stored content.
                val hilariousData = CryptManager.get().decrypt(
                    PrefsUtils.getString(
                        "PREFS_HILARIOUS_CONTENT",
                        "1rbvrI5NkSYcjgJSBLRbpltspe3slJyo9OUdPG5ft8o3r6P6bzroWjm7RpktKG9OX0pCTb0zCLyuBtXzKlEbfBSlpIpbzkWtkalR09vHWXcoKabwKYNUoWHP4xsxcpAjKIkM1QBEaKQk0nLwCxH6DshdsCKM0boUlEX3lnLYnY4gGHlP33B7RKrnm9978a6103taTBkQ1A3ZhHfNUGMRgINmUfNMWgANMAmZqsiFSwlh3jBCuAnwmFB9rSRlwr9BdbsvL2L0sorzJ5lPBn4ExtHqSIGntKyHGav7hPmVFKRUlsryD8gsOzY4Jj2va25kmcMoyZDXftulouJ2u4t7EKBVxKrf8zMxa4LspxxyYDatFEQARnBx5fDd67Y5vXENF5MhgP7qECV1JQRICde4LTxn0sZc63H8BgRHxwNBTXSw7HK4H3YaTLIV4UvYlDx6cPzzHVWSTD0su3XUOc69mUBlc4T7VCTsanABcP3NQQqYPYBN6IkyMh0oNgggSRy68jXlI7Embkk90eeMebbaDf78UbcwSb04anXQ0d0RZuOpfoOUiJwRzdjgmfCYuF7hJ7oDKRHeMUTfBlAXvDpNgRPk4Fk9LK8keqbUA7tFdI9UOduNON8e3Zwpm3JQ3Zy8e5RYJbAS3gDLNeomMul7ZvLpT6LiW3HtUbp0jFxsyA2rQ7G487Wqb9NacSC8t1Wi3BlSzmodJmQRutLzUQss46uq4ca59nlGiI7Fi4Vjo4kv5RzlwC5FOORydfbkrR0j3uQPtDdQyHtX0OWv2e0spgtEGEQgroxTUu4BdLSRhD2djw9TYok20InvQRgIyGGb5A13TTk"
                    )
                )
                if (hilariousData.isNotEmpty()) {
                    soundList = Gson().fromJson(
                        hilariousData, object : TypeToken<ArrayList<SoundModel>>() {}
                    )
                }
            }
        }
        // This runs for every type, so an unmatched type still gives the adapter the empty list.
        soundAdapter.setList(soundList)
    }

    companion object {
        /**
         * These are the values matched against the EXTRAS_SOUND_TYPE intent extra, and SPAN_COUNT
         * sets the number of grid columns.
         */
        const val SOUND_TYPE_FUNNY: Int = 1
        const val SOUND_TYPE_HILARIOUS: Int = 2

        const val SPAN_COUNT = 3
    }
}
