/*
 * Builds two in-memory lists of theme and background entries, each pairing a drawable resource id
 * looked up by name with an asset JSON path. loadThemes and loadBackgrounds must run before
 * getThemes and getBackground, which otherwise return null; each load call replaces its list with
 * a new one. When the device is online, ad placeholder entries are inserted among the real ones.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.mvvm.themes

import android.content.Context
import android.util.Log
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.ThemsAndBackgroundModel

class ThemesRepo(val context: Context) {
    /**
     * Stays null until loadThemes runs.
     */
    private var themesList: ArrayList<ThemsAndBackgroundModel>? = null

    private var backgroundList: ArrayList<ThemsAndBackgroundModel>? = null

    fun loadThemes(){
        themesList = arrayListOf()
        val packageName  = context.packageName
        // Connectivity is checked on every iteration, so a connection change mid-loop changes
        // which placeholders appear; fully online the list has 16 entries with ads at indexes 4
        // and 9, offline it has 14.
        for (i in 1..14){
            Log.d("TESTING", "loadThemes: $i")
            if (context.isInternetConnected()) {

                // ad placeholder slots before the 5th and 9th item when online
                when(i) {
                    // A placeholder has resource id 0 and a null path, so only isAd separates it
                    // from a real entry.
                    5-> {
                        themesList?.add(ThemsAndBackgroundModel(0, null).apply {
                            isSelected = false
                            isAd =true
                        })
                    }
                    9 ->{
                        themesList?.add(ThemsAndBackgroundModel(0, null).apply {
                            isSelected = false
                            isAd =true
                        })

                    }
                }


            }

            // For example, i=3 gives gradient3.json and i=12 gives gradient12.json, because the
            // literal 1 is followed by i-10=2.
            val jsonFileName = if(i<10)"assets:ime/theme/gradient${i}.json" else "assets:ime/theme/gradient1${i-10}.json"

            // getIdentifier returns 0 when no drawable named theme$i exists, the same id a
            // placeholder carries.
            themesList?.add(ThemsAndBackgroundModel(
                context.resources.getIdentifier(
                    "$packageName:drawable/theme$i",
                    null,
                    null
                ),jsonFileName
            ).apply {
                isSelected = false
                isAd =false
            })
        }

    }
    fun loadBackgrounds(){
        backgroundList = arrayListOf()
        val packageName  = context.packageName
        for (i in 1..14){
            if (context.isInternetConnected()) {

                // ad placeholder slots before the 5th and 9th item when online
                when(i){
                    5->{
                        backgroundList?.add(ThemsAndBackgroundModel(0, null).apply {
                            isSelected = false
                            isAd =true
                        })
                    }
                    9->{
                        backgroundList?.add(ThemsAndBackgroundModel(0, null).apply {
                            isSelected = false
                            isAd =true
                        })

                    }
                }


            }



            // For example, i=4 gives theme14.json and i=11 gives theme21.json, so the two branches
            // never produce the same name.
            val jsonFileName = if(i<10)"assets:ime/theme/theme1${i}.json" else "assets:ime/theme/theme2${i-10}.json"
            backgroundList?.add(ThemsAndBackgroundModel(
                context.resources.getIdentifier(
                    "$packageName:drawable/bg$i",
                    null,
                    null
                ),jsonFileName
            ).apply {
                isSelected = false
                isAd =false
            })
        }
    }
    /**
     * Returns null if loadThemes has not run yet.
     */
    fun getThemes(): ArrayList<ThemsAndBackgroundModel>? {
        return themesList
    }
    /**
     * Returns null if loadBackgrounds has not run yet.
     */
    fun getBackground(): ArrayList<ThemsAndBackgroundModel>? {
        return backgroundList
    }
}
