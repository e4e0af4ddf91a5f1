/*
 * Builds file path strings under the app's external files directory, with images and speech
 * subtrees. Each directory is held in a lazyNone delegate built from its parent's getter. The
 * *Path functions append the URL's last path segment to one of those directories.
 */
package com.jalnenex.idioms.common

import android.content.Context
import android.net.Uri
import extensions.lazyNone

class StoragePaths(private val context: Context) {

  fun getExternalDir() = externalDir

  /**
   * The JvmName renames each private getter so it does not clash on the JVM with the public
   * get*Dir function of the same signature.
   */
  @get:JvmName("externalDirValue")
  private val externalDir by lazyNone { context.getExternalFilesDir(null) }
  @get:JvmName("imagesDirValue")
  private val imagesDir by lazyNone { "${getExternalDir()}/images/" }
  @get:JvmName("courseDirValue")
  private val courseDir by lazyNone { "${getImagesDir()}course/" }
  @get:JvmName("lessonsDirValue")
  private val lessonsDir by lazyNone { "${getCourseDir()}lessons/" }

  @get:JvmName("journeyDirValue")
  private val journeyDir by lazyNone { "${getImagesDir()}journey/" }
  @get:JvmName("idiomsDirValue")
  private val idiomsDir by lazyNone { "${getImagesDir()}idioms/" }

  @get:JvmName("speechDirValue")
  private val speechDir by lazyNone { "${getExternalDir()}/speech/" }
  @get:JvmName("idiomDirValue")
  private val idiomDir by lazyNone { "${getSpeechDir()}idiom/" }
  @get:JvmName("exampleDirValue")
  private val exampleDir by lazyNone { "${getSpeechDir()}example/" }

  fun getImagesDir() = imagesDir

  fun lessonPath(url: String): String = "${getLessonsDir()}${Uri.parse(url).lastPathSegment}"
  fun getLessonsDir() = lessonsDir

  fun coursePath(url: String): String = "${getCourseDir()}${Uri.parse(url).lastPathSegment}"
  fun getCourseDir() = courseDir

  /**
   * This resolves under images/idioms/, while idiomPath below resolves under speech/idiom/.
   */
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
