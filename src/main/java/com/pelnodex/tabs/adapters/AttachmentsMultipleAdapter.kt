/*
 * Binds a copied list of attachments to image cells, each loaded through Glide center-cropped with
 * rounded corners. setAttachments replaces the list and redraws every cell, and each cell's click
 * reports its index.
 */
package com.pelnodex.tabs.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.api.responses.AttachmentsResponse
import com.pelnodex.databinding.AttachmentsMultipleBinding

/**
 * Grid of a message's photos when it has three or more; a tap passes the photo's index to
 * onAttachmentClicked.
 */
class AttachmentsMultipleAdapter(val onAttachmentClicked: (Int) -> Unit) :
    RecyclerView.Adapter<AttachmentsMultipleAdapter.ViewHolder>() {

    class ViewHolder(val binding: AttachmentsMultipleBinding) : RecyclerView.ViewHolder(binding.root)

    private var attachments: List<AttachmentsResponse> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AttachmentsMultipleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image, with a radius of 16 pixels.
        Glide.with(holder.binding.attachmentMultipleImageView)
            .load(getUrlWithAddress(attachments[position].imgUrl))
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(16)))
            .into(holder.binding.attachmentMultipleImageView)
        holder.binding.attachmentMultipleImageView.setOnClickListener {
            // The position is the one given at bind time, an index into the list last set.
            onAttachmentClicked(position)
        }
    }

    // Same rule as ConversationAdapter: relative paths get the attachments host, "{type}" goes.
    private fun getUrlWithAddress(url: String): String {
        return if (url.startsWith("https://attachments.example")) {
            url.replace("{type}", "")
        } else {
            "https://attachments.example" + url.replace("{type}", "")
        }
    }

    fun setAttachments(attachments: List<AttachmentsResponse>) {
        // Copied so later edits to the passed list don't change what is shown until the next call.
        this.attachments = attachments.toList()
        notifyDataSetChanged()
    }
}
