/*
 * Keeps the full language list, a filtered list for display and a set of selected ids that
 * persists through filtering. setLanguages replaces all three, while filterByName only narrows
 * what is shown. Each row's view type depends on whether its id is selected, so a toggle redraws
 * the cell with the other layout.
 */
package com.pelnodex.tabs.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelnodex.api.responses.Languages
import com.pelnodex.databinding.LanguageSelectedCellBinding
import com.pelnodex.databinding.LanguageUnselectedCellBinding

/**
 * Spoken-languages picker with several choices. Each tap toggles a language and passes the names
 * and ids of all chosen languages, in list order, to onSelectionChanged.
 */
class LanguagesSelectableAdapter(
    val onSelectionChanged: (names: ArrayList<String>, ids: ArrayList<Int>) -> Unit
) : RecyclerView.Adapter<LanguagesSelectableAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    // Full list, so filterByName always filters from everything set; choices survive filtering.
    private var languages: List<Languages> = emptyList()
    private var shown: List<Languages> = emptyList()
    private val selectedIds = HashSet<Int>()

    /**
     * View type 1 is the selected cell and 0 the unselected one, and onCreateViewHolder inflates
     * by this number.
     */
    override fun getItemViewType(position: Int): Int = if (shown[position].id in selectedIds) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (viewType == 1) LanguageSelectedCellBinding.inflate(inflater, parent, false)
            else LanguageUnselectedCellBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = shown[position]
        // The holder only knows its binding as ViewBinding, so the when picks the concrete binding
        // to reach its text view.
        when (val binding = holder.binding) {
            is LanguageSelectedCellBinding -> binding.countryNameTextView.text = language.name
            is LanguageUnselectedCellBinding -> binding.countryNameTextView.text = language.name
        }
        holder.itemView.setOnClickListener {
            // remove returns false when the id was absent, so this one line toggles: a selected id
            // is removed and an unselected one is added.
            if (!selectedIds.remove(language.id)) selectedIds.add(language.id)
            notifyDataSetChanged()
            // The list is built from languages, not shown, so chosen languages hidden by the
            // current filter are still reported.
            val chosen = languages.filter { it.id in selectedIds }
            onSelectionChanged(ArrayList(chosen.map { it.name }), ArrayList(chosen.map { it.id }))
        }
    }

    fun setLanguages(languages: List<Languages>, selectedIds: ArrayList<Int>) {
        this.languages = languages.toList()
        shown = this.languages
        this.selectedIds.clear()
        // Ids that are not in the list stay in the set but are never shown or reported, because
        // the output is built from languages.
        this.selectedIds.addAll(selectedIds)
        notifyDataSetChanged()
    }

    fun filterByName(query: String) {
        // Case-insensitive substring match; an empty query shows every language.
        shown = languages.filter { it.name.contains(query, true) }
        notifyDataSetChanged()
    }
}
