package model

/** Download progress of a folder, from 0 to 1. */
data class Progress(val value: Float)
