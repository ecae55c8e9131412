package com.pelnodex.tabs.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnodex.databinding.LanguageUnselectedCellBinding

/**
 * Language picker for the travelers filter; a tap passes the row's item to onLanguageClicked.
 */
class LanguagesAdapter(val onLanguageClicked: (Item) -> Unit) :
    RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    /**
     * key is the language id sent with the gallery request, value the name shown in the row.
     */
    class Item(val key: Int?, val value: String)

    class ViewHolder(val binding: LanguageUnselectedCellBinding) : RecyclerView.ViewHolder(binding.root)

    // Full list, so filterByName always filters from everything set.
    private var languages: List<Item> = emptyList()
    private var shown: List<Item> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LanguageUnselectedCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = shown[position]
        holder.binding.countryNameTextView.text = item.value
        holder.itemView.setOnClickListener {
            onLanguageClicked(item)
        }
    }

    fun setLanguages(languages: List<Item>) {
        this.languages = languages.toList()
        shown = this.languages
        notifyDataSetChanged()
    }

    fun filterByName(query: String) {
        shown = languages.filter { it.value.contains(query, true) }
        notifyDataSetChanged()
    }
}
