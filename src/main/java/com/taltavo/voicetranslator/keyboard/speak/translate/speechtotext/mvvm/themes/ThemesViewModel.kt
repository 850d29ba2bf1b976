/*
 * Exposes the repository's theme and background lists as LiveData and keeps at most one entry
 * selected per list. Callers run loadThemes or loadBackgrounds before the matching set call, which
 * posts the list asynchronously; selection works on the value already delivered.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.mvvm.themes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.ThemsAndBackgroundModel

class ThemesViewModel(private val mRepo: ThemesRepo) : ViewModel() {

    private val _Themes = MutableLiveData<ArrayList<ThemsAndBackgroundModel>>()
    val themesList: LiveData<ArrayList<ThemsAndBackgroundModel>> get() = _Themes

    private val _Background = MutableLiveData<ArrayList<ThemsAndBackgroundModel>>()
    val backgroundList: LiveData<ArrayList<ThemsAndBackgroundModel>> get() = _Background

    fun loadThemes() {
        mRepo.loadThemes()

    }

    fun loadBackgrounds() {
        mRepo.loadBackgrounds()

    }

    fun setThemes() {
        // postValue delivers later on the main thread, so themesList.value can still be old or
        // null right after this call.
        _Themes.postValue(mRepo.getThemes())

    }

    fun setBackgrounds() {

        _Background.postValue(mRepo.getBackground())
    }

    /**
     * Clears every selected flag, then marks the entry at position; items are changed in place and
     * nothing is posted, so observers get no notification. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun selectTheme(position: Int) {
        themesList.value?.forEach { item ->
            if (item.isSelected == true) {
                item.isSelected = false
            }
        }
        _Themes.value?.get(position)?.isSelected = true
    }

    /**
     * Works the same way as selectTheme, but on the background list.
     */
    fun selectBackground(position: Int) {
        backgroundList.value?.forEach { item ->
            if (item.isSelected == true) {
                item.isSelected = false
            }
        }
        _Background.value?.get(position)?.isSelected = true
    }

}
