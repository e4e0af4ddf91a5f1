/*
 * Pass timeProgressView to obtainStyledAttributes, then read each attribute from the returned
 * TypedArray at the matching index below.
 */
package resources

import com.jalnenex.idioms.R

/** The TimeProgressView styleable and its attribute indexes. */
object Styleable {
    val timeProgressView: IntArray = R.styleable.TimeProgressView
    /**
     * These are positions in the timeProgressView array, not attribute ids.
     */
    val timeProgressViewFadeWidth = R.styleable.TimeProgressView_tpv_fadeWidth
    val timeProgressViewInset = R.styleable.TimeProgressView_tpv_inset
    val timeProgressViewStartDrawable = R.styleable.TimeProgressView_tpv_startDrawable
    val timeProgressViewEndDrawable = R.styleable.TimeProgressView_tpv_endDrawable
    val timeProgressViewBackground = R.styleable.TimeProgressView_tpv_background
}
