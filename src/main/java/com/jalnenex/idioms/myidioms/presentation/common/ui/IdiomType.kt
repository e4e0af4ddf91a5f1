package com.jalnenex.idioms.myidioms.presentation.common.ui

/** Which list a my-idioms page shows: the learned idioms or the favourites. */
enum class IdiomType {
    MY_IDIOM,
    FAVORITE
}
