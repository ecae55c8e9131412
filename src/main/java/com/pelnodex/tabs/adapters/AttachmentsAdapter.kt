package com.pelnodex.tabs.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.api.responses.AttachmentsResponse
import com.pelnodex.databinding.AttachmentsCellBinding

/**
 * Strip of photos attached to the message being written; the delete mark passes its attachment
 * to onAttachmentClick.
 */
class AttachmentsAdapter(val onAttachmentClick: (AttachmentsResponse) -> Unit) :
    RecyclerView.Adapter<AttachmentsAdapter.ViewHolder>() {

    class ViewHolder(val binding: AttachmentsCellBinding) : RecyclerView.ViewHolder(binding.root)

    private var attachments: List<AttachmentsResponse> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AttachmentsCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attachment = attachments[position]
        Glide.with(holder.binding.attachmentImageView)
            .load(getUrlWithAddress(attachment.imgUrl))
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(16)))
            .into(holder.binding.attachmentImageView)
        holder.binding.attachmentDeleteImageView.setOnClickListener {
            onAttachmentClick(attachment)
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
        // A copy, because the view model reposts the same list after changing it.
        this.attachments = attachments.toList()
        notifyDataSetChanged()
    }
}
