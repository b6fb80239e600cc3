/*
 * Holds the theme screen's state: the injected ThemeDatabaseHolder, a LiveData with the theme list
 * and one with the save status. The activity observes both and hands this object to its load and
 * save requests.
 */
package com.dradatro.player.uimodule.uitheme.detailtheme;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.resource.ResourceData;
import app.settings.PlayerSettings;
import app.theme.detail.ThemeDatabaseHolder;

import java.util.List;

public final class DetailThemeViewModel extends ViewModel {
    public final ThemeDatabaseHolder repository;
    public final MutableLiveData<ResourceData<PlayerSettings.Theme>> themeResult = new MutableLiveData<>();
    public final MutableLiveData<List<PlayerSettings.Theme>> themes = new MutableLiveData<>();

    public DetailThemeViewModel(ThemeDatabaseHolder mRepository) {
        this.repository = mRepository;
    }
}
