/*
 * Converts between remote pojos, database entities and views, and the UI item models for courses,
 * lessons, idioms, exercises and learning stats. Remote data flows one way into entities for
 * storage, and stored rows or joined views flow into items for display, with learning stats also
 * converted back into entities. Picture and speech paths are stored relative and are prefixed with
 * a shared base URL only when items are built. Colors are normalized to carry a leading '#', and a
 * leading "!" on a stored exercise variant marks the correct answer.
 */
package com.jalnenex.idioms.data.repositories

import app.courses.model.CourseItem
import app.courses.model.ExerciseItem
import app.courses.model.ExerciseType
import app.courses.model.ExerciseVariant
import app.courses.model.IdiomItem
import app.courses.model.IdiomLearningRate
import app.courses.model.LessonItem
import app.courses.model.TestStatus
import courseentity.Course
import courseentity.CourseWithLessons
import courseentity.CourseWithParams
import courseentity.CourseWithResult
import exerciseentity.ExerciseVariant as ExerciseVariantEntity
import exerciseentity.IdiomExercise
import exerciseentity.IdiomTag
import app.data.idiom.CourseIdiomWithParamsView
import app.data.idiom.IdiomDbo
import app.data.idiom.IdiomLearningRateDbo
import app.data.idiom.JourneyIdiomWithParamsView
import journey.Journey
import app.db.model.LessonDbo
import app.db.model.LessonWithParamsView
import com.jalnenex.idioms.idioms_data.entity.CourseRemotePojo
import com.jalnenex.idioms.idioms_data.entity.IdiomExerciseRemotePojo
import com.jalnenex.idioms.idioms_data.entity.IdiomRemotePojo
import com.jalnenex.idioms.idioms_data.entity.JourneyLessonRemotePojo
import com.jalnenex.idioms.idioms_data.entity.LessonRemotePojo
import extensions.emptyString
import urls.UrlProvider
import java.util.Date
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * A getter, so the system property is read again on every access. Changing it affects all later
 * mappings, and the built-in host is used when the property is unset.
 */
private val IDIOMS_IMAGE_URL get() = "${System.getProperty(UrlProvider.PROPERTY) ?: "https://static.cdn.example/"}static/idiomsv1/"

/**
 * State is always NONE and progress becomes rate. The background color is passed through unchanged
 * here, while toCourseWithLessons normalizes it.
 */
fun Course.toCourse(
    lessons: List<LessonItem>,
    progress: Int
): CourseItem {
    return CourseItem(
        id = id,
        name = name,
        description = description,
        finish = finish,
        lessons = lessons,
        subject = subject,
        state = TestStatus.NONE,
        rate = progress,
        img = "$IDIOMS_IMAGE_URL$img",
        imgBgColor = imgBgColor
    )
}

/**
 * Builds the course without progress data, so every lesson gets zero stars and zero occurrence,
 * and the course rate is 0.
 */
fun CourseWithLessons.toCourseWithLessons(): CourseItem {
    return CourseItem(
        id = course.id,
        name = course.name,
        description = course.description,
        finish = course.finish,
        lessons = lessons.map { lesson -> lesson.toLesson(0, 0) },
        subject = course.subject,
        state = TestStatus.NONE,
        rate = 0,
        img = "${IDIOMS_IMAGE_URL}${course.img}",
        imgBgColor = course.imgBgColor.normalizeColor()
    )
}

fun CourseWithParams.toCourseWithProgress(lessons: List<LessonItem>): CourseItem {
    // A null result is treated as zero progress.
    return course.toCourse(lessons, result ?: 0)
}

fun CourseWithResult.toCourseFromInfo(lessons: List<LessonItem>): CourseItem {
    // Progress comes from the status's all count, or 0 when status is null.
    return course.toCourse(lessons, status?.all ?: 0)
}

fun IdiomTag.toExerciseItem(): ExerciseItem {
    // Variants are sorted by order, and null variants give an empty list. For example, "!spill the
    // beans" becomes "spill the beans" with correct true, and "let it go" stays as it is with
    // correct false. The replace removes every "!" in the text, not just the leading one.
    return ExerciseItem(ExerciseType.fromRemoteName(exercise.exerciseType), exercise.question, variants
        ?.sortedWith { a, b -> compareValues(a.order, b.order) }
        ?.map {
            ExerciseVariant(
                variant = it.variant.replace("!", String.emptyString()),
                correct = it.variant.startsWith("!")
            )
        } ?: emptyList()
    )
}

/**
 * The timestamp falls back from the last repeat to the first open, then to the epoch Date(0) when
 * neither is set.
 */
fun CourseIdiomWithParamsView.toIdiomFromLearnRecord(
    exerciseWithVariants: List<IdiomTag> = emptyList()
): IdiomItem {
    return idiom.toIdiom(
        isFavorite = isFavorite ?: false,
        exercisesWithVariants = exerciseWithVariants,
        learningRate = correctAnswers ?: 0,
        lastLearnTimeStamp =  lastRepeatTimeStamp ?: firstOpenTimeStamp ?: Date(0L),
    )
}

fun IdiomDbo.toIdiom(
    isFavorite: Boolean,
    learningRate: Int,
    exercisesWithVariants: List<IdiomTag>,
    lastLearnTimeStamp: Date
): IdiomItem {
    // Null parent ids become empty strings, and the exercises are sorted by their exercise order
    // before conversion.
    return IdiomItem(
        id = id,
        lessonId = idiomLessonId ?: String.emptyString(),
        journeyId = idiomJourneyId ?: String.emptyString(),
        idiom = idiom,
        meaning = getLocalizedText(),
        example = example,
        isFavorite = isFavorite,
        pictureUrl = if (pictureUrl.isEmpty()) String.emptyString() else IDIOMS_IMAGE_URL + pictureUrl,
        learningRate = learningRate,
        exercise = exercisesWithVariants
            .sortedWith { a, b -> compareValues(a.exercise.order, b.exercise.order) }
            .map { it.toExerciseItem() },
        idiomSpeechUrl = IDIOMS_IMAGE_URL + idiomSpeechUrl,
        exampleSpeechUrl = IDIOMS_IMAGE_URL + exampleSpeechUrl,
        lastLearnTimeStamp = lastLearnTimeStamp
    )
}

/**
 * Mirrors toIdiomFromLearnRecord for journey views, with the same null defaults and the same epoch
 * fallback.
 */
fun JourneyIdiomWithParamsView.toIdiomFromJourneyRecord(
    exerciseWithVariants: List<IdiomTag> = emptyList()
): IdiomItem {
    return idiom.toIdiom(
        isFavorite = isFavorite ?: false,
        exercisesWithVariants = exerciseWithVariants,
        learningRate = correctAnswers ?: 0,
        lastLearnTimeStamp =  lastRepeatTimeStamp ?: firstOpenTimeStamp ?: Date(0L)
    )
}

fun IdiomLearningRateDbo.toLearningStats(): IdiomLearningRate {
    // Missing timestamps default to the current time, not the epoch as in the idiom view mappers.
    return IdiomLearningRate(
        idiomId = idiomId,
        idiomRate = learningRate ?: 0,
        repeatCount = repeatCount ?: 0,
        firstLearnTimeStamp = firstLearnTimeStamp ?: Date(),
        lastRepeatTimeStamp = lastRepeatTimeStamp ?: Date()
    )
}

fun LessonDbo.toLesson(starsCount: Int, occurrence: Int): LessonItem {
    return LessonItem(
        id = id,
        courseId = courseId,
        name = name,
        img = "$IDIOMS_IMAGE_URL${img.ifEmpty { "${id}.png" }}",
        starsCount = starsCount,
        occurrence = occurrence,
        imageBgColor = color
    )
}

fun LessonWithParamsView.toLessonWithProgress(): LessonItem {
    // Null stars or occurrence counts become 0.
    return lesson.toLesson(starsCount ?: 0, occurence ?: 0)
}

/**
 * Null or blank becomes "#FFFFFF", "FF0000" becomes "#FF0000", and "#abc" is returned as is. The
 * hex digits themselves are not checked.
 */
private fun String?.normalizeColor(): String {
    return when {
        this.isNullOrBlank() -> "#FFFFFF"
        !this.startsWith("#") -> "#$this"
        else -> this
    }
}

// Meaning in the device language, else in UK English, else the plain meaning
private fun IdiomDbo.getLocalizedText(): String {
    // Skips JSON parsing entirely when no localized meanings were stored.
    if (localizedMeaning.isNotEmpty()) {
        val defaultLanguage = Locale.UK.language
        val localeCode = Locale.getDefault().language ?: defaultLanguage
        // Any parse failure, such as text that is not a JSON object, is swallowed, and the code
        // falls through to the plain meaning at the end.
        try {
            val json = Json { }
            // Expects an object keyed by language code, such as {"en": …, "de": …}. With device
            // language "de", the "de" entry is chosen if it is non-empty.
            val meaningMap = json.decodeFromString<JsonObject>(localizedMeaning)
                .toMap()
            // Values that are not primitives, or are JSON null, count as missing.
            fun textIn(code: String) = (meaningMap[code] as? JsonPrimitive)?.contentOrNull
            val text = if (!textIn(localeCode).isNullOrEmpty()) {
                textIn(localeCode)
            } else if (!textIn(defaultLanguage).isNullOrEmpty()) {
                textIn(defaultLanguage)
            } else {
                meaning
            }
            return text ?: meaning
        }
        catch (ex: Exception) {
        }
    }
    return meaning
}

fun CourseRemotePojo.toCourseEntity(): Course {
    // The numeric id becomes a string, subject is left empty and the color is normalized.
    return Course(
        id = id.toString(),
        name = title,
        description = startDescription,
        finish = finishDescription,
        subject = String.emptyString(),
        img = picture,
        imgBgColor = color.normalizeColor(),
        order = order
    )
}

/**
 * The course id is supplied by the caller, since the lesson pojo's own fields are not used for it.
 */
fun LessonRemotePojo.toLessonEntity(courseId: String): LessonDbo {
    return LessonDbo(
        id = id.toString(),
        name = title,
        courseId = courseId,
        img = picture,
        color = color.normalizeColor(),
        order = order
    )
}

fun IdiomExerciseRemotePojo.toExerciseEntity(idiomId: String): IdiomExercise {
    return IdiomExercise(
        id = id.toString(),
        idiomId = idiomId,
        question = quest,
        exerciseType = exerciseType,
        order = order,
    )
}

/**
 * lessonId is stored as the lesson id for COURSE parents or as the journey id for JOURNEY parents,
 * and the other field is left empty. Only the string form of the first localized description is
 * kept, and getLocalizedText later parses it.
 */
fun IdiomRemotePojo.toIdiomEntity(
    lessonId: String,
    idiomParentType: JourneyItemType
): IdiomDbo {
    return IdiomDbo(
        id = id.toString(),
        idiom = idiom,
        meaning = descriptionText,
        localizedMeaning = localizedDescriptionText?.firstOrNull()?.toString() ?: String.emptyString(),
        example = example,
        pictureUrl = picture,
        idiomSpeechUrl = idiomSpeech,
        exampleSpeechUrl = exampleSpeech,
        order = order,
        language = language,
        idiomLessonId = if (idiomParentType == JourneyItemType.COURSE) lessonId else String.emptyString(),
        idiomJourneyId = if (idiomParentType == JourneyItemType.JOURNEY) lessonId else String.emptyString()
    )
}

/**
 * The inverse of toLearningStats, with the fields copied one to one.
 */
fun IdiomLearningRate.toEntity(): IdiomLearningRateDbo {
    return IdiomLearningRateDbo(
        idiomId = idiomId,
        learningRate = idiomRate,
        repeatCount = repeatCount,
        firstLearnTimeStamp = firstLearnTimeStamp,
        lastRepeatTimeStamp = lastRepeatTimeStamp
    )
}

/**
 * The id is stringified and the color is normalized, as with courses and lessons.
 */
fun JourneyLessonRemotePojo.toJourneyLesson(): Journey {
    return Journey(
        id = id.toString(),
        color = color.normalizeColor(),
        order = order,
        picture = picture,
        title = title,
        language = language
    )
}

fun IdiomExerciseRemotePojo.getExamples(): List<ExerciseVariantEntity> {
    // Order comes from each variant's position in the list, so the first variant gets 0.
    // toExerciseItem later sorts by this order. Null variants give an empty list.
    return variants?.mapIndexed { index, variant ->
        ExerciseVariantEntity(
            variant = variant,
            exerciseId = id.toString(),
            order = index
        )
    } ?: emptyList()
}
