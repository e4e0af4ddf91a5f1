package com.jalnenex.idioms.common

import android.content.Context
import android.net.Uri
import extensions.lazyNone

class StoragePaths(private val context: Context) {

  fun getExternalDir() = externalDir

  /**
   * Resolved once and cached. getExternalFilesDir returns null when shared storage is unavailable.
   */
  private val externalDir by lazyNone { context.getExternalFilesDir(null) }
  /**
   * Child dirs end with "/" so names append directly. externalDir has no trailing slash, hence the
   * added one.
   */
  private val imagesDir by lazyNone { "${getExternalDir()}/images/" }
  private val courseDir by lazyNone { "${getImagesDir()}course/" }
  private val lessonsDir by lazyNone { "${getCourseDir()}lessons/" }

  private val journeyDir by lazyNone { "${getImagesDir()}journey/" }
  private val idiomsDir by lazyNone { "${getImagesDir()}idioms/" }

  private val speechDir by lazyNone { "${getExternalDir()}/speech/" }
  private val idiomDir by lazyNone { "${getSpeechDir()}idiom/" }
  private val exampleDir by lazyNone { "${getSpeechDir()}example/" }

  fun getImagesDir() = imagesDir

  fun lessonPath(url: String): String = "${getLessonsDir()}${Uri.parse(url).lastPathSegment}"
  fun getLessonsDir() = lessonsDir

  fun coursePath(url: String): String = "${getCourseDir()}${Uri.parse(url).lastPathSegment}"
  fun getCourseDir() = courseDir

  fun speechPath(url: String): String = "${getIdiomsDir()}${Uri.parse(url).lastPathSegment}"
  fun getIdiomsDir() = idiomsDir

  fun journeyPath(url: String): String = "${getJourneyDir()}${Uri.parse(url).lastPathSegment}"
  fun getJourneyDir() = journeyDir

  fun getSpeechDir() = speechDir
  fun getExampleDir() = exampleDir
  fun examplePath(url: String): String {
    return "${getExampleDir()}${Uri.parse(url).lastPathSegment}"
  }
  fun getIdiomDir() = idiomDir
  fun idiomPath(url: String): String {
    return "${getIdiomDir()}${Uri.parse(url).lastPathSegment}"
  }
}
