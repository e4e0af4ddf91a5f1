package com.jalnenex.idioms.journeyfinish.presentation

import app.journey.model.JourneyFinishIdiomItem

// The finish screen reads the idiom row's values as properties; the model exposes them as getters.
internal val JourneyFinishIdiomItem.id: String get() = getId()
internal val JourneyFinishIdiomItem.progress: Int get() = getProgress()
internal val JourneyFinishIdiomItem.idiom: String get() = getIdiom()
internal val JourneyFinishIdiomItem.isFavorite: Boolean get() = isFavorite()
