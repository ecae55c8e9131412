/*
 * Shows one chat as a RecyclerView list with nine cell kinds: own or partner text, own or partner
 * messages with one, two or several photos, and a typing indicator. Rows come from an
 * AsyncListDiffer filled by addItems. getItemViewType turns each item's MessageType into its
 * ordinal, onCreateViewHolder maps that ordinal back to a binding and holder subclass, and
 * onBindViewHolder dispatches on the holder's class to one setup method per kind. Partner cells
 * load a round sender photo and report taps on it through onUserClicked. Photo cells build
 * attachment URLs and report taps through onAttachmentClicked with the whole attachment list and
 * the tapped index.
 */
package com.pelnodex.tabs.adapters

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.R
import com.pelnodex.api.responses.AttachmentsResponse
import com.pelnodex.databinding.MyMessage1PhotoCellBinding
import com.pelnodex.databinding.MyMessage2PhotoCellBinding
import com.pelnodex.databinding.MyMessage3PhotoCellBinding
import com.pelnodex.databinding.MyMessageCellBinding
import com.pelnodex.databinding.SenderMessage1PhotoCellBinding
import com.pelnodex.databinding.SenderMessage2PhotoCellBinding
import com.pelnodex.databinding.SenderMessage3PhotoCellBinding
import com.pelnodex.databinding.SenderMessageCellBinding
import com.pelnodex.databinding.TypingCellBinding
import com.pelnodex.helpers.convertToWords

private const val TAG = "ConversationAdapter"

/**
 * The rows shown are always the differ's current list, not this constructor list directly; callers
 * change what is displayed through addItems.
 */
class ConversationAdapter(
    private val items: List<Item>,
    onUserClick: (Item) -> (Unit),
    onAttachmentClick: (List<AttachmentsResponse>, current: Int) -> (Unit)
) : RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {
    /**
     * The constructor callbacks are kept as public properties; every click listener set during
     * binding calls them.
     */
    val onUserClicked = onUserClick
    val onAttachmentClicked = onAttachmentClick

    /**
     * The order only matters as the ordinal passed from getItemViewType to onCreateViewHolder, and
     * both read this same enum. A new entry needs a branch in onCreateViewHolder's when, which is
     * an expression and will not compile without it, and a holder case in onBindViewHolder, where
     * a missing case leaves the row unbound.
     */
    enum class MessageType {
        SENDER, MY, SENDER_1_PHOTO, SENDER_2_PHOTO, SENDER_3_PHOTO,
        MY_1_PHOTO, MY_2_PHOTO, MY_3_PHOTO, TYPING
    }

    /**
     * A common base lets the adapter declare one holder type, while each subclass keeps its
     * concrete binding for its setup method.
     */
    open class ViewHolder(b: ViewBinding) : RecyclerView.ViewHolder(b.root)

    class SenderViewHolder(val binding: SenderMessageCellBinding) : ViewHolder(binding)
    class My1PhotoViewHolder(val binding: MyMessage1PhotoCellBinding) : ViewHolder(binding)
    class My2PhotoViewHolder(val binding: MyMessage2PhotoCellBinding) : ViewHolder(binding)
    class My3PhotoViewHolder(val binding: MyMessage3PhotoCellBinding) : ViewHolder(binding)
    class MyViewHolder(val binding: MyMessageCellBinding) : ViewHolder(binding)
    class Sender1PhotoViewHolder(val binding: SenderMessage1PhotoCellBinding) : ViewHolder(binding)
    class Sender2PhotoViewHolder(val binding: SenderMessage2PhotoCellBinding) : ViewHolder(binding)
    class Sender3PhotoViewHolder(val binding: SenderMessage3PhotoCellBinding) : ViewHolder(binding)
    class TypingViewHolder(val binding: TypingCellBinding) : ViewHolder(binding)

    /**
     * The differ runs diffs off the main thread and dispatches the resulting updates to this
     * adapter; its currentList is what every position lookup reads.
     */
    private val differ = AsyncListDiffer(this, DiffCallback())

    private class DiffCallback : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
            // Two items whose ids are both null count as the same item.
            return oldItem.id == newItem.id
        }

        /**
         * Only these three fields are compared, so a change that touches only the text, the
         * attachments or timeAgo is treated as unchanged, and the row keeps its old binding.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
            return oldItem.sex == newItem.sex &&
                    oldItem.userImage == newItem.userImage &&
                    oldItem.isSeen == newItem.isSeen
        }
    }

    /**
     * Equality is hand-written over all eight fields; the differ ignores it and uses DiffCallback
     * instead.
     */
    class Item(
        val id: Int?,
        val sex: String?,
        val userMessageText: String?,
        val userImage: String?,
        val attachmentsListImage: List<AttachmentsResponse>?,
        val messageType: MessageType,
        val timeAgo: Long?,
        val isSeen: Boolean? = false
    ) {
        /**
         * The id is left out of this text, although equals and hashCode both use it.
         */
        override fun toString(): String {
            return "Item(sex='$sex', userMessageText='$userMessageText', userImage='$userImage', attachmentsListImage=$attachmentsListImage, messageType=$messageType, timeAgo=$timeAgo, isSeen=$isSeen)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null, or an object of any other class, is never equal.
            if (javaClass != other?.javaClass) return false

            other as Item

            if (id != other.id) return false
            if (sex != other.sex) return false
            if (userMessageText != other.userMessageText) return false
            if (userImage != other.userImage) return false
            // The attachment lists are compared with the list's own equals, element by element.
            if (attachmentsListImage != other.attachmentsListImage) return false
            if (messageType != other.messageType) return false
            if (timeAgo != other.timeAgo) return false
            if (isSeen != other.isSeen) return false

            return true
        }

        /**
         * Uses the same fields as equals, with each null counted as 0, so equal items always hash
         * alike. For example, an id of null starts the result at 0, and each later field
         * multiplies the running value by 31 before adding its own hash.
         */
        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (sex?.hashCode() ?: 0)
            result = 31 * result + (userMessageText?.hashCode() ?: 0)
            result = 31 * result + (userImage?.hashCode() ?: 0)
            result = 31 * result + (attachmentsListImage?.hashCode() ?: 0)
            result = 31 * result + messageType.hashCode()
            result = 31 * result + (timeAgo?.hashCode() ?: 0)
            result = 31 * result + (isSeen?.hashCode() ?: 0)
            return result
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        addItems(items)

        // viewType is the ordinal from getItemViewType, and values()[viewType] reverses it; a
        // value outside the enum's range throws ArrayIndexOutOfBoundsException.
        return when (MessageType.values()[viewType]) {
            MessageType.SENDER -> {
                val binding = SenderMessageCellBinding.inflate(inflater, parent, false)
                SenderViewHolder(binding)
            }

            MessageType.MY -> {
                val binding = MyMessageCellBinding.inflate(inflater, parent, false)
                MyViewHolder(binding)
            }

            MessageType.SENDER_1_PHOTO -> {
                val binding = SenderMessage1PhotoCellBinding.inflate(inflater, parent, false)
                Sender1PhotoViewHolder(binding)
            }

            MessageType.MY_1_PHOTO -> {
                val binding = MyMessage1PhotoCellBinding.inflate(inflater, parent, false)
                My1PhotoViewHolder(binding)
            }

            MessageType.SENDER_2_PHOTO -> {
                val binding = SenderMessage2PhotoCellBinding.inflate(inflater, parent, false)
                Sender2PhotoViewHolder(binding)
            }

            MessageType.SENDER_3_PHOTO -> {
                val binding = SenderMessage3PhotoCellBinding.inflate(inflater, parent, false)
                Sender3PhotoViewHolder(binding)
            }

            MessageType.MY_2_PHOTO -> {
                val binding = MyMessage2PhotoCellBinding.inflate(inflater, parent, false)
                My2PhotoViewHolder(binding)
            }

            MessageType.MY_3_PHOTO -> {
                val binding = MyMessage3PhotoCellBinding.inflate(inflater, parent, false)
                My3PhotoViewHolder(binding)
            }

            MessageType.TYPING -> {
                val binding = TypingCellBinding.inflate(inflater, parent, false)
                TypingViewHolder(binding)
            }


        }
    }

    // User images not already on the image host get a scheme and lose the "{type}" marker
    private fun removeType(url: String): String {
        val fullUrl = if (!url.startsWith("https://images.example")) {
            "https://$url".replace("{type}", "")
        } else {
            url
        }
        return fullUrl
    }

    /**
     * The sender's photo, round. These four values are treated as "no photo" and fall through to a
     * bundled drawable; any other value is loaded from the network after removeType. Only the exact
     * string "female" picks the woman drawable; null or any other sex gets the man drawable.
     */
    private fun loadSenderImage(view: ImageView, item: Item) {
        // Glide.with(view) ties the request to the view, so loading a new source into the same
        // view replaces the earlier request.
        val glide = Glide.with(view)
        // A non-null userImage is required unless it is one of the listed values: null passes
        // every inequality here and reaches the !!.
        val request = if (item.userImage != "https://images.example/r-null.w-300.h-300.c-null,null,null,null/_a1_/null"
            &&  item.userImage != ""
            && item.userImage != "/static/img/placeholders/hidden-photo-male-{type}.jpg"
            && item.userImage != "/static/img/placeholders/hidden-photo-female-{type}.jpg") {
            glide.load(removeType(item.userImage!!))
        } else {
            glide.load(if (item.sex == "female") R.drawable.empty_photo_woman else R.drawable.empty_photo_man)
        }
        // The circle crop applies to whichever source was chosen, so the network photo and the
        // drawable are both shown round.
        request.apply(RequestOptions.circleCropTransform()).into(view)
    }

    private fun getUrlWithAddress(url: String): String {
        // In both branches "{type}" is stripped; only the host prefix differs. For example,
        // "/a/p-{type}.jpg" gets the attachment host added in front of "/a/p-.jpg", and the ""
        // fallback used by callers yields the bare host.
        return if (url.startsWith("https://attachments.example")) {
            url.replace("{type}", "")
        } else {
            return "https://attachments.example" + url.replace("{type}", "")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, and onCreateViewHolder turns it back into a MessageType.
        return differ.currentList[position].messageType.ordinal
    }

    override fun getItemCount() = differ.currentList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder was created from this same item's type, so exactly one branch below matches
        // it.
        val item = differ.currentList[position]

        // The typing branch binds no item data; it only restarts the animation.
        when(holder) {
            is MyViewHolder -> {
                setupMyViewHolder(holder.binding, item)
            }

            is My1PhotoViewHolder -> {
                setupMy1PhotoViewHolder(holder.binding, item)
            }

            is My2PhotoViewHolder -> {
                setupMy2PhotoViewHolder(holder.binding, item)
            }

            is My3PhotoViewHolder -> {
                setupMy3PhotoViewHolder(holder.binding, item)
            }

            is SenderViewHolder -> {
                setupSenderViewHolder(holder.binding, item)
            }

            is Sender1PhotoViewHolder -> {
                setupSender1PhotoViewHolder(holder.binding, item)
            }

            is Sender2PhotoViewHolder -> {
                setupSender2PhotoViewHolder(holder.binding, item)
            }

            is Sender3PhotoViewHolder -> {
                setupSender3PhotoViewHolder(holder.binding, item)
            }

            is TypingViewHolder -> {
                setupTypingViewHolder(holder.binding)
            }
        }
    }

    private fun setupMyViewHolder(binding: MyMessageCellBinding, item: Item) {

        binding.userMessageTextView.text = item.userMessageText
        // null and false both take the else branch, which writes plain text with no bold.
        if (item.isSeen != null && item.isSeen) {
            val timeAgoWithInfo = item.timeAgo?.let { convertToWords(it, item.isSeen) }
            // This is 0 when timeAgo is null.
            val textLength = timeAgoWithInfo?.length ?: 0
            // The last six characters are shown in bold
            val timeAgoSpannable = SpannableStringBuilder(timeAgoWithInfo).apply {
                // For example, a 12-character text is bolded from index 6 to 12, while a
                // 5-character text falls back to start 0 and is bolded whole.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    if (textLength > 6) textLength - 6 else 0,
                    textLength,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            binding.myTimeAgoTextView.text = timeAgoSpannable
        } else {
            // Here convertToWords gets the seen flag as is (false or null), whereas the partner
            // cells always pass null.
            binding.myTimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, item.isSeen) }
        }
    }

    private fun setupSenderViewHolder(binding: SenderMessageCellBinding, item: Item) {
        loadSenderImage(binding.senderImageView, item)

        binding.senderMessageTextView.text = item.userMessageText

        // The listener is set again on every bind and captures this item, so a recycled holder
        // reports the row it now shows.
        binding.senderImageView.setOnClickListener {
            onUserClicked(item)
        }

        // The partner cells pass null as the seen argument to convertToWords.
        binding.senderTimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, null) }
    }


    private fun setupMy1PhotoViewHolder(binding: MyMessage1PhotoCellBinding, item: Item) {
        // Only the exact empty string hides the text; a null message keeps the view visible with
        // empty text. The partner cells with one or two photos hide null as well.
        if (item.userMessageText != "") {
            binding.myUserMessageTextView.visibility = View.VISIBLE
            binding.myUserMessageTextView.text = item.userMessageText
        } else {
            binding.myUserMessageTextView.visibility = View.GONE
        }
        // The options are built once per bind and applied to the attachment image.
        val requestOptions = RequestOptions()
            .transform(CenterCrop())
            .transform(RoundedCorners(16))
        Glide.with(binding.myAttachmentImageView)
            .load(getUrlWithAddress(item.attachmentsListImage?.get(0)?.imgUrl ?: ""))
            .apply(requestOptions)
            .into(binding.myAttachmentImageView)

        binding.myAttachmentImageView.setOnClickListener {
            // Passing the full list with index 0 lets the receiver open the viewer at this photo;
            // a null list is sent as an empty ArrayList.
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), 0)
        }

        if (item.isSeen != null && item.isSeen) {
            val timeAgoWithInfo = item.timeAgo?.let { convertToWords(it, item.isSeen) }
            val timeAgoSpannable = SpannableStringBuilder(timeAgoWithInfo).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    timeAgoWithInfo!!.length - 6,
                    timeAgoWithInfo.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.my1TimeAgoTextView.text = timeAgoSpannable
        } else {
            binding.my1TimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, item.isSeen) }
        }

    }

    /**
     * A non-null attachment list must hold at least two entries, because get(1) below throws on a
     * shorter list.
     */
    private fun setupMy2PhotoViewHolder(binding: MyMessage2PhotoCellBinding, item: Item) {
        if (item.userMessageText != "") {
            binding.my2UserMessageTextView.visibility = View.VISIBLE
            binding.my2UserMessageTextView.text = item.userMessageText
        } else {
            binding.my2UserMessageTextView.visibility = View.GONE
        }
        // The same options object serves both attachment images.
        val requestOptions = RequestOptions()
            .transform(CenterCrop())
            .transform(RoundedCorners(16))
        Glide.with(binding.my2AttachmentImageView)
            .load(
                getUrlWithAddress(
                    item.attachmentsListImage?.get(index = 0)?.imgUrl ?: ""
                )
            )
            .apply(requestOptions)
            .into(binding.my2AttachmentImageView)

        Glide.with(binding.my2Attachment2ImageView)
            .load(getUrlWithAddress(item.attachmentsListImage?.get(1)?.imgUrl ?: ""))
            .apply(requestOptions)
            .into(binding.my2Attachment2ImageView)

        binding.my2AttachmentImageView.setOnClickListener {
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), 0)
        }

        // Each image reports its own index, so the receiver opens at the photo that was tapped.
        binding.my2Attachment2ImageView.setOnClickListener {
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), 1)
        }


        if (item.isSeen != null && item.isSeen) {
            val timeAgoWithInfo = item.timeAgo?.let { convertToWords(it, item.isSeen) }
            val timeAgoSpannable = SpannableStringBuilder(timeAgoWithInfo).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    timeAgoWithInfo!!.length - 6,
                    timeAgoWithInfo.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.my2TimeAgoTextView.text = timeAgoSpannable
        } else {
            binding.my2TimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, item.isSeen) }
        }

    }

    private fun setupMy3PhotoViewHolder(binding: MyMessage3PhotoCellBinding, item: Item) {
        if (item.userMessageText != "") {
            binding.my3UserMessageTextView.visibility = View.VISIBLE
            binding.my3UserMessageTextView.text = item.userMessageText
        } else {
            binding.my3UserMessageTextView.visibility = View.GONE
        }
        // A new adapter is made on every bind, so a recycled holder never keeps the previous
        // message's attachments. Its callback supplies the tapped index, which is forwarded
        // together with the full list.
        val attachmentsAdapter = AttachmentsMultipleAdapter {
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), it)
        }
        // Three columns laid out vertically, so a fourth attachment starts a second row.
        val layoutManager =
            GridLayoutManager(
                binding.my3AttachmentsImagesRecycler.context,
                3,
                GridLayoutManager.VERTICAL,
                false
            )
        binding.my3AttachmentsImagesRecycler.layoutManager = layoutManager
        binding.my3AttachmentsImagesRecycler.adapter = attachmentsAdapter
        // With a null list, setAttachments is never called and the new adapter stays at its
        // initial contents.
        item.attachmentsListImage?.let { attachmentsAdapter.setAttachments(it) }


        if (item.isSeen != null && item.isSeen) {
            val timeAgoWithInfo = item.timeAgo?.let { convertToWords(it, item.isSeen) }
            val timeAgoSpannable = SpannableStringBuilder(timeAgoWithInfo).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    timeAgoWithInfo!!.length - 6,
                    timeAgoWithInfo.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.my3TimeAgoTextView.text = timeAgoSpannable
        } else {
            binding.my3TimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, item.isSeen) }
        }
    }



    private fun setupSender1PhotoViewHolder(binding: SenderMessage1PhotoCellBinding, item: Item) {
        // isNullOrEmpty hides both a null message and an empty one.
        if (item.userMessageText.isNullOrEmpty()) {
            binding.sender1MessageTextView.visibility = View.GONE
        } else {
            binding.sender1MessageTextView.visibility = View.VISIBLE
            binding.sender1MessageTextView.text = item.userMessageText
        }
        val requestOptions = RequestOptions()
            .transform(CenterCrop())
            .transform(RoundedCorners(16))
        Glide.with(binding.sender1AttachmentImageView)
            .load(getUrlWithAddress(item.attachmentsListImage?.get(0)?.imgUrl ?: ""))
            .apply(requestOptions)
            .into(binding.sender1AttachmentImageView)

        loadSenderImage(binding.sender1ImageView, item)

        binding.sender1AttachmentImageView.setOnClickListener {
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), 0)
        }

        // Partner cells show the time without any bold seen label.
        binding.sender1AttachmentTimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, null) }
    }

    private fun setupSender2PhotoViewHolder(binding: SenderMessage2PhotoCellBinding, item: Item) {
        // Two attachments are required here; this cell reads indexes 0 and 1.
        if (item.userMessageText.isNullOrEmpty()) {
            binding.sender2MessageTextView.visibility = View.GONE
        } else {
            binding.sender2MessageTextView.visibility = View.VISIBLE
            binding.sender2MessageTextView.text = item.userMessageText
        }
        val requestOptions = RequestOptions()
            .transform(CenterCrop())
            .transform(RoundedCorners(16))
        Glide.with(binding.sender2AttachmentImageView)
            .load(getUrlWithAddress(item.attachmentsListImage?.get(0)?.imgUrl ?: ""))
            .apply(requestOptions)
            .into(binding.sender2AttachmentImageView)
        Glide.with(binding.sender2Attachment2ImageView)
            .load(getUrlWithAddress(item.attachmentsListImage?.get(1)?.imgUrl ?: ""))
            .apply(requestOptions)
            .into(binding.sender2Attachment2ImageView)

        loadSenderImage(binding.sender2ImageView, item)

        binding.sender2AttachmentImageView.setOnClickListener {
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), 0)
        }

        binding.sender2Attachment2ImageView.setOnClickListener {
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), 1)
        }

        binding.sender2AttachmentTimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, null) }
    }



    private fun setupSender3PhotoViewHolder(binding: SenderMessage3PhotoCellBinding, item: Item) {
        // Unlike the partner cells with one or two photos, only the exact empty string hides the
        // text in this cell.
        loadSenderImage(binding.sender3ImageView, item)

        if (item.userMessageText != "") {
            binding.sender3MessageTextView.visibility = View.VISIBLE
            binding.sender3MessageTextView.text = item.userMessageText
        } else {
            binding.sender3MessageTextView.visibility = View.GONE
        }

        // A fresh adapter per bind again stops recycled holders from showing stale attachments.
        val attachmentsAdapter = AttachmentsMultipleAdapter {
            onAttachmentClicked(item.attachmentsListImage ?: ArrayList(), it)
        }
        val layoutManager =
            GridLayoutManager(
                binding.sender3AttachmentsImagesRecycler.context,
                3,
                GridLayoutManager.VERTICAL,
                false
            )
        binding.sender3AttachmentsImagesRecycler.layoutManager = layoutManager
        binding.sender3AttachmentsImagesRecycler.adapter = attachmentsAdapter
        item.attachmentsListImage?.let { attachmentsAdapter.setAttachments(it) }

        binding.sender3TimeAgoTextView.text = item.timeAgo?.let { convertToWords(it, null) }
    }


    /**
     * The image's drawable must be an AnimationDrawable or the cast throws. Calling stop and then
     * run restarts its frame loop each time the cell is bound.
     */
    private fun setupTypingViewHolder(binding: TypingCellBinding) {
        (binding.loadingAnimation.drawable as AnimationDrawable).stop()
        (binding.loadingAnimation.drawable as AnimationDrawable).run()
    }

    fun addItems(items: List<Item>) {
        // Submitting a copy matters because AsyncListDiffer skips a list that is the same instance
        // as its current one. The diff then runs asynchronously, so currentList updates later, not
        // on return.
        differ.submitList(items.toMutableList())
    }

    fun lastItem(): Item? {
        // Returns the item at position 0, or null when the list is empty.
        return differ.currentList.firstOrNull()
    }

}
