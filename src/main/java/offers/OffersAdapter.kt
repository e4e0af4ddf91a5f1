/*
 * Shows idiom categories as carousel tiles. Each submitted list is diffed against the previous one
 * through DIFF; new tiles come from onCreateViewHolder, and onBindViewHolder fills each tile with
 * the category at its position.
 */
package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemOfferBinding
import model.IdiomCategory

/** The special offer's carousel: one item_offer (picture and name) per idiom category. */
class OffersAdapter : ListAdapter<IdiomCategory, OffersAdapter.OfferViewHolder>(DIFF) {

    /**
     * The tile is inflated with attachToParent false, because RecyclerView adds it to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(ItemOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class OfferViewHolder(private val binding: ItemOfferBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: IdiomCategory) {
            binding.offerImage.setImageResource(category.imageRes)
            binding.offerText.setText(category.textRes)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<IdiomCategory>() {
            // Both checks use equality, so a category whose value changes counts as one item
            // removed and another inserted, not as one item rebound in place.
            override fun areItemsTheSame(oldItem: IdiomCategory, newItem: IdiomCategory) = oldItem == newItem
            override fun areContentsTheSame(oldItem: IdiomCategory, newItem: IdiomCategory) = oldItem == newItem
        }
    }
}
