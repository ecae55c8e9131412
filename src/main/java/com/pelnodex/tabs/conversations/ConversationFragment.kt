/*
 * Shows one chat conversation: a paged list of messages drawn bottom-up, a text field that sends a
 * throttled typing signal, and a strip of photo attachments taken from the gallery or the camera.
 * Most state lives in ConversationViewModel. onViewCreated wires the views to it, and observers
 * turn its LiveData into adapter updates, scrolls, visibility changes and navigation. The send
 * button calls viewModel.sendMessage, and the messageSent observer then empties the attachment
 * strip. Socket listeners start in onResume and close in onPause, so they run only while the
 * fragment is resumed.
 */
package com.pelnodex.tabs.conversations

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelnodex.MainActivity
import com.pelnodex.R
import com.pelnodex.api.requests.SendMessageRequest
import com.pelnodex.api.responses.AttachmentsResponse
import com.pelnodex.api.responses.GalleryResponse
import com.pelnodex.databinding.FragmentConversationBinding
import com.pelnodex.helpers.DataController
import com.pelnodex.helpers.LoggerLocal
import com.pelnodex.helpers.SocketEvent
import com.pelnodex.tabs.adapters.AttachmentsAdapter
import com.pelnodex.tabs.adapters.ConversationAdapter
import com.pelnodex.tabs.conversations.models.ConversationViewModel
import org.json.JSONObject

class ConversationFragment : Fragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view recreation and
     * keeps isSetupRequired, the loaded pages and pending attachments between views.
     */
    private lateinit var viewModel: ConversationViewModel
    private var conversationAdapter: ConversationAdapter? = null
    private var attachmentsAdapter: AttachmentsAdapter? = null

    /**
     * Time in epoch milliseconds of the last typing signal. It is reset to 0 on each new view, so
     * the first non-blank keystroke always passes the throttle.
     */
    var lastTypingMsgSent: Long = 0
    companion object {
        /**
         * Milliseconds between typing signals. A signal sent at 10000 blocks keystrokes at 12000
         * and at 13000, because the test is strictly greater than. A keystroke at 13001 sends the
         * next signal.
         */
        private const val TIME_BETWEEN_TYPING_MSG = 3000
        private const val TAG = "ConversationFragment"
    }

    private lateinit var binding: FragmentConversationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ConversationViewModel::class.java)
        // With ADJUST_RESIZE the window shrinks when the keyboard opens. showingKeyboard relies on
        // this to notice the list's bottom edge moving up.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        lastTypingMsgSent = 0
        return binding.root
    }

    /**
     * Registered as a property initializer, because result launchers must be registered before the
     * fragment is started. The camera writes straight to the file passed as EXTRA_OUTPUT, so only
     * the result code is handed on.
     */
    private val photoResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.handleTakePhotoRequest(result.resultCode)
    }

    private fun dispatchTakePictureIntent(context: Context) {
        activity?.let {activity ->
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The view model creates the target file. If it returns null, nothing is launched and
            // the user gets no message.
            val photoFile = viewModel.createImageFile(context)
            photoFile?.let { file ->
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity,
                    "com.pelnodex.fileprovider",
                    file
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                try {
                    photoResultLauncher.launch(takePictureIntent)
                } catch (e: Exception) {
                    // No camera took the capture: the user is told.
                    Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    private fun observeBlocked() {
        // The emitted value is never read: any emission on blockedUser sends the user back.
        viewModel.blockedUser.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }
    }

    private val pickImageResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            LoggerLocal.d("MyProfileFragment", "onActivityResult OK IMAGE")
            result.data?.let {
                val selectedImageUri: Uri? = it.data
                context?.let { context ->
                    viewModel.uploadPhoto(context, selectedImageUri)
                }
            }
        }
    }

    private fun pickImage() {
        // ACTION_PICK on the external images collection lets the user choose one gallery image.
        // Its content Uri comes back in result.data.data.
        val pickPhoto = Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageResultLauncher.launch(pickPhoto);
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.moreImageView.setOnClickListener {
            reportButtonPressed()
        }

        binding.toolbarBackButtonImageView.setOnClickListener {
            (activity as? MainActivity)?.onBackPressed()
        }

        // The adapter is given viewModel.paging.allMessages, which outlives the view, so a
        // recreated view shows the messages already loaded. The user-click item is ignored, and
        // the profile action is always the same.
        conversationAdapter = ConversationAdapter(viewModel.paging.allMessages, onUserClick = { item ->
            binding.root.findNavController().navigate(R.id.action_conversationFragment_to_userProfileFragment)
        }, onAttachmentClick = { attachments, current ->
            binding.root.findNavController().navigate(R.id.action_conversationFragment_to_attachmentFullScreenFragment, bundleOf(
                "attachments" to attachments,
                "current" to current
            ))
        })
        observeMessages()
        observeScrollToBottom()
        showingKeyboard()
        observeAttachmentUpload()
        observeAttachments()
        observeMessageSent()
        observeUser()
        observeBlocked()
        observeAttachmentProgressBar()

        // The flag lives in the view model, so setup runs once per view model and not again when
        // the view is recreated. The flag is cleared even when extractDataFromIntent returns
        // early.
        if(viewModel.isSetupRequired) {
            extractDataFromIntent()
            viewModel.isSetupRequired = false
        }

        setupAttachments()
        setupMessagesLayout()
    }


    private fun setupMessagesLayout() {
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        // With reverseLayout, position 0 is drawn at the bottom. scrollToPosition(0) is therefore
        // used elsewhere to reach the bottom of the chat.
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.reverseLayout = true
        binding.conversationRecyclerView.layoutManager = linearLayoutManager
        binding.conversationRecyclerView.adapter = conversationAdapter
        binding.conversationRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // In a reversed layout the last visible position is the topmost item on screen, so
                // more data is requested as the user scrolls up toward the oldest loaded message.
                // Example: 50 items with position 45 on top gives 5. getData is called if that is
                // below DISTANCE, and again on each later scroll event while it stays below.
                if ((linearLayoutManager?.itemCount ?: 0)- (linearLayoutManager?.findLastVisibleItemPosition() ?: 0) < DISTANCE ) {
                    viewModel.paging.getData()
                }
            }
        })
    }

    private fun showingKeyboard() {
        // A smaller bottom than before means the list got shorter, as when the keyboard opens
        // under ADJUST_RESIZE. The list then scrolls to the newest message.
        binding.conversationRecyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // Posted to run after the current layout pass, so the scroll uses the resized
                // bounds.
                binding.conversationRecyclerView.postDelayed(Runnable {
                    binding.conversationRecyclerView.smoothScrollToPosition(0)
                }, 0)
            }
        }
    }

    private fun setupAttachments() {
        // Tapping an attachment in the strip removes it through the view model. The strip is then
        // redrawn by observeAttachments.
        attachmentsAdapter = AttachmentsAdapter( onAttachmentClick = {
            viewModel.removeFromArray(it)
        })
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.attachmentsRecyclerView.layoutManager = linearLayoutManager
        binding.attachmentsRecyclerView.adapter = attachmentsAdapter

        binding.attachmentImageView.setOnClickListener {
            val items = arrayOf<CharSequence>("Choose From Library", "Take Photo", "Cancel")
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setItems(items, DialogInterface.OnClickListener { dialog, item ->
                when (item) {
                    0 -> {

                        pickImage()

                    }
                    1 -> {
                        context?.let { dispatchTakePictureIntent(it) }
                    }
                    else -> {
                        dialog.cancel()
                    }
                }
            })
            builder.show()
        }
    }


    private fun extractDataFromIntent() {
        // Stops if the user is not initialized. The ids come from MainActivity's view model, not
        // from an Intent, and either may be null when the host is not MainActivity.
        if (!DataController.instance.checkUserInitialized(requireActivity())) return
        val userId = (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
        val user = (activity as? MainActivity)?.viewModel?.user?.value
        viewModel.setup(userId,user)
    }

    private fun observeMessageSent() {
        viewModel.messageSent.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.clearAttachments()
                attachmentsAdapter?.setAttachments(listOf<AttachmentsResponse>())
                binding.attachmentsRecyclerView.visibility = View.GONE
                // Handled, so a recreated view does not clear photos attached since.
                viewModel.messageSent.value = false
            }
        }

    }

    private fun observeAttachmentUpload() {
        // An Event, so a recreated view does not add the last upload to the strip again.
        viewModel.attachments.observe(viewLifecycleOwner) {
            it.eventNotHandled?.let { attachment -> viewModel.addToArray(attachment) }
        }
    }

    private fun observeAttachments() {
        // Each list of attachments replaces the strip's contents. The strip is hidden when the
        // list is null or empty and shown otherwise.
        viewModel.attachmentIds.observe(viewLifecycleOwner) {
            attachmentsAdapter?.setAttachments(it)

            if (it.isNullOrEmpty()) binding.attachmentsRecyclerView.visibility = View.GONE else binding.attachmentsRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun observeUser() {
        // Runs on every user emission. The click listeners are replaced each time, and the current
        // user's id is read again when each emission arrives.
        viewModel.user.observe(viewLifecycleOwner) { user ->

            binding.userToolbarImageView.setOnClickListener {
                view?.findNavController()?.let {
                    // Navigating only while this fragment is the current destination stops a quick
                    // second tap from navigating from a destination that is no longer shown.
                    // NavController rejects that.
                    if(it.currentDestination?.id == R.id.conversationFragment) it.navigate(R.id.action_conversationFragment_to_userProfileFragment)
                }
            }

            binding.userNameToolbarTextView.setOnClickListener {
                view?.findNavController()?.let {
                    if(it.currentDestination?.id == R.id.conversationFragment) it.navigate(R.id.action_conversationFragment_to_userProfileFragment)
                }
            }

            val userId = (activity as? MainActivity)?.viewModel?.currentUser?.value?.id
            binding.messageEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        // Trimming every char up to the space character means whitespace-only text
                        // sends no signal. A signal carries only the other user's id and is sent
                        // at most once per TIME_BETWEEN_TYPING_MSG.
                        if (s.toString().trim { it <= ' ' }.isNotEmpty() && System.currentTimeMillis() - lastTypingMsgSent > TIME_BETWEEN_TYPING_MSG) {
                            lastTypingMsgSent = System.currentTimeMillis()
                            SocketEvent.CurrentlyTyping.emit(JSONObject().put("converserId", user.id))
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            binding.sendMessageImageView.setOnClickListener {
                LoggerLocal.e(TAG, "${viewModel.attachmentIds.value}")
                LoggerLocal.e(TAG, "${viewModel.attachmentIds.value}[]")
                userId?.let {
                    val content = binding.messageEditText.text?.toString()?.trim { it <= ' ' }
                    // Nothing is sent when the trimmed text is empty and the strip holds no
                    // attachments. With at least one attachment, empty text is still sent as
                    // content.
                    if (content.isNullOrEmpty() && (attachmentsAdapter?.itemCount ?: 0) <= 0) return@let

                    val arrayAttachmentIds: List<Int> = viewModel.arrayAttachmentIds
                    val messageRequest = SendMessageRequest(content, arrayAttachmentIds)
                    // The first argument is the current user's id and the second the other user's.
                    // The text is cleared at once, while attachments are cleared only when
                    // messageSent reports true.
                    viewModel.sendMessage(userId, user.id, messageRequest)
                    binding.messageEditText.setText(null)
                }
            }
            setToolbarImageView(user)

            binding.userNameToolbarTextView.text = user.name
        }
    }

    private fun observeMessages() {
        viewModel.paging.messages.observe(viewLifecycleOwner){
            // Each emitted page is handed to addItems. The activity is then told of the first
            // message of that page, or null if the page is empty.
            conversationAdapter?.addItems(it)

            if(viewModel.hasNewMessages) {
                (activity as ConversationLastMessageController).setLastMessage(it.firstOrNull())
            }
        }

    }

    private fun observeAttachmentProgressBar() {
        viewModel.showAttachmentProgressBar.observe(viewLifecycleOwner) {
            binding.attachmentProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun observeScrollToBottom() {
        viewModel.scrollToBottom.observe(viewLifecycleOwner) {
            // An Event is read through eventNotHandled, so a scroll request acts only once and a
            // recreated view does not jump to the bottom again.
            if (it.eventNotHandled == true) {
                binding.conversationRecyclerView.postDelayed(Runnable { binding.conversationRecyclerView.scrollToPosition(0) }, 0)
            }
        }
    }

    private fun setToolbarImageView(user: GalleryResponse.User) {
        // A user with a photo is loaded from the view model's custom URL. Without one, a
        // placeholder is chosen: any sex other than "female", null included, gets the man
        // placeholder.
        user.photo?.let {
            Glide.with(binding.userToolbarImageView)
                .load(viewModel.getCustomUrl(user))
                .apply(RequestOptions.circleCropTransform())
                .into(binding.userToolbarImageView)

        } ?: kotlin.run {
            if (user.sex == "female") Glide.with(binding.userToolbarImageView)
                .load(R.drawable.empty_photo_woman)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.userToolbarImageView)
            else Glide.with(binding.userToolbarImageView)
                .load(R.drawable.empty_photo_man)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.userToolbarImageView)
        }
    }

    private fun reportButtonPressed() {
        val items = arrayOf<CharSequence>("Report user", "Block user", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setItems(items, DialogInterface.OnClickListener { dialog, item ->
            when (item) {
                0 -> {
                    view?.findNavController()?.navigate(R.id.action_conversationFragment_to_reportUserFragment)
                }
                1 -> {
                    activity?.let { alertDialog(it) }
                    dialog.cancel()
                }
                else -> {
                    dialog.cancel()
                }
            }
        })
        builder.show()
    }

    /**
     * The block is sent only when both the current user's id and the conversation user are known.
     * The conversation user goes first, the current user second.
     */
    fun alertDialog(activity: FragmentActivity) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(getString(R.string.block_user_alert_title))
            .setMessage(getString(R.string.block_user_alert_subtitle))
            .setNegativeButton(getString(R.string.toolbar_cancel)) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(getString(R.string.block_user_alert_block_btn)) { _, _ ->
                (activity as? MainActivity)?.viewModel?.currentUser?.value?.id.let { id ->
                    if(id != null) {
                        viewModel.user.value?.let {
                            viewModel.blockUser(it.id, id)
                        }
                    }
                }
            }.show()

        // getButton returns buttons only after show(), so the styling must come after the show
        // call above.
        val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positive.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        positive.setBackgroundResource(R.color.transparent)
        val negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negative.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        negative.setBackgroundResource(R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        // Hide the status bar.
        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
            } else {  // for versions before API 30
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        (activity as? MainActivity)?.hideToolbar()
        (activity as? MainActivity)?.hideBottomNav()

        // Listeners are started on every resume and closed in onPause, so each visible period gets
        // a fresh pair.
        viewModel.socketListenNewMessage()
        viewModel.socketListenTyping()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the listeners started in onResume, so no message or typing events are handled
        // while the fragment is paused.
        viewModel.closeSockets()
    }

}
