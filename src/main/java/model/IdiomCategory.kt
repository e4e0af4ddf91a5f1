package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jalnenex.idioms.R

/** The idiom topics the special offer shows, each with a picture and a name. */
enum class IdiomCategory(@DrawableRes val imageRes: Int, @StringRes val textRes: Int) {
    BUSINESS(R.drawable.offer_category_business, R.string.offer_category_business),
    EMOTIONS(R.drawable.offer_category_emotions, R.string.offer_category_emotions),
    TRAVEL(R.drawable.offer_category_travel, R.string.offer_category_travel),
    MONEY(R.drawable.offer_category_money, R.string.offer_category_money)
}
